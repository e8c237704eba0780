package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Written from its callers (in no file of the tree): a merged factory whose kind picks the value it
 * makes. Kind 28 is LiveScheduleAlarms' settings lock, a Mutex (the login response schedules and
 * cancels the live schedule notification under its withLock).
 */
public final class ValueFactory implements Function0<Object> {
    private final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                return MutexKt.Mutex(false);
            default:
                throw new IllegalStateException("ValueFactory kind " + kind);
        }
    }
}
