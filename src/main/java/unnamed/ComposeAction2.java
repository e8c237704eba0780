/*
 * Adapts a one-argument action to a two-argument call. The behavior is chosen by a mode fixed by
 * whichever constructor ran. Both modes return Unit, and the second argument is never read.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction2 implements Function2 {
    public final Function1 action;
    public final int mode;

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Function1 action = this.action;
        // Mode 0 passes first to ImeAwareContent as the Composer; any other mode calls
        // action with first only.
        switch (mode) {
            case 0:
                SharedComposeUtils.ImeAwareContent(action, (Composer) first, ColorResolver.changedFlags(1));
                return Unit.INSTANCE;
        }
        action.invoke(first);
        return Unit.INSTANCE;
    }

    /**
     * The variant argument is not stored; this constructor always selects mode 0.
     */
    public ComposeAction2(int variant, Function1 action) {
        this.mode = 0;
        this.action = action;
    }

    /**
     * Selects mode 1, where invoke simply forwards the first argument to the action.
     */
    public ComposeAction2(Function1 action) {
        this.mode = 1;
        this.action = action;
    }
}
