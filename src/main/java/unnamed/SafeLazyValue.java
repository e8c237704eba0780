/*
 * Computes a value on first invoke and caches it in a volatile field. A null result is cached as
 * NULL_MARKER, so later calls return null without rerunning the initializer. A non-null field
 * always means a cached value.
 */
package unnamed;

public final class SafeLazyValue extends ParentDataUtil {

    public volatile Object cachedValue;
    public final ValueProvider initializer;

    public SafeLazyValue(final ValueProvider initializer) {
        this.cachedValue = null;
        this.initializer = initializer;
    }

    public final Object invoke() {
        final Object e = ParentDataUtil.NULL_MARKER;
        final Object cachedValue = this.cachedValue;
        if (cachedValue != null) {
            Object invoke = cachedValue;
            if (cachedValue == e) {
                invoke = null;
            }
            return invoke;
        }
        final Object invoke2 = this.initializer.invoke();
        Object cachedValue2 = invoke2;
        if (invoke2 == null) {
            cachedValue2 = e;
        }
        this.cachedValue = cachedValue2;
        return invoke2;
    }
}
