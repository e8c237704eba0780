/*
 * No-argument callback that steps a shared MutableIntState by one each time it is invoked, up or
 * down according to variant, and always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final class CounterStepper implements Function0 {
    // 0 increments the counter, any other value decrements it.
    public final int variant;
    public final MutableIntState state;

    public CounterStepper(MutableIntState sizeInt, int i) {
        this.variant = i;
        this.state = sizeInt;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableIntState sizeInt = this.state;
        switch (i) {
            case 0:
                // No clamp is applied. The value can go negative, and stepping past
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE under Java int arithmetic.
                sizeInt.setIntValue(sizeInt.getIntValue() + 1);
                return unit;
            default:
                sizeInt.setIntValue(sizeInt.getIntValue() - 1);
                return unit;
        }
    }
}
