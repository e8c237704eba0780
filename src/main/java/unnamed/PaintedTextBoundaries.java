/*
 * Finds the next and previous cursor boundaries in a fixed text as laid out with a given paint.
 * Both directions delegate to TextRunCursors over the whole text length, starting from the given
 * offset.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintedTextBoundaries extends LandmarkGeometry {
   public final CharSequence text;
   public final TextPaint paint;

   public PaintedTextBoundaries(CharSequence text, TextPaint paint) {
      super();
      this.text = text;
      this.paint = paint;
   }

   @Override
   public int nextBoundary(int offset) {
      CharSequence text = this.text;
      return TextRunCursors.following(this.paint, text, text.length(), offset);
   }

   @Override
   public int previousBoundary(int offset) {
      CharSequence text = this.text;
      return TextRunCursors.preceding(this.paint, text, text.length(), offset);
   }
}
