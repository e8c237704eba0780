/*
 * Holds an empty pointer event state, plus a helper that appends a key-based pointer input
 * modifier with the given handler to the end of a Modifier chain.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {

    public static final PointerEventState EMPTY_POINTER_EVENT = new PointerEventState(EmptyItems.INSTANCE, null);

    public static final Modifier pointerInput(
            Modifier modifier,
            Object key,
            PointerInputEventHandler pointerInputHandler
    ) {
        return modifier.then(new PointerInputModifier(key, (Object)null, pointerInputHandler, 6));
    }
}
