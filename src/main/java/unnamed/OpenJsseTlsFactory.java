/*
 * Supplies TLS pieces from the OpenJSSE provider: SSL contexts fixed to TLSv1.3 and the provider's
 * default X.509 trust manager. A static check records whether the OpenJSSE class can be loaded.
 * Each instance holds one provider object that both factory methods use. Socket protocol
 * configuration is left untouched, and no selected protocol is reported.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseTlsFactory extends TlsProviderBase {
    public static final boolean openJsseAvailable;
    public final Provider provider;

    static {
        boolean available = false;
        try {
            // initialize is false, so the class is only located, not initialized; a missing class
            // leaves the flag false.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, OpenJsseTlsFactoryCompanion.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException e) {
            // OpenJSSE is not on the classpath
        }
        openJsseAvailable = available;
    }

    public OpenJsseTlsFactory() {
        // Construction needs OpenJSSE on the classpath; openJsseAvailable reports whether it is
        // there.
        this.provider = (Provider) (new OpenJSSE());
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocolsList) {
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override
    public final SSLContext createSSLContext() throws NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException if the provider has no TLSv1.3
        // implementation.
        SSLContext context = SSLContext.getInstance("TLSv1.3", this.provider);
        return context;
    }

    @Override
    public final X509TrustManager getDefaultTrustManager() {
        try {
            // Passing a null KeyStore to init makes the factory use its default trust material.
            TrustManagerFactory factory;
            (factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), this.provider))
                    .init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Only a single manager of type X509TrustManager is accepted; none, several or another
            // type raise IllegalStateException listing the managers.
            if (trustManagers.length == 1) {
                TrustManager manager = trustManagers[0];
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }

            String managers = Arrays.toString(trustManagers);
            ErrorHelper.throwIllegalState("Unexpected default trust managers: ".concat(managers));
            return null;
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, including that IllegalStateException, is rethrown
            // as is without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no type check happens and the original throwable propagates;
        // the method never returns normally.
        throw (T) thrown;
    }
}
