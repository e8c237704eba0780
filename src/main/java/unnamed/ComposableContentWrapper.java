/*
 * Captures fifteen arguments of a composable call and replays them when the Compose runtime
 * invokes it with a Composer. invoke copies every field into ContentRenderer.render in a fixed
 * order, so each call renders from the same captured inputs.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Field names do not match what the fields hold: $colors is an AnimationRunner, $shape a
 * CoroutineScope, and $interactionSource a ComposableLambda. Go by the types and by position,
 * which the constructor and invoke both keep in the same order.
 */
public final class ComposableContentWrapper implements Function2 {
    public final AnimationRunner $colors;
    public final CoroutineScope $shape;
    public final Function0 $textStyle;
    public final Function1 $iconStyle;
    public final Modifier $modifier;
    public final BottomSheetState $contentAlignment;
    public final float $alpha;
    public final boolean $enabled;
    public final ActionCreator $border;
    public final long $minWidth;
    public final long $minHeight;
    public final float $elevation;
    public final Function2 $leadingContent;
    public final Function2 $trailingContent;
    public final ComposableLambda $interactionSource;

    /**
     * The trailing int parameter is not stored; invoke computes its own flags value on each call
     * instead.
     */
    public ComposableContentWrapper(AnimationRunner animationRunner, CoroutineScope animationScope, Function0 function0, Function1 function1, Modifier modifier, BottomSheetState bottomSheetState, float f, boolean z, ActionCreator actionCreator, long j, long j2, float f2, Function2 suspendFunction2, Function2 suspendFunction22, ComposableLambda composableLambda, int i) {
        this.$colors = animationRunner;
        this.$shape = animationScope;
        this.$textStyle = function0;
        this.$iconStyle = function1;
        this.$modifier = modifier;
        this.$contentAlignment = bottomSheetState;
        this.$alpha = f;
        this.$enabled = z;
        this.$border = actionCreator;
        this.$minWidth = j;
        this.$minHeight = j2;
        this.$elevation = f2;
        this.$leadingContent = suspendFunction2;
        this.$trailingContent = suspendFunction22;
        this.$interactionSource = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The fixed value 71 is passed through updateChangedFlags on every call, so render always
        // gets the same changed-state bits, whatever the caller passes as obj2.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(71);
        AnimationRunner animationRunner = this.$colors;
        CoroutineScope coroutineScope = this.$shape;
        Function0 function0 = this.$textStyle;
        Function1 function1 = this.$iconStyle;
        Modifier modifier = this.$modifier;
        BottomSheetState bottomSheetState = this.$contentAlignment;
        float f = this.$alpha;
        boolean z = this.$enabled;
        ActionCreator actionCreator = this.$border;
        long j = this.$minWidth;
        long j2 = this.$minHeight;
        float f2 = this.$elevation;
        Function2 suspendFunction2 = this.$leadingContent;
        Function2 suspendFunction22 = this.$trailingContent;
        ComposableLambda composableLambda = this.$interactionSource;
        // The argument order must match render's parameter list exactly, with the Composer second
        // to last and the flags last. Reordering fields here would silently pass values to the
        // wrong parameters whenever their types coincide.
        ContentRenderer.render(animationRunner, coroutineScope, function0, function1, modifier, bottomSheetState, f, z, actionCreator, j, j2, f2, suspendFunction2, suspendFunction22, composableLambda, composer, iUpdateChangedFlags);
        // Function2 must return an Object, so Unit stands in as the result.
        return Unit.INSTANCE;
    }
}
