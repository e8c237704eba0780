package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The superfan rank screen's help page actions on its remembered visibility: kind 9 (the help
 * button) shows the page, kind 10 (the page's dismiss) hides it.
 */
public final class StateSetterLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateSetterLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(kind == 9);
        return Unit.INSTANCE;
    }
}
