/*
 * Flow collector that writes each emitted value into a Compose MutableState and completes without
 * suspending.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class StateSink implements FlowCollector {
    public final int kind;
    public final MutableState state;

    public StateSink(MutableState source, int kind) {
        this.kind = kind;
        this.state = source;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MutableState source = this.state;
        // Every branch does the same thing, so kind has no effect on behavior here; the
        // continuation is never used.
        switch (kind) {
            case 0:
                source.setValue(value);
                return unit;
            case 1:
                source.setValue(value);
                return unit;
            case 2:
                source.setValue(value);
                return unit;
            default:
                source.setValue(value);
                return unit;
        }
    }
}
