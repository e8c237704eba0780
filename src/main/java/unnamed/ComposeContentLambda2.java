/*
 * Stores the arguments of one ImagePlaceholder call and replays them each time it is invoked with
 * a Composer, returning Unit; the second argument is ignored.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2
implements Function2 {
    public final long durationMillis;
    public final int flags;
    public final float borderWidth;
    public final Modifier shape;
    public final float elevation;
    public final int variant;
    public final String title;

    public ComposeContentLambda2(String title, Modifier shape, float borderWidth, long durationMillis, float elevation, int flags, int variant) {
        this.title = title;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.durationMillis = durationMillis;
        this.elevation = elevation;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get their lowest bit set and pass through
        // ColorResolver.updateChangedFlags, so every replay hands over the same derived value;
        // variant goes through unchanged as the last argument.
        int changed = ColorResolver.updateChangedFlags(this.flags | 1);
        QuasaliaUiUtils.ImagePlaceholder(this.title, this.shape, this.borderWidth, this.durationMillis, this.elevation, composer, changed, this.variant);
        return Unit.INSTANCE;
    }
}
