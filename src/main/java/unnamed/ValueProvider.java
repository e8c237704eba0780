/*
 * Reads a Compose State each time invoke runs and converts the value by selector. Selector 0 casts
 * it to ResolvedValue. Selectors 1 and 2 copy the TimeoutValue's long into a new TimeoutValue. Any
 * other selector returns whether the number is above zero.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int selector;
    public final State lazy;

    public ValueProvider(State coroutineTask, int i) {
        this.selector = i;
        this.lazy = coroutineTask;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        boolean z = false;
        State coroutineTask = this.lazy;
        switch (i) {
            case 0:
                return (ResolvedValue) coroutineTask.getValue();
            case 1:
                long j = ((TimeoutValue) coroutineTask.getValue()).value;
                return new TimeoutValue(j);
            case 2:
                long j2 = ((TimeoutValue) coroutineTask.getValue()).value;
                return new TimeoutValue(j2);
            case 3:
                // Strictly greater than zero: 0.0f and -0.5f give false, and so does NaN, because
                // any comparison with NaN fails.
                if (((Number) coroutineTask.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (((Number) coroutineTask.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
