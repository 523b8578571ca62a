/*
 * Checks that TeeOutputStream copies every byte to both targets and that StreamUtils.readFully
 * returns the short count when the input ends early.
 */
package streams

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class StreamsTest {
    @Test fun teeWritesToBothAndReadFullyStopsAtAShortStream() {
        val first = ByteArrayOutputStream()
        val second = ByteArrayOutputStream()
        TeeOutputStream(first, second).use { StreamUtils.copy(ByteArrayInputStream("abc".toByteArray()), it) }
        assertArrayEquals("abc".toByteArray(), first.toByteArray())
        assertArrayEquals("abc".toByteArray(), second.toByteArray())

        val buf = ByteArray(10)
        // Up to 8 bytes are requested at offset 2 from a 3-byte stream, so 3 is returned and the
        // data starts at buf[2].
        assertEquals(3, StreamUtils.readFully(ByteArrayInputStream("xyz".toByteArray()), buf, 2, 8))
        assertEquals('x'.code.toByte(), buf[2])
    }
}
