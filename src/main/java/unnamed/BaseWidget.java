package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Common abstract supertype of several member-less abstract types (AbstractWidget, BaseRecord,
 * ContentPanelBase ...). The shrinker also put one static helper here: {@link #delay} is
 * kotlinx.coroutines' {@code delay(timeMillis)}.
 */
public abstract class BaseWidget {

    public static Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
