/*
 * Margin layout params that also carry a per-child decoration inset rect, an insetsValid flag, the
 * child's view holder and an animating flag. Every constructor gives the child its own new Rect,
 * sets insetsValid to true and sets animating to false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
   public final Rect decorInsets;
   public boolean insetsValid;
   public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
   public boolean animating;

   public RecyclerLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
      this.decorInsets = new Rect();
      this.insetsValid = true;
      this.animating = false;
   }

   public RecyclerLayoutParams(int width, int height) {
      super(width, height);
      this.decorInsets = new Rect();
      this.insetsValid = true;
      this.animating = false;
   }

   public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
      this.decorInsets = new Rect();
      this.insetsValid = true;
      this.animating = false;
   }

   public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
      this.decorInsets = new Rect();
      this.insetsValid = true;
      this.animating = false;
   }

   public RecyclerLayoutParams(RecyclerLayoutParams source) {
      // The cast selects the ViewGroup.LayoutParams constructor, so only width and height are
      // copied, not margins; the extra fields are reset rather than copied.
      super((ViewGroup.LayoutParams) source);
      this.decorInsets = new Rect();
      this.insetsValid = true;
      this.animating = false;
   }
}
