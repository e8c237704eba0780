/*
 * Holds a shared default PolicyHolder and a helper that chains a BoundNodeElement onto a Modifier
 * only when a transform is given.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public abstract class FlowHelpers {
    public static final PolicyHolder defaultScheduler;

    static {
        defaultScheduler = new PolicyHolder(new LazyDependencyFactory(29));
    }

    public static final Modifier applyIfPresent(Modifier modifier2, ContentParams contentParams, ModifierTransform modifierTransform) {
        return modifierTransform == null ? modifier2 : modifier2.then(new BoundNodeElement(contentParams, modifierTransform));
    }
}
