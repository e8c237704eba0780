/*
 * Computes a size from a dimension, available space and layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface SizeCalculator {
    int calculateSize(int dimension, int spaceAvailable, LayoutDirection textDirection);
}
