/*
 * Indexes CA certificates by subject name, so findIssuer can look up candidates using a
 * certificate's issuer name. Each candidate's public key is then used to check the certificate's
 * signature. Candidates are tried in insertion order, and the first one that verifies is returned.
 * Equality and hash code depend only on the indexed certificates.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements TrustAnchorLookup {
    public final LinkedHashMap certsByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        LinkedHashMap certsByIssuer = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            // Keyed by subject, because a certificate's issuer name equals its signer's subject
            // name. Several CAs may share a subject and stay in insertion order, while an equal
            // certificate given twice is stored once.
            X500Principal issuer = caCert.getSubjectX500Principal();
            Object certs = certsByIssuer.get(issuer);
            if (certs == null) {
                certs = new LinkedHashSet();
                certsByIssuer.put(issuer, certs);
            }
            ((Set) certs).add(caCert);
        }
        this.certsByIssuer = certsByIssuer;
    }

    /**
     * Return the CA certificate that signed {@code cert}.
     */
    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuerDN = cert.getIssuerX500Principal();
        Set candidates = (Set) this.certsByIssuer.get(issuerDN);
        // Returns null when no CA has a matching subject or when none of the candidates verifies
        // the signature.
        if (candidates == null) {
            return null;
        } else {
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
                X509Certificate issuer = (X509Certificate) iterator.next();

                boolean valid;
                try {
                    cert.verify(issuer.getPublicKey());
                    valid = true;
                } catch (Exception e) {
                    valid = false;
                }

                if (valid) {
                    return issuer;
                }
            }

            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Two indexes are equal when their subject-to-certificate maps are equal, which matches
        // hashCode.
        return other == this || other instanceof CaCertificateIndex
                && ((CaCertificateIndex) other).certsByIssuer.equals(this.certsByIssuer);
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }

}
