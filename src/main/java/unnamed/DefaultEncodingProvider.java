/*
 * Singleton provider whose getEncoding always returns the shared empty coroutine context instance.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DefaultEncodingProvider implements EncodingProvider {
    public static final DefaultEncodingProvider INSTANCE = new DefaultEncodingProvider();

    @Override
    public final Encoding getEncoding() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
