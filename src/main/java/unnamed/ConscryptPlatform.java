/*
 * Applies TLS settings through the Conscrypt API and acts only on sockets that Conscrypt reports
 * as its own. configureSocket turns on session tickets and sets the ALPN protocol list.
 * selectProtocol reads back the negotiated protocol and returns null for other sockets.
 * supportsAlpn reports the ConscryptSupport flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SslSocketPolicy {

  public static final ConscryptSocketAdapterFactory instance = new ConscryptSocketAdapterFactory();

  @Override
  public final boolean isSupported(SSLSocket sslSocket) {
    return Conscrypt.isConscrypt(sslSocket);
  }

  @Override
  public final boolean supportsAlpn() {
    boolean supported = ConscryptSupport.isSupported;
    return ConscryptSupport.isSupported;
  }

  @Override
  public final String selectProtocol(SSLSocket sslSocket) {
    if (this.isSupported(sslSocket)) {
      return Conscrypt.getApplicationProtocol(sslSocket);
    }
    return null;
  }

  @Override
  public final void configureSocket(SSLSocket sslSocket, String sslHostname,
      List protocolList) {
    // Throws NullPointerException on a null list even when the socket is not a Conscrypt socket.
    protocolList.getClass();
    if (this.isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true);
      PlatformRegistry platform = PlatformRegistry.instance;
      Conscrypt
          .setApplicationProtocols(sslSocket, (String[]) LiveviewKey.asCollection(protocolList).toArray(new String[0]));
    }

  }
}
