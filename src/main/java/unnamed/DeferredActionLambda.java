/*
 * Wraps ContentRenderer.render as a Compose (Composer, Integer) function, passing the captured
 * scope and five callbacks each time it is invoked.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredActionLambda implements Function2 {
    public final int mode;
    public final Scope scope;
    public final Function0 block1;
    public final Function0 block2;
    public final Function0 block3;
    public final Function0 block4;
    public final Function0 block5;

    /**
     * Only the last int is kept, as mode, and the earlier int argument is not stored.
     */
    public DeferredActionLambda(Scope scope, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.mode = i2;
        this.scope = scope;
        this.block1 = function0;
        this.block2 = function02;
        this.block3 = function03;
        this.block4 = function04;
        this.block5 = function05;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        // Both branches make the same render call, so the value of mode does not change the
        // result.
        switch (i) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The changed flags come from the constant 1, not from the Integer argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentRenderer.render(this.scope, this.block1, this.block2, this.block3, this.block4, this.block5, composer, changed);
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentRenderer.render(this.scope, this.block1, this.block2, this.block3, this.block4, this.block5, composer2, changed2);
                return unit;
        }
    }
}
