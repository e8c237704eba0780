/*
 * Declares one suspending step that takes a state and a float value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingFloatProcessor {
    Object process(FloatState state, float value, Continuation continuation);
}
