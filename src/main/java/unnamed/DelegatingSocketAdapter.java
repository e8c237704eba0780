/*
 * SSL socket policy that defers to one policy created by a factory. The factory decides which
 * sockets are supported. The first matching socket seen by selectProtocol or configureSocket
 * creates the policy that is used from then on. Until that policy exists, protocol selection
 * returns null and configuration does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SslSocketPolicy {
    public SslSocketPolicy delegate;
    public final SslSocketPolicyFactory selector;

    public DelegatingSocketAdapter(SslSocketPolicyFactory factory) {
        this.selector = factory;
    }

    @Override // unnamed.SslSocketPolicy
    public final boolean isSupported(SSLSocket sSLSocket) {
        return this.selector.matches(sSLSocket);
    }

    @Override // unnamed.SslSocketPolicy
    public final boolean supportsAlpn() {
        // Reports ALPN support whether or not a policy has been created yet.
        return true;
    }

    @Override // unnamed.SslSocketPolicy
    public final String selectProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SslSocketPolicy delegate = getDelegate(sSLSocket);
        if (delegate != null) {
            return delegate.selectProtocol(sSLSocket);
        }
        return null;
    }

    @Override // unnamed.SslSocketPolicy
    public final void configureSocket(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        list.getClass();
        SslSocketPolicy delegate = getDelegate(sSLSocket);
        if (delegate != null) {
            delegate.configureSocket(sSLSocket, str, list);
        }
    }

    // Created lazily on the first socket the factory accepts
    public final synchronized SslSocketPolicy getDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        // synchronized keeps two threads from both creating a policy. Once set, the policy is
        // returned for any later socket without asking the factory again.
        if (this.delegate == null && this.selector.matches(sSLSocket)) {
            this.delegate = this.selector.create(sSLSocket);
        }
        return this.delegate;
    }
}
