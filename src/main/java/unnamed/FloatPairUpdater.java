/*
 * Receives two Float values, writes them into the owner's bounds state as first and second values,
 * and copies the first into the target's value field. Both kind branches do the same work, so the
 * kind given to the constructor does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;

public final class FloatPairUpdater implements Function2 {
    public final ChangeBounds2 owner;

    public final ActionOwner target;

    public final int kind;

    public FloatPairUpdater(ChangeBounds2 changeBounds2, ActionOwner actionOwner, int i) {
        this.kind = i;
        this.owner = changeBounds2;
        this.target = actionOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The arguments are cast to Float and unboxed, so a null or a non-Float argument
                // throws.
                float fFloatValue = ((Float) obj).floatValue();
                float fFloatValue2 = ((Float) obj2).floatValue();
                BoundsState boundsState = this.owner.boundsState;
                ((MutableFloatState) boundsState.firstValue).setFloatValue(fFloatValue);
                ((MutableFloatState) boundsState.secondValue).setFloatValue(fFloatValue2);
                // target keeps only the first float. The second is stored only in the bounds
                // state.
                this.target.value = fFloatValue;
                return Unit.INSTANCE;
            }
            default: {
                float fFloatValue3 = ((Float) obj).floatValue();
                float fFloatValue4 = ((Float) obj2).floatValue();
                BoundsState boundsState = this.owner.boundsState;
                ((MutableFloatState) boundsState.firstValue).setFloatValue(fFloatValue3);
                ((MutableFloatState) boundsState.secondValue).setFloatValue(fFloatValue4);
                this.target.value = fFloatValue3;
                return Unit.INSTANCE;
            }
        }
    }
}
