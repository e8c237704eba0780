/*
 * Lazy value held through a soft reference: the initializer runs when nothing is cached, and its
 * result is cached again. Because the garbage collector may clear a soft reference, the
 * initializer can run more than once. A null result is cached as the NULL_VALUE sentinel, so null
 * is not recomputed while the reference lasts.
 */
package unnamed;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class SoftLazyValue extends AnalyticsLogger implements Function0 {
    public volatile SoftReference cached = null;
    public final Function0 initializer;

    /**
     * A non-null value is cached at once; a null value leaves the cache empty so the first invoke
     * runs the initializer.
     */
    public SoftLazyValue(Object value, Function0 initializer2) {
        if (initializer2 == null) {
            ConfigurableDispatcher.throwIllegalArgument("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
            throw null;
        }
        this.initializer = initializer2;
        if (value != null) {
            this.cached = new SoftReference(value);
        }
    }

    @Override
    public final Object invoke() {
        Object cachedValue;
        SoftReference ref = this.cached;
        // A cached NULL_VALUE marks an initializer result of null
        if (ref != null && (cachedValue = ref.get()) != null) {
            if (cachedValue != AnalyticsLogger.NULL_VALUE) {
                return cachedValue;
            }
            return null;
        }
        Object result = this.initializer.invoke();
        // Wraps the sentinel for a null result, since a null referent could not be told apart from
        // a cleared reference.
        SoftReference softReference = new SoftReference(result != null ? result : AnalyticsLogger.NULL_VALUE);
        this.cached = softReference;
        return result;
    }
}
