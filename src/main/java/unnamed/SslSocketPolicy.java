/*
 * Contract for SSL socket handling: a per-socket support check, whether ALPN is supported,
 * configuring a socket with a hostname and protocol list, and reading back the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketPolicy {
    boolean isSupported(SSLSocket sslSocket);

    boolean supportsAlpn();

    String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    void configureSocket(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
