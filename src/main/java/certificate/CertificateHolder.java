package certificate;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;

public class CertificateHolder
        implements Serializable
{
    public transient Certificate certificate;
    public transient Extensions extensions;

    /**
     * A null certificate fails here, because setCertificate reads from it straight away.
     */
    public CertificateHolder(Certificate certificate)
    {
        setCertificate(certificate);
    }

    /**
     * Return the extension for the given identifier.
     *
     * @param oid the identifier of interest.
     * @return the matching extension, or null if the certificate has no extensions.
     */
    public Extension getExtension(ASN1ObjectIdentifier oid)
    {
        if (extensions != null)
        {
            return extensions.getExtension(oid);
        }

        return null;
    }


    /**
     * Return the issuer name found in the certificate.
     *
     * @return the issuer name.
     */
    public X500Name getIssuerName()
    {
        return X500Name.getInstance(certificate.getIssuer());
    }

    /**
     * Return the serial number associated with the certificate.
     *
     * @return BigInteger representing the certificate's serial number.
     */
    public BigInteger getSerialNumber()
    {
        return certificate.getSerialNumber().getValue();
    }

    /**
     * Return the subject name found in the certificate.
     *
     * @return the subject name.
     */
    public X500Name getSubjectName()
    {
        return X500Name.getInstance(certificate.getSubject());
    }

    /**
     * Return the public key info block in this certificate.
     *
     * @return public key info block
     */
    public SubjectPublicKeyInfo getPublicKeyInfo()
    {
        return certificate.getSubjectPublicKeyInfo();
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
    public final void setCertificate(Certificate certificate)
    {
        this.certificate = certificate;

        // Extensions are cached once, so getExtension reads this field and not the certificate,
        // and a later setCertificate refreshes it.
        this.extensions = certificate.getTBSCertificate().getExtensions();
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
        return !date.before(certificate.getStartDate().getDate())
                && !date.after(certificate.getEndDate().getDate());
    }

    public byte[] getEncoded()
            throws IOException
    {
        return certificate.getEncoded();
    }

    public int hashCode()
    {
        return certificate.hashCode();
    }

    public Certificate getCertificate()
    {
        return certificate;
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // The certificate travels as its encoding, as the fields are transient.
        setCertificate(Certificate.getInstance(in.readObject()));
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }
}
