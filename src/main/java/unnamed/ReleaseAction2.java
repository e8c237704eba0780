/*
 * A no-argument callback that sends a back press to the held dispatcher, if there is one, and
 * returns the unit result. All four kind branches do the same thing, so kind has no effect on
 * behavior.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAction2 implements Function0 {
    public final int kind;
    public final OnBackPressedDispatcher target;

    public ReleaseAction2(OnBackPressedDispatcher backCallbackDispatcher, int kind) {
        this.kind = kind;
        target = backCallbackDispatcher;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = UnitResult.INSTANCE;
        OnBackPressedDispatcher backCallbackDispatcher = target;
        // Every branch, including default, checks for null the same way, so any kind value is
        // accepted and a null dispatcher is a no-op.
        switch (kind) {
            case 0:
                if (backCallbackDispatcher != null) {
                    backCallbackDispatcher.onBackPressed();
                }
                return unit;
            case 1:
                if (backCallbackDispatcher != null) {
                    backCallbackDispatcher.onBackPressed();
                }
                return unit;
            case 2:
                if (backCallbackDispatcher != null) {
                    backCallbackDispatcher.onBackPressed();
                }
                return unit;
            default:
                if (backCallbackDispatcher != null) {
                    backCallbackDispatcher.onBackPressed();
                }
                return unit;
        }
    }
}
