/*
 * Wraps the platform's default TLS socket factory so that every socket it creates has only TLSv1.2
 * enabled. Each createSocket overload delegates with the same arguments, then passes the result to
 * enableTls12; cipher suite queries pass straight through.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * Factory from the TLS SSLContext set up in the constructor; all socket creation and cipher
     * queries go to it.
     */
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext instance = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the installed
        // defaults; init must run before getSocketFactory, which otherwise throws
        // IllegalStateException.
        instance.init(null, null, null);
        this.delegate = instance.getSocketFactory();
    }

    public static void enableTls12(Socket socket) {
        // Null and plain sockets are left untouched; an SSLSocket gets its protocol list replaced,
        // so every other version, newer or older, is disabled.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i) throws IOException {
        Socket createSocket = this.delegate.createSocket(str, i);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket createSocket = this.delegate.createSocket(inetAddress, i);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        Socket createSocket = this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
        enableTls12(createSocket);
        return createSocket;
    }

    /**
     * Layers TLS over an already connected socket; the boolean is the autoClose flag deciding
     * whether closing the TLS socket also closes the underlying one.
     */
    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        Socket createSocket = this.delegate.createSocket(socket, str, i, z);
        enableTls12(createSocket);
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        Socket createSocket = this.delegate.createSocket(str, i, inetAddress, i2);
        enableTls12(createSocket);
        return createSocket;
    }

    /**
     * Unconnected sockets are restricted too, before any connect or handshake.
     */
    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        Socket createSocket = this.delegate.createSocket();
        enableTls12(createSocket);
        return createSocket;
    }
}
