/*
 * Saves every argument of a Decorations.Decoration call so the call can be replayed later as a
 * Function2. invoke casts its first argument to Composer, ignores the second, and calls Decoration
 * again with the saved values.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationInvoker implements Function2 {
    public final float width;

    public final int changed;

    public final DecorationState source;

    public final ComposableLambda content;

    public final ActionCreator action;

    public final Modifier modifier;

    public final long startColor;

    public final long endColor;

    public DecorationInvoker(DecorationState source, Modifier modifier, float width, ActionCreator action, long startColor, long endColor, ComposableLambda content, int changed) {
        this.source = source;
        this.modifier = modifier;
        this.width = width;
        this.action = action;
        this.startColor = startColor;
        this.endColor = endColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed | 1 sets the lowest bit before ColorResolver.changedFlags produces the value
        // passed to Decoration. For example, changed 6 becomes 7 and changed 7 stays 7.
        Decorations.Decoration(source, modifier, width, action, startColor, endColor, content, composer, ColorResolver.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
