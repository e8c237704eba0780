/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * Composer and an int. The constructor used fixes kind, and kind decides what subject and callback
 * hold. invoke reads the int argument but never uses it. It passes the stored booleans, subject
 * and callback to the matching composable, together with change flags built by
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.groupchat.GroupchatLiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    /**
     * Set only by the constructor: 0 for the GroupchatLiverRow call, 1 for AnimatedBorder, 2 for
     * ToggleRow.
     */
    public final int kind;
    public final Object subject;
    public final Object callback;
    public final boolean flagOne;
    public final boolean flagTwo;

    /**
     * Kind 0, where subject is a GroupchatLiver and callback is a Function1; the trailing int is
     * not stored.
     */
    public ActionInvoker2(GroupchatLiver subject, Function1 callback, boolean z, boolean z2, int unused) {
        this.kind = 0;
        this.subject = subject;
        this.callback = callback;
        this.flagOne = z;
        this.flagTwo = z2;
    }

    public ActionInvoker2(boolean z, Function1 callback, Modifier subject, boolean z2, int unused) {
        this.kind = 2;
        this.flagOne = z;
        this.callback = callback;
        this.subject = subject;
        this.flagTwo = z2;
    }

    /**
     * Kind 1 is the only case whose callback field holds a Digest256 rather than a Function1.
     */
    public ActionInvoker2(boolean z, Modifier subject, boolean z2, Digest256 callback, int unused) {
        this.kind = 1;
        this.flagOne = z;
        this.subject = subject;
        this.flagTwo = z2;
        this.callback = callback;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                boolean z = this.flagOne;
                boolean z2 = this.flagTwo;
                SharedUtils.GroupchatLiverRow((GroupchatLiver) this.subject, (Function1) this.callback, z, z2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                boolean z3 = this.flagOne;
                boolean z4 = this.flagTwo;
                // The value passed to updateChangedFlags here is 433, while the other two branches
                // pass 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(433);
                UiComponents.AnimatedBorder(z3, (Modifier) this.subject, z4, (Digest256) this.callback, composer2, flags);
                return unit;
            // Handles kind 2 and any other kind value, so subject must be a Modifier and callback
            // a Function1 here.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                boolean z5 = this.flagOne;
                boolean z6 = this.flagTwo;
                ComposeUtils3.ToggleRow(z5, (Function1) this.callback, (Modifier) this.subject, z6, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
