/*
 * Builds an X.509 v3 certificate with Bouncy Castle, signed with SHA256withECDSA by a 256-bit EC
 * key. Checks that CertificateHolder reports its issuer, subject, serial, validity window and
 * extensions, equals a holder made from its own encoding, and survives Java serialization.
 */
package certificate

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Date
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Certificate
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CertificateHolderTest {
    @Test fun holderReportsTheCertificateItWasBuiltFrom() {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val from = Date(1_700_000_000_000)
        val to = Date(1_800_000_000_000)
        // basicConstraints is added as critical with no CA flag. keyUsage is never added, so its
        // lookup must return null.
        val built = X509v3CertificateBuilder(
            X500Name("CN=Issuer"), BigInteger.valueOf(42), from, to, X500Name("CN=Subject"),
            SubjectPublicKeyInfo.getInstance(keys.public.encoded)
        ).addExtension(Extension.basicConstraints, true, BasicConstraints(false))
            .build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private))
        val holder = CertificateHolder(built.toASN1Structure())

        assertEquals(X500Name("CN=Issuer"), holder.issuerName)
        assertEquals(X500Name("CN=Subject"), holder.subjectName)
        assertEquals(BigInteger.valueOf(42), holder.serialNumber)
        // Both ends of the window count as valid; one second before or after does not.
        assertTrue(holder.isValidAt(from) && holder.isValidAt(to))
        assertFalse(holder.isValidAt(Date(from.time - 1000)) || holder.isValidAt(Date(to.time + 1000)))
        assertNotNull(holder.getExtension(Extension.basicConstraints))
        assertNull(holder.getExtension(Extension.keyUsage))
        // Re-parsing the holder's encoding gives an equal holder.
        assertEquals(holder, CertificateHolder(Certificate.getInstance(holder.encoded)))

        // Serialized and read back, the holder keeps its certificate and extensions.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(holder) } }.toByteArray()
        // Reading back needs CertificateHolder to be Serializable. The copy must equal the
        // original and still find its extension.
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as CertificateHolder
        assertEquals(holder, back)
        assertNotNull(back.getExtension(Extension.basicConstraints))
    }
}
