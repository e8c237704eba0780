/*
 * Creates an HttpUriFetcher for Uri models whose scheme is http or https, passing the full URI
 * string, the request context and both lazy factories; any other scheme yields null.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class HttpUriFetcherFactory implements FetcherFactory {
    public final LazyValue connectionFactory;
    public final LazyValue fallbackFactory;

    public HttpUriFetcherFactory(LazyValue connectionFactory, LazyValue fallbackFactory) {
        this.connectionFactory = connectionFactory;
        this.fallbackFactory = fallbackFactory;
    }

    @Override
    public final ResourceFetcher createFetcher(Object model, RequestContext requestContext) {
        // The model is cast to Uri, so a non-Uri model throws ClassCastException; the scheme check
        // is case-sensitive, so "HTTP" or a null scheme returns null.
        Uri uri = (Uri) model;
        if (Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https")) {
            return new HttpUriFetcher(uri.toString(), requestContext, this.connectionFactory, this.fallbackFactory);
        }
        return null;
    }
}
