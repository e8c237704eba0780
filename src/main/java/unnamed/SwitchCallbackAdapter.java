package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a one-argument call to a two-argument callback with fixed state. Kind 0 passes the value
 * as a float; any other kind passes it as a Boolean.
 */
public final class SwitchCallbackAdapter implements Function1 {
    public final int kind;
    public final Function2 callback;
    public final ControlState state;

    public SwitchCallbackAdapter(Function2 callback, ControlState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 -> {
                callback.invoke(state, ((Number) obj).floatValue());
                return Unit.INSTANCE;
            }
            default -> {
                Boolean value = (Boolean) obj;
                // Unboxing throws when the value is null.
                value.booleanValue();
                callback.invoke(state, value);
                return Unit.INSTANCE;
            }
        }
    }
}
