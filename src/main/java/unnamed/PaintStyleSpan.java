/*
 * A text span that switches the paint between fill and stroke according to a PaintStyle each time
 * the text's draw state is updated. Stroke styles also set the stroke width, miter limit, join and
 * cap from the style's fields and clear any path effect.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.jvm.internal.Intrinsics;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final PaintStyle style;

   public PaintStyleSpan(PaintStyle style) {
      this.style = style;
   }

   @Override
   public void updateDrawState(TextPaint textPaint) {
      // A null paint is ignored.
      if (textPaint != null) {
         if (Intrinsics.areEqual(this.style, FillStyle.INSTANCE)) {
            textPaint.setStyle(Paint.Style.FILL);
         } else if (this.style instanceof StrokeStyle) {
            textPaint.setStyle(Paint.Style.STROKE);
            StrokeStyle strokeStyle = (StrokeStyle)this.style;
            textPaint.setStrokeWidth(strokeStyle.width);
            textPaint.setStrokeMiter(strokeStyle.miter);
            Paint.Join join;
            // Join codes: 0 is miter, 1 is round and 2 is bevel; any other value falls back to
            // miter.
            switch (strokeStyle.join) {
               case 0:
                  join = Paint.Join.MITER;
                  break;
               case 1:
                  join = Paint.Join.ROUND;
                  break;
               case 2:
                  join = Paint.Join.BEVEL;
                  break;
               default:
                  join = Paint.Join.MITER;
            }

            textPaint.setStrokeJoin(join);
            Paint.Cap cap;
            // Cap codes: 0 is butt, 1 is round and 2 is square; any other value falls back to
            // butt.
            switch (strokeStyle.cap) {
               case 0:
                  cap = Paint.Cap.BUTT;
                  break;
               case 1:
                  cap = Paint.Cap.ROUND;
                  break;
               case 2:
                  cap = Paint.Cap.SQUARE;
                  break;
               default:
                  cap = Paint.Cap.BUTT;
            }

            textPaint.setStrokeCap(cap);
            // Clears any path effect left on the paint from earlier use.
            textPaint.setPathEffect(null);
         } else {
            Branches.noMatch();
         }
      }

   }
}
