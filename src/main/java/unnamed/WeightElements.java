package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Modifier.weight(weight, fill) of a Row or Column child: foundation's LayoutWeightElement (Kotlin cannot name it). */
public final class WeightElements {
    private WeightElements() {
    }

    /** Infinity is clamped to Float.MAX_VALUE, as RowScope.weight does. */
    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, fill);
    }
}
