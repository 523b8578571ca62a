/*
 * Stream helpers: copy and readAll move everything from an input to an output through a buffer,
 * while readFully loops until a requested byte count arrives or the input ends.
 */
package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils
{
    public static int defaultBufferSize = 4096;

    public static void copy(InputStream input, OutputStream output)
            throws IOException
    {
        copyWithBuffer(input, output, defaultBufferSize);
    }

    public static void copyWithBuffer(InputStream input, OutputStream output, int bufferSize)
            throws IOException
    {
        byte[] buffer = new byte[bufferSize];
        int len = 0;

        // Loops until read returns -1 at end of stream; each pass writes only the len bytes
        // actually read.
        while ((len = input.read(buffer, 0, bufferSize)) >= 0)
        {
            output.write(buffer, 0, len);
        }
    }

    public static byte[] readAll(InputStream input)
            throws IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        copy(input, output);

        return output.toByteArray();
    }

    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length)
            throws IOException
    {
        int readTotal = 0;
        // Returns fewer than length only when the stream ends early: asking for 10 with 6 left
        // returns 6.
        while (readTotal < length)
        {
            int count = inputStream.read(buffer, offset + readTotal, length - readTotal);
            if (count < 0)
            {
                break;
            }
            readTotal += count;
        }
        return readTotal;
    }
}
