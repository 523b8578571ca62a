package certificate;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import qf.i_2;
import qf.j_2;
import qf.q_2;

import re.v_2;

public class CertificateHolder
        implements Serializable
{
    public transient qf.c_2 certificate;
    public transient j_2 extensions;

    /**
     * A null certificate fails here, because setCertificate reads from it straight away.
     */
    public CertificateHolder(qf.c_2 certificate)
    {
        setCertificate(certificate);
    }

    /**
     * Return the extension for the given identifier.
     *
     * @param oid the identifier of interest.
     * @return the matching extension, or null if the certificate has no extensions.
     */
    public i_2 getExtension(v_2 oid)
    {
        if (extensions != null)
        {
            return extensions.j(oid);
        }

        return null;
    }


    /**
     * Return the issuer name found in the certificate.
     *
     * @return the issuer name.
     */
    public of.c_2 getIssuerName()
    {
        return of.c_2.j(certificate.l());
    }

    /**
     * Return the serial number associated with the certificate.
     *
     * @return BigInteger representing the certificate's serial number.
     */
    public BigInteger getSerialNumber()
    {
        return certificate.m().B();
    }

    /**
     * Return the subject name found in the certificate.
     *
     * @return the subject name.
     */
    public of.c_2 getSubjectName()
    {
        return of.c_2.j(certificate.q());
    }

    /**
     * Return the public key info block in this certificate.
     *
     * @return public key info block
     */
    public q_2 getPublicKeyInfo()
    {
        return certificate.r();
    }

    public boolean equals(
            Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof CertificateHolder))
        {
            return false;
        }

        CertificateHolder other = (CertificateHolder)o;

        // Equality and hashCode both defer to the wrapped certificate, which keeps them consistent
        // for hash-based collections.
        return certificate.equals(other.certificate);
    }

    /**
     * Final because the constructor calls it, so a subclass override would run before the subclass
     * fields are set.
     */
    public final void setCertificate(qf.c_2 certificate)
    {
        this.certificate = certificate;

        // Extensions are cached once, so getExtension reads this field and not the certificate,
        // and a later setCertificate refreshes it.
        this.extensions = certificate.u().k();
    }

    /**
     * Return true if the passed in date is within the certificate's active period.
     *
     * @param date of interest.
     * @return true if date within the certificate's valid date range.
     */
    public boolean isValidAt(Date date)
    {
        // Both bounds are inclusive, so a date equal to the start or end still counts as valid.
        return !date.before(certificate.n().j())
                && !date.after(certificate.j().j());
    }

    public byte[] getEncoded()
            throws IOException
    {
        return certificate.h();
    }

    public int hashCode()
    {
        return certificate.hashCode();
    }

    public qf.c_2 getCertificate()
    {
        return certificate;
    }
}
