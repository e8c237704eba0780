/*
 * Stored-argument lambda for a composable. It keeps every argument of one of two render calls on
 * ParentDataUtil and, when invoked with a Composer, makes that render call again with the same
 * values. Variant 0 reads state and holder as ItemState and ItemHolder and calls
 * renderWithItemState. Any other variant reads them as a vertical Arrangement and a SizeCalculator
 * and calls renderWithArrangement. The remaining fields pass through unchanged on both paths, so
 * the variant must match the types given to the constructor, or the casts throw
 * ClassCastException.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.Arrangement;

public final class ContinuationLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final LazyListState listState;
    public final DeviceInfo3 deviceInfo;
    public final boolean flag;
    public final Object state;
    public final Object holder;
    public final SuspendingFloatProcessor processor;
    public final boolean otherFlag;
    public final SessionConfig sessionConfig;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are handed back to the render call on every invocation, so one instance
     * can be invoked repeatedly with the same masks.
     */
    public ContinuationLambda(final Modifier composeModifier, final LazyListState visibilityTracker, final DeviceInfo3 rtcEngine, final boolean flag, final Object state, final Object holder, final SuspendingFloatProcessor floatProcessor, final boolean otherFlag, final SessionConfig sessionConfig, final Function1 callback, final int changed, final int defaults, final int variant) {
        this.variant = variant;
        this.modifier = composeModifier;
        this.listState = visibilityTracker;
        this.deviceInfo = rtcEngine;
        this.flag = flag;
        this.state = state;
        this.holder = holder;
        this.processor = floatProcessor;
        this.otherFlag = otherFlag;
        this.sessionConfig = sessionConfig;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final int changed = this.changed;
        final Object holder = this.holder;
        final Object state = this.state;
        // Any variant other than 0 takes the arrangement path.
        switch (variant) {
            default: {
                final Arrangement.Vertical arrangement = (Arrangement.Vertical)state;
                final SizeCalculator sizeCalc = (SizeCalculator)holder;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The stored changed value gets its lowest bit set before it goes through
                // updateChangedFlags; defaults is passed on exactly as stored.
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                final int defaults = this.defaults;
                ParentDataUtil.renderWithArrangement(this.modifier, this.listState, this.deviceInfo, this.flag, arrangement, sizeCalc, this.processor, this.otherFlag, this.sessionConfig, this.callback, composer, updatedChanged, defaults);
                break;
            }
            case 0: {
                final ItemState itemState = (ItemState)state;
                final ItemHolder itemHolder = (ItemHolder)holder;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                final int defaults = this.defaults;
                ParentDataUtil.renderWithItemState(this.modifier, this.listState, this.deviceInfo, this.flag, itemState, itemHolder, this.processor, this.otherFlag, this.sessionConfig, this.callback, composer2, updatedChanged, defaults);
                break;
            }
        }
        // Unit is returned whichever variant ran.
        return unit;
    }
}
