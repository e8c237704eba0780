/*
 * Draws an outline around the view's text by painting the text once with a separate stroke paint
 * and then letting the normal text drawing go on top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

public final class OutlinedTextView extends AppCompatTextView {
   public final Paint outlinePaint = new Paint(this.getPaint());

   public OutlinedTextView(Context context) {
      super(context, null);
      this.outlinePaint.setAntiAlias(true);
      this.outlinePaint.setStrokeWidth(4.0F);
      this.outlinePaint.setColor(-1);
      this.outlinePaint.setStyle(Paint.Style.STROKE);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      String text = this.getText().toString();
      float width = (float)this.getWidth();
      String measuredText = this.getText().toString();
      Paint paint = this.outlinePaint;
      // The x position centres the text horizontally: a 200-pixel-wide view with text measuring 80
      // draws at 60.
      float freeSpace = width - paint.measureText(measuredText);
      float baseline = (float)this.getBaseline();
      canvas.drawText(text, freeSpace / 2.0F, baseline, paint);
      // super.onDraw runs last so the filled text covers the inner half of the 4-pixel stroke,
      // leaving only the outer edge visible.
      super.onDraw(canvas);
   }
}
