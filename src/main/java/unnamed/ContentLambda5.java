/*
 * Restart callback for composable content. When invoked with a Composer, it calls one of three
 * render functions with the stored enabled flag, click action and modifier. The type code picks
 * the function, and the four-argument constructor always sets type 0.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier modifier;

    public final int changed;

    public final int type;

    public ContentLambda5(boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.type = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    public ContentLambda5(boolean enabled, Function0 onClick, Modifier modifier, int changed, int type) {
        this.type = type;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Object result = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        int changed = this.changed;
        Function0 onClick = this.onClick;
        // Each branch passes changed | 1 through ColorResolver.updateChangedFlags, so bit 0 is set
        // on every re-render call. The second invoke argument is never read. Type 1 goes to
        // ContentSection.render, and any type other than 0 or 1 goes to
        // TextBindingAdapter.renderText.
        switch(this.type) {
            case 0: {
                LandmarkGeometry.renderContent(ColorResolver.updateChangedFlags(changed | 1), ((Composer)object0), onClick, modifier, enabled);
                return result;
            }
            case 1: {
                ContentSection.render(ColorResolver.updateChangedFlags(changed | 1), ((Composer)object0), onClick, modifier, enabled);
                return result;
            }
            default: {
                TextBindingAdapter.renderText(ColorResolver.updateChangedFlags(changed | 1), ((Composer)object0), onClick, modifier, enabled);
                return result;
            }
        }
    }
}
