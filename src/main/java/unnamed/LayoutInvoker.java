/*
 * Restart callback that redraws an image composable. Each call forwards the stored action,
 * fraction, style, modifier, color and default flags, with the given Composer, to
 * ImageResourceLoader.renderImage.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutInvoker implements Function2 {

    public final Function0 action;

    public final float fraction;

    public final ContentStyle style;

    public final Modifier modifier;

    public final long color;

    public final int changed;

    public final int defaultFlags;

    public LayoutInvoker(Function0 action, float fraction, ContentStyle style, Modifier modifier, long color, int changed, int defaultFlags) {
        this.action = action;
        this.fraction = fraction;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The second argument must be an Integer, or the cast below throws; its value is otherwise
        // ignored.
        Composer composer = (Composer)object0;
        ((Integer)object1).intValue();
        // The stored changed flags are sent again with bit 0 set, after passing through
        // updateChangedFlags.
        int flags = ColorResolver.updateChangedFlags(this.changed | 1);
        ImageResourceLoader.renderImage(this.action, this.fraction, this.style, this.modifier, this.color, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
