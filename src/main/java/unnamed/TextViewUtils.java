/*
 * Sets a text view's line height in pixels by adding the difference from the font height as extra
 * line spacing.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewUtils {
   public static void setLineSpacingPx(TextView view, int lineHeight) {
      LandmarkGeometry.checkNonNegative(lineHeight);
      int fontHeight = view.getPaint().getFontMetricsInt(null);
      // Line height 20 with font height 17 adds 3 px; equal heights leave spacing unchanged.
      if(lineHeight != fontHeight) {
         float extra = (float)(lineHeight - fontHeight);
         view.setLineSpacing(extra, 1.0F);
      }
   }
}
