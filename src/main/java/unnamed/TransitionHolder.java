/*
 * buildTransition returns the given modifier followed by a LazyLayoutAnimateItemElement built from
 * three springs, with only the middle one given a PackedOffset threshold.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import java.util.Map;

public final class TransitionHolder {
    public SizeInt enter;
    public SizeInt exit;

    /**
     * The holder argument is not read; every call builds the same element from new spring specs.
     */
    public static Modifier buildTransition(TransitionHolder transitionHolder, Modifier modifier) {
        SpringAnimationSpec fadeIn = MathUtils.spring(0.0F, 400.0F, null, 5);
        Map thresholds = VisibilityThresholds.map;
        SpringAnimationSpec placement = MathUtils.spring(0.0F, 400.0F, new PackedOffset(4294967297L), 1);
        SpringAnimationSpec fadeOut = MathUtils.spring(0.0F, 400.0F, null, 5);

        return modifier.then(new LazyLayoutAnimateItemElement(fadeIn, placement, fadeOut));
    }
}
