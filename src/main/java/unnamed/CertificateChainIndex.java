/*
 * Groups certificates by subject name and finds a certificate's issuer by matching its issuer name
 * to one group, then checking the signature against each candidate's public key in insertion
 * order. The first candidate that verifies is returned. Null means that no subject matched or that
 * no candidate verified. Equality and hash code come from the grouped map alone.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex
implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject;

    public CertificateChainIndex(X509Certificate ... certificates) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : certificates) {
            X500Principal subject = x509Certificate.getSubjectX500Principal();
            // Certificates that share a subject go into one insertion-ordered set. Equal
            // duplicates are stored once, and candidates added later are tried after earlier ones.
            Set<X509Certificate> certificatesOfSubject = linkedHashMap.get(subject);
            if (certificatesOfSubject == null) {
                certificatesOfSubject = new LinkedHashSet<>();
                linkedHashMap.put(subject, certificatesOfSubject);
            }
            certificatesOfSubject.add(x509Certificate);
        }
        this.certsBySubject = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        X500Principal issuer = x509Certificate.getIssuerX500Principal();
        Set<X509Certificate> candidates = this.certsBySubject.get(issuer);
        if (candidates == null) {
            return null;
        }
        for (X509Certificate other : candidates) {
            // verify throws on a key mismatch or on any other failure, and each such exception
            // just moves on to the next candidate.
            try {
                x509Certificate.verify(other.getPublicKey());
                return other;
            }
            catch (Exception exception) {
                // not signed by this candidate, try the next one
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this || object instanceof CertificateChainIndex && Equality.areEqual(((CertificateChainIndex)object).certsBySubject, this.certsBySubject);
    }

    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
