/*
 * Maps an integer index to a PointF position; callers decide what the index counts.
 */
package unnamed;

import android.graphics.PointF;

public interface PositionProvider {

    PointF getPositionAt(int i);
}
