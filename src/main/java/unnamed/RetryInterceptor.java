package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request again when it fails on the network, up to maxRetries more times; the last
 * failure is thrown. A response of any status is returned as it is. The callers add it as a
 * network interceptor, whose chain may be proceeded only once (a second proceed throws
 * IllegalStateException on the call's thread): each retry is a new call of the same client, in
 * which this interceptor only passes the request on.
 */
public final class RetryInterceptor implements Interceptor {
    public int maxRetries = 1;
    private final ThreadLocal<Boolean> retrying = new ThreadLocal<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (retrying.get() != null) {
            return chain.proceed(chain.request());
        }
        IOException failure;
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            failure = e;
        }
        retrying.set(Boolean.TRUE);
        try {
            for (int attempt = 0; attempt < maxRetries; attempt++) {
                try {
                    return chain.call().clone().execute();
                } catch (IOException e) {
                    failure = e;
                }
            }
        } finally {
            retrying.remove();
        }
        throw failure;
    }
}
