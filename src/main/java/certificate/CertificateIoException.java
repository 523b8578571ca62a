/*
 * IOException carrying an optional cause in its own public field, returned by getCause; the
 * single-argument constructor leaves it null.
 */
package certificate;

import java.io.IOException;

public class CertificateIoException
        extends IOException
{
    public Throwable cause;

    public CertificateIoException(String msg)
    {
        super(msg);
    }

    public Throwable getCause()
    {
        return cause;
    }

    public CertificateIoException(String msg, Throwable cause)
    {
        super(msg);

        this.cause = cause;
    }
}
