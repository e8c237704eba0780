/*
 * A shared singleton that adds layout modifiers: one chains an element keyed by the shared center
 * constant, the other chains a weight element.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class LayoutWeightModifier implements WeightScope {
    public static final LayoutWeightModifier INSTANCE = new LayoutWeightModifier();

    public final Modifier alignChildren(Modifier modifier) {
        LayoutHolder2 layoutHolder2 = LayoutConstants.CENTER;
        return modifier.then(new KeyedElement(layoutHolder2));
    }

    @Override
    public final Modifier weight(Modifier modifier, float weight, boolean fill) {
        // Written as a negated greater-than so that NaN fails the check along with zero and
        // negative weights.
        if (!(weight > 0.0d)) {
            Checks.fail("invalid weight; must be greater than zero");
        }
        // An infinite weight is clamped to Float.MAX_VALUE before it is stored.
        return modifier.then(new ScaleSettings(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, fill));
    }
}
