/*
 * A two-argument function object that replays one of two captured composable calls. Kind 0 renders
 * a String with a Modifier through ModifierUtilsKt.apply. Kind 1 lays out child content functions
 * under a LayoutSpec through ColumnLayout.layout. Both pass the same packedValue and defaults, and
 * both add the low bit to the stored changed flags.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

/**
 * Kind decides how content and target are cast in invoke. Kind 0 uses a String and a Modifier for
 * ModifierUtilsKt.apply; kind 1 uses a SuspendFunction2 array and a LayoutSpec for
 * ColumnLayout.layout.
 */
public final class ParamInvoker implements Function2 {
    public final int kind;
    public final Serializable content;
    public final long packedValue;
    public final Object target;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object target = this.target;
        Serializable content = this.content;
        // Any kind other than 0 takes the second branch. Since each constructor fixes kind
        // together with the matching content and target types, the casts hold for objects built
        // here.
        switch (kind) {
            case 0: {
                String text = (String) content;
                Modifier modifier2 = (Modifier) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast and null-checked. The low bit is forced on, so
                // changed 4 becomes 5 before resolveFlags.
                int flags = ColorResolver.resolveFlags(changed | 1);
                ModifierUtilsKt.apply(text, packedValue, modifier2, composer, flags, defaults);
                return unit;
            }
            default: {
                Function2[] children = (Function2[]) content;
                LayoutSpec layoutSpec = (LayoutSpec) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ColorResolver.resolveFlags(changed | 1);
                ColumnLayout.layout(children, layoutSpec, packedValue, composer, flags, defaults);
                return unit;
            }
        }
    }

    /**
     * Sets kind 0; content must be the text and target the Modifier.
     */
    public ParamInvoker(String content, long packedValue, Modifier target, int changed, int defaults) {
        this.kind = 0;
        this.content = content;
        this.packedValue = packedValue;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets kind 1. Unlike the kind-0 constructor, target comes before packedValue in the argument
     * list.
     */
    public ParamInvoker(Function2[] content, LayoutSpec target, long packedValue, int changed, int defaults) {
        this.kind = 1;
        this.content = content;
        this.target = target;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaults = defaults;
    }
}
