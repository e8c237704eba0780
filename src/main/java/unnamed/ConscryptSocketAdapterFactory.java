/*
 * Offers a Conscrypt-based adapter only when Conscrypt support is available and the socket is a
 * Conscrypt socket; each adapter is a new ConscryptPlatform.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        return ConscryptSupport.available && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SslSocketPolicy newAdapter(SSLSocket socket) {
        return new ConscryptPlatform();
    }
}
