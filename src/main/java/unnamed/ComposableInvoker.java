/*
 * Compose restart lambda for the card: it captures every argument of one
 * DialogPresenter.RenderCard call. When Compose invokes it with a Composer and a boxed int, it
 * calls RenderCard again with those same arguments. The changed mask comes from the captured
 * changedFlags, not from the int it receives.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final DialogPresenter scope;
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.Shape state;
    public final CompositionLocalMapHolder density;
    public final StrokeWidth layoutDirection;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.PaddingValues content;
    public final Function0 onChange;
    /**
     * Holds the content lambda passed on to RenderCard, not a Composer; the live Composer arrives
     * as the first invoke argument.
     */
    public final ComposableLambda composer;
    public final int changedFlags;

    public ComposableInvoker(DialogPresenter dialogPresenter, Modifier modifier, androidx.compose.ui.graphics.Shape state, CompositionLocalMapHolder density, StrokeWidth layoutDirection, boolean enabled, androidx.compose.foundation.layout.PaddingValues content, Function0 onChange, ComposableLambda composer, int changedFlags) {
        this.scope = dialogPresenter;
        this.modifier = modifier;
        this.state = state;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.enabled = enabled;
        this.content = content;
        this.onChange = onChange;
        this.composer = composer;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only null-checked. The captured flags get bit 0 set, the Compose
        // convention for forcing the recomposed call, before ColorResolver.updateChangedFlags
        // produces the mask.
        int changed = ColorResolver.updateChangedFlags(this.changedFlags | 1);
        StrokeWidth layoutDirection = this.layoutDirection;
        this.scope.RenderCard(this.modifier, this.state, this.density, layoutDirection, this.enabled, this.content, this.onChange, this.composer, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
