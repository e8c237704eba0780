package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements FetcherFactory {
    public final LazyValue connectionFactory;
    public final LazyValue fallbackFactory;

    public HttpUriFetcherFactory(LazyValue connectionFactory, LazyValue fallbackFactory) {
        this.connectionFactory = connectionFactory;
        this.fallbackFactory = fallbackFactory;
    }

    @Override
    public final ResourceFetcher createFetcher(Object model, RequestContext requestContext) {
        // A model that is not a Uri throws ClassCastException.
        Uri uri = (Uri) model;
        // Only the http and https schemes get a fetcher. Any other scheme yields null.
        if (g06.F(uri.getScheme(), "http") || g06.F(uri.getScheme(), "https")) {
            return new HttpUriFetcher(uri.toString(), requestContext, this.connectionFactory, this.fallbackFactory);
        }
        return null;
    }
}
