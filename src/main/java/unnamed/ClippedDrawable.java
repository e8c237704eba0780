/*
 * A Drawable that, when its state holds a non-empty rectangle, draws the base content with that
 * rectangle cut out through Canvas.clipOutRect. setClipRect changes the rectangle in place, and
 * mutate replaces the state with a new BorderDrawableState built from the current one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClippedDrawable extends BaseDrawable {
   public static final int DEFAULT_FLAGS = 0;
   public BorderDrawableState state;

   public ClippedDrawable(BaseDrawableState baseState) {
      super(baseState);
   }

   @Override
   public final void drawClipped(Canvas canvas) {
      if (this.state.bounds.isEmpty()) {
         super.drawClipped(canvas);
      } else {
         // The save and restore pair limits the clip to this draw, so later drawing on the same
         // canvas is not clipped.
         canvas.save();
         canvas.clipOutRect(this.state.bounds);
         super.drawClipped(canvas);
         canvas.restore();
      }

   }

   @Override
   public final Drawable mutate() {
      this.state = new BorderDrawableState(this.state);
      return this;
   }

   public final void setClipRect(float left, float top, float right, float bottom) {
      RectF bounds = this.state.bounds;
      // Equal coordinates skip the update and invalidateSelf, so repeated calls with the same
      // rectangle cause no redraw.
      if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
         bounds.set(left, top, right, bottom);
         this.invalidateSelf();
      }

   }
}
