/*
 * Picks TLS socket adapters for Android and uses them for per-socket setup, protocol selection,
 * certificate chain cleaning and cleartext checks. The constructor builds a fixed list of
 * candidates once and keeps only those whose supportsAlpn() returns true. Each later socket call
 * scans that filtered list in order and delegates to the first adapter whose isSupported accepts
 * the socket. If no adapter matches, socket setup does nothing and protocol selection returns
 * null.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends PlatformBase {
    /**
     * True only when LiveviewKey.isEnabled() holds and the device runs API level 29 or higher, the
     * same test the constructor uses for its first candidate.
     */
    public static final boolean supportsAlpn = LiveviewKey.isEnabled() && Build.VERSION.SDK_INT >= 29;
    /**
     * Adapters that passed the supportsAlpn() filter, in their original order; that order decides
     * which adapter wins in configureSocket and selectProtocol.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        List listOf = EnumUtils.asList(new SslSocketPolicy[]{LiveviewKey.isEnabled() && Build.VERSION.SDK_INT >= 29 ? new Android10SocketAdapter() : null, new DelegatingSocketAdapter(OpenSslPlatform.instance), new DelegatingSocketAdapter(ConscryptPlatform.instance), new DelegatingSocketAdapter(BcAlpnSupport.INSTANCE)});
        ArrayList arrayList = new ArrayList();
        Iterator iterator = listOf.iterator();

        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            SslSocketPolicy policy = (SslSocketPolicy) candidate;
            // Candidates whose supportsAlpn() is false are dropped here, so later lookups never
            // consult them.
            if (policy.supportsAlpn()) {
                arrayList.add(candidate);
            }
        }

        this.providers = arrayList;
    }

    @Override
    public final SpacerKt buildCertificateChainCleaner(X509TrustManager trustManager) {
        ExtensionsTrustManager extensionsTrustManager = null;
        X509TrustManagerExtensions x509TrustManagerExtensions;
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a trust
        // manager type it cannot wrap; that case falls through to the basic cleaner built from the
        // manager's trust roots.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException illegalArgumentException) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions != null)
            extensionsTrustManager = new ExtensionsTrustManager(trustManager, x509TrustManagerExtensions);
        if (extensionsTrustManager != null)
            return extensionsTrustManager;
        return new BasicTrustChainCleaner(trustRootsFor(trustManager));
    }

    @Override
    public final void configureSocket(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        // Throws NullPointerException on a null protocol list before any adapter is consulted.
        protocols.getClass();
        Iterator iterator = this.providers.iterator();
        SslSocketPolicy match;
        while (true) {
            if (iterator.hasNext()) {
                SslSocketPolicy sslSocketPolicy = (SslSocketPolicy) iterator.next();
                if (sslSocketPolicy.isSupported(socket)) {
                    match = sslSocketPolicy;
                    break;
                }
                continue;
            }
            match = null;
            break;
        }
        // With no matching adapter the socket is left as it was, without an error.
        if (match != null)
            match.configureSocket(socket, hostname, protocols);
    }

    @Override
    public final String selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        Iterator iterator = this.providers.iterator();
        SslSocketPolicy match;
        while (true) {
            if (iterator.hasNext()) {
                SslSocketPolicy sslSocketPolicy = (SslSocketPolicy) iterator.next();
                if (sslSocketPolicy.isSupported(socket)) {
                    match = sslSocketPolicy;
                    break;
                }
                continue;
            }
            match = null;
            break;
        }
        // A null return here means no adapter accepted the socket.
        return (match != null) ? match.selectProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextPermitted(String host) {
        host.getClass();
        // Delegates to the platform network security policy for this host; a null host has already
        // thrown at the check above.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host);
    }
}
