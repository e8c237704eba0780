/*
 * Produces a modifier for one of two element types, chosen by which constructor ran. Kind 0 takes
 * a String label and builds an xp1 element; kind 1 takes a yfc label and builds a moc element.
 * Both paths open a replaceable Compose group and reuse the interaction source the composer
 * remembers, or get one from ApiUrlBuilder.createDefaultParams. They pass that source with
 * provider through tt5.a, chain the element onto the result, and close the group.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableFactory implements Function3 {
    public final int kind;
    public final wt5 provider;
    /**
     * This field is typed Object because it holds either a String or a yfc. The cast in invoke
     * relies on kind matching the constructor that stored it.
     */
    public final Object label;
    public final boolean selected;
    public final vsa style;
    public final Function0 content;

    public ComposableFactory(wt5 provider, boolean selected, String label, vsa style, Function0 content) {
        kind = 0;
        this.provider = provider;
        this.selected = selected;
        this.label = label;
        this.style = style;
        this.content = content;
    }

    public ComposableFactory(wt5 provider, yfc label, boolean selected, vsa style, Function0 content) {
        kind = 1;
        this.provider = provider;
        this.label = label;
        this.selected = selected;
        this.style = style;
        this.content = content;
    }


    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) modifierArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // This must pair with the endReplaceGroup below on the same path. Both branches
                // use the same group key.
                impl.startReplaceGroup(-1525724089);
                Object rememberedValue = impl.rememberedValue();
                hr8 interactionSource;
                // When L returns the Composer.Companion.getEmpty() sentinel, a new interaction source comes from
                // createDefaultParams; otherwise the returned value is cast and used.
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    interactionSource = ApiUrlBuilder.createDefaultParams(impl);
                } else {
                    interactionSource = (hr8) rememberedValue;
                }
                Modifier n = tt5.a(Modifier.Companion, interactionSource, provider);
                String str = (String) label;

                vsa padding = style;
                Function0 funct = content;
                boolean enabled = selected;

                // The same interactionSource object is passed both to tt5.a and to the element
                // constructor. The selected flag fills the slot after the constant false.
                Modifier result = n.j(new xp1(interactionSource, null, false, enabled, str, padding, funct));

                impl.endReplaceGroup();

                return result;
            }
            default: {
                Modifier modifier = (Modifier) modifierArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceGroup(-1525724089);
                Object rememberedValue = impl.rememberedValue();
                hr8 interactionSource;
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    interactionSource = ApiUrlBuilder.createDefaultParams(impl);
                } else {
                    interactionSource = (hr8) rememberedValue;
                }
                Modifier n = tt5.a(Modifier.Companion, interactionSource, provider);
                yfc str = (yfc) label;

                vsa padding = style;
                Function0 funct = content;
                boolean enabled = selected;

                // Unlike kind 0, the label comes first in the moc arguments and there is no false
                // constant. The selected flag still comes before padding and content.
                Modifier result = n.j(new moc(str, interactionSource, null, enabled, padding, funct));

                impl.endReplaceGroup();

                return result;
            }
        }
    }
}
