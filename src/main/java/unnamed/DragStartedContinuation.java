/*
 * Suspend lambda run when a drag starts. invoke builds a fresh continuation that carries the
 * pointer Offset and runs its body at once. The body turns the offset's x coordinate into a scaled
 * progress value, passes it to onProgress, stores it in the dragListener float state and logs it.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DragStartedContinuation extends LambdaContinuation implements Function3<Object, Object, Object, Object> {
    /**
     * Packed Offset bits that invoke copies in before invokeSuspend reads them; an instance made
     * by the constructor alone leaves this unset.
     */
    public long packedOffset;
    public final float scale;
    public final Function1 onProgress;
    public final MutableIntState sliderState;
    public final MutableFloatState dragListener;

    public DragStartedContinuation(
            float scale,
            Function1 onProgress,
            MutableIntState sliderState,
            MutableFloatState dragListener,
            Continuation continuation
    ) {
        super(3, continuation);
        this.scale = scale;
        this.onProgress = onProgress;
        this.sliderState = sliderState;
        this.dragListener = dragListener;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object offset, Object continuation) {
        long packed = ((Offset) offset).getPackedValue();
        DragStartedContinuation next = new DragStartedContinuation(scale, onProgress, sliderState, dragListener, (Continuation) continuation);
        next.packedOffset = packed;
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long offset = this.packedOffset;
        ResultChecks.throwIfFailure(result);
        // The x coordinate is divided by the slider's int value and multiplied by scale. For
        // example, x 150 with int 300 and scale 2 gives 1.0. An int value of zero or less yields 0
        // instead of dividing.
        MutableIntState state = sliderState;
        // The high 32 bits of the packed offset hold the x coordinate
        float value = (state.getIntValue() > 0 ? Float.intBitsToFloat((int) (offset >> 32)) / state.getIntValue() : 0.0F) * scale;
        Float boxed = value;
        onProgress.invoke(boxed);
        dragListener.setFloatValue(value);
        DebugLog.log("onDragStarted: " + value);
        return Unit.INSTANCE;
    }
}
