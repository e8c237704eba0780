/*
 * Holds one value created lazily from ExecutorProvider2.m, with no thread synchronization.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyDefaults {
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, ExecutorProvider2.m);
}
