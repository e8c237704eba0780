/*
 * Compose restart lambda that calls the selectable item composable again with the captured enabled
 * flag, weight, modifier, callback and content. On each call it casts the composer, throws on a
 * null changed argument through the Integer cast and getClass, and passes changed flags built from
 * a constant.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockInvoker
implements Function2 {
    public final boolean enabled;
    public final float weight;
    public final Modifier state;
    public final Function0 onEvent;
    public final ComposableLambda content;

    public ComposableBlockInvoker(boolean bl, float f, Modifier modifier22, Function0 function0, ComposableLambda composableLambda, int i) {
        this.enabled = bl;
        this.weight = f;
        this.state = modifier22;
        this.onEvent = function0;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The same constant 24577 goes to the flag updater on every call, whatever the incoming
        // changed argument was.
        int n = ColorResolver.updateChangedFlags(24577);
        ColorPalette.SelectableItem(this.enabled, this.weight, this.state, this.onEvent, this.content, composer2, n);
        return Unit.INSTANCE;
    }
}
