/*
 * Captures every argument of one r20.b call so the call can be repeated. When invoked with a
 * Composer and an int, it calls r20.b again with the same captured values and the given composer,
 * then returns Unit.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemedContentLambda extends Lambda implements Function2 {
    public final Object $primaryBrush;
    public final Painter $secondaryBrush;
    public final Painter $tertiaryBrush;
    public final Function1 handler;
    public final eh placement;
    public final g82 scaling;
    public final float level;
    public final int setting;
    public final int changed;
    public final int changedExtra;
    public final String label;
    public final Modifier style;
    public final uq0 widthPx;
    public final Painter enterTransition;
    public final Function1 exitTransition;
    public final Function1 contentDescription;
    public final int changedMask;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as a Number, but its value is ignored; anything that is
        // not a Number throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments follow the constructor's parameter order, with changed passed with its
        // lowest bit set; changedExtra and changedMask pass through unchanged.
        r20.b(this.$primaryBrush, this.label, this.style, this.$secondaryBrush, this.$tertiaryBrush, this.enterTransition, this.exitTransition, this.contentDescription, this.handler, this.placement, this.scaling, this.level, this.widthPx, this.setting, composer, this.changed | 1, this.changedExtra, this.changedMask);
        return Unit.INSTANCE;
    }

    /**
     * super(2) declares arity 2, matching the Composer and int taken by invoke; all values are
     * stored unchanged.
     */
    public ThemedContentLambda(
            Object primaryBrush, String label, Modifier style, Painter secondaryBrush, Painter tertiaryBrush, Painter enterTransition,
            Function1 exitTransition, Function1 contentDescription, Function1 handler, eh placement,
            g82 scaling, float level, uq0 widthPx, int setting, int changed, int changedExtra, int changedMask) {
        super(2);
        this.$primaryBrush = primaryBrush;
        this.label = label;
        this.style = style;
        this.$secondaryBrush = secondaryBrush;
        this.$tertiaryBrush = tertiaryBrush;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.contentDescription = contentDescription;
        this.handler = handler;
        this.placement = placement;
        this.scaling = scaling;
        this.level = level;
        this.widthPx = widthPx;
        this.setting = setting;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.changedMask = changedMask;
    }

}
