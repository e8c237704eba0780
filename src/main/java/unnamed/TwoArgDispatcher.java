/*
 * Calls one of two lk2 functions from a Function2. invoke casts its first argument to a Composer,
 * ignores the second, and passes both stored flags plus the stored changed mask ORed with 1
 * through updateChangedFlags. Kind 0 calls lk2.p and any other kind calls lk2.o; the result is
 * always Unit.INSTANCE.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgDispatcher implements Function2 {
    public final int kind;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int changed;

    public TwoArgDispatcher(int changed, int kind, boolean primaryFlag, boolean secondaryFlag) {
        this.kind = kind;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        boolean z = this.primaryFlag;
        boolean z2 = this.secondaryFlag;
        int i3 = this.changed;
        Composer p = (Composer) composer;
        switch (this.kind) {
            case 0:
                lk2.p(z, z2, p, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            default:
                lk2.o(z, z2, p, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
    }
}
