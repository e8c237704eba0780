/*
 * Compose lambda object. invoke casts its first argument to a Composer and renders the stored
 * StreamerRankState through StreamerRankComposables.StatusContent, then returns Unit.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgActionAdapter implements Function2 {
    public final int variant;
    public final StreamerRankState model;

    public TwoArgActionAdapter(StreamerRankState model, int flags, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        StreamerRankState model = this.model;
        Composer p = (Composer) composer;
        // Both branches make the same call, so the variant does not change what is rendered.
        switch (variant) {
            case 0:
                // Passes a fixed changed value of updateChangedFlags(1) rather than one taken from
                // the arguments.
                StreamerRankComposables.StatusContent(model, p, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                StreamerRankComposables.StatusContent(model, p, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
