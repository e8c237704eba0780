/*
 * Adapts ALPN handling to Bouncy Castle JSSE sockets. Protocol selection reads the negotiated
 * application protocol from a BCSSLSocket. Socket configuration copies a protocol list into the
 * socket's BC parameters. Availability follows a global flag, while isSupported decides support
 * for each socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnSupport implements SslSocketPolicy {

    public static final BcAlpnSupportImpl INSTANCE = new BcAlpnSupportImpl();

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final boolean supportsAlpn() {
        boolean available = GlobalFlags.bouncyCastleAvailable;
        return GlobalFlags.bouncyCastleAvailable;
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        // The cast throws ClassCastException for a socket that is not a BCSSLSocket; an empty
        // protocol and a null protocol both come back as null.
        String protocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        return (protocol == null || protocol.equals("")) ? null : protocol;
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String str, List protocols) {
        // Throws NullPointerException on a null list before the socket is touched.
        protocols.getClass();
        if (isSupported(sslSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            AlpnConfig alpnConfig = AlpnConfig.INSTANCE;
            String[] strArr = (String[]) FanclubProfileEditCompanion.protocolNames(protocols).toArray(new String[0]);
            parameters.setApplicationProtocols(strArr);
            bCSSLSocket.setParameters(parameters);
        }
    }
}
