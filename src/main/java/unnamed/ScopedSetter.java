/*
 * Compose render callback that fixes a float, a flag and a target at construction and, when
 * invoked with a Composer, calls one of two render functions. The constructor used decides the
 * kind: the String constructor sets 0 and routes to ActivityHelper.render, the ById constructor
 * sets 1 and routes to FetchHandler.render.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedSetter implements Function2 {

    /**
     * Set only by the constructors, never passed in by callers.
     */
    public final int kind;

    public final float value;

    public final boolean flag;
    public final Object target;

    /**
     * The changed argument is not stored; invoke passes fixed flags instead.
     */
    public ScopedSetter(float f, boolean z, ById byId, int changed) {
        this.kind = 1;
        this.value = f;
        this.flag = z;
        this.target = byId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        boolean flag = this.flag;
        float value = this.value;
        switch (kind) {
            case 0:
                String text = (String) target;
                ((Integer) changed).intValue();
                // Fixed flags go through updateChangedFlags rather than the changed value handed
                // to invoke.
                ActivityHelper.render(text, value, flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3505));
                return unit;
            default:
                FetchHandler.render(value, flag, (ById) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    public ScopedSetter(String str, float f, boolean z, int changed) {
        this.kind = 0;
        this.target = str;
        this.value = f;
        this.flag = z;
    }
}
