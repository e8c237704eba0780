/*
 * Pointer-input handler that ignores all input, completing at once with Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPointerInputHandler implements PointerInputEventHandler {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpPointerInputHandler INSTANCE = new NoOpPointerInputHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Returns without suspending or reading any pointer events.
        return Unit.INSTANCE;
    }
}
