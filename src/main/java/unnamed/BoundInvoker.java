/*
 * Captures the arguments of one StageStatus.render call so that invoking it with a Composer
 * repeats that call with the same values. The second invoke argument is unboxed but otherwise
 * ignored. The changed flags passed on are always computed from updateChangedFlags(1), so every
 * invocation sends the same flag value.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoundInvoker implements Function2 {
    /**
     * These fields hold the captured render arguments, in the same order render takes them.
     */
    public final int sessionId;
    public final String name;
    public final long startTime;
    public final long endTime;
    public final int count;
    public final List items;
    public final boolean enabled;
    public final Modifier mode;
    public final Function0 config;

    public BoundInvoker(int sessionId, String name, long startTime, long endTime, int count, List items, boolean enabled, Modifier myoModifier, Function0 config, int flags) {
        this.sessionId = sessionId;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.items = items;
        this.enabled = enabled;
        this.mode = myoModifier;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from updateChangedFlags(1), not from the caller's int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StageStatus.render(this.sessionId, this.name, this.startTime, this.endTime, this.count, this.items, this.enabled, this.mode, this.config, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
