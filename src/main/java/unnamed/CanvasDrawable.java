/*
 * Contract for content elements that draw onto a canvas with a matrix, alpha and shadow, and that
 * transform their bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawable extends ContentElement {
   void drawContent(Canvas canvas, Matrix matrix, int alpha, ShadowStyle shadow);

   void transformBounds(RectF bounds, Matrix matrix, boolean applyParents);
}
