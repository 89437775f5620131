// Stand-in for the TLS library's trust-root index: finds the CA certificate that issued a certificate.
package app.tls;

import java.security.cert.X509Certificate;

public interface TrustAnchorLookup {
    X509Certificate findIssuer(X509Certificate cert);
}
