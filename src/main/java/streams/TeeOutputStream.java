/*
 * OutputStream that repeats every write, flush and close on two target streams, first then second.
 */
package streams;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream
        extends OutputStream
{
    public OutputStream first;
    public OutputStream second;

    public TeeOutputStream(OutputStream first, OutputStream second)
    {
        this.first = first;
        this.second = second;
    }

    public void close()
            throws IOException
    {
        // An exception from first ends the call before second is touched; every method here keeps
        // this first-then-second order.
        first.close();
        second.close();
    }

    public void flush()
            throws IOException
    {
        first.flush();

        second.flush();
    }

    public void write(int b)
            throws IOException
    {
        first.write(b);

        second.write(b);
    }

    public void write(byte[] buf)
            throws IOException
    {
        first.write(buf);

        second.write(buf);
    }

    public void write(byte[] buf, int off, int len)
            throws IOException
    {
        first.write(buf, off, len);

        second.write(buf, off, len);
    }
}
