/*
 * Holds one shared boolean state holder backed by a state flow that starts as false.
 */
package unnamed;


import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
public abstract class DefaultStates {
    public static final BoolStateHolder<Boolean> defaultState;

    static {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        defaultState = new BoolStateHolder(stateFlow);
    }
}
