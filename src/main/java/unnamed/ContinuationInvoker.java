/*
 * Wraps one of two render calls as a Function2 of composer and changed value. The constructor
 * fixes kind: the Function1 overload sets 0 and calls ComposeHelpers.render, and the Function0
 * overload sets 1 and calls ComposeHelpersExt.render. Both pass the stored delay, flags and block,
 * and always return Unit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContinuationInvoker implements Function2 {

    /**
     * Decides which cast invoke applies to block. Each constructor sets kind and block together,
     * so they always agree.
     */
    public final int kind;
    public final long delayMillis;
    public final kotlin.Function block;
    public final boolean cancelOnFail;
    public final boolean sticky;

    public ContinuationInvoker(long delayMillis, Function0 block, boolean cancelOnFail, boolean sticky, int index) {
        this.kind = 1;
        this.delayMillis = delayMillis;
        this.block = block;
        this.cancelOnFail = cancelOnFail;
        this.sticky = sticky;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0: {
                Composer composer0 = (Composer) composer;
                // The flags passed on come from updateChangedFlags(1) and not from changed.
                // changed must still be an Integer, or the cast throws.
                int flags = ColorResolver.updateChangedFlags(1);
                ((Integer) changed).intValue();
                ComposeHelpers.render(this.delayMillis, this.cancelOnFail, this.sticky, (Function1) this.block, composer0, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composer;
                int flags1 = ColorResolver.updateChangedFlags(1);
                ((Integer) changed).intValue();
                ComposeHelpersExt.render(this.delayMillis, (Function0) this.block, this.cancelOnFail, this.sticky, composer1, flags1);
                return Unit.INSTANCE;
            }
        }
    }

    public ContinuationInvoker(long delayMillis, boolean cancelOnFail, boolean sticky, Function1 block, int index) {
        this.kind = 0;
        this.delayMillis = delayMillis;
        this.cancelOnFail = cancelOnFail;
        this.sticky = sticky;
        this.block = block;
    }
}
