package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Captures the arguments of one StageStatus.render call and replays them each time it is invoked
 * with a composer.
 */
public final class BoundInvoker implements TwoArgFunction {
    public final int sessionId;
    public final String name;
    public final long startTime;
    public final long endTime;
    public final int count;
    public final List items;
    public final boolean enabled;
    public final Modifier mode;
    public final NoArgFunction config;

    public BoundInvoker(int sessionId, String name, long startTime, long endTime, int count, List items, boolean enabled, Modifier myoModifier, NoArgFunction config, int flags) {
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
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StageStatus.render(this.sessionId, this.name, this.startTime, this.endTime, this.count, this.items, this.enabled, this.mode, this.config, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
