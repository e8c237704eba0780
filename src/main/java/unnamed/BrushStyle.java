package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a brush value with an alpha as a StyleSource, with equality and hashing based on both.
 */
public final class BrushStyle implements StyleSource {
   public final BrushValue value;
   public final float alpha;

   public BrushStyle(BrushValue value, float alpha) {
      this.value = value;
      this.alpha = alpha;
   }

   @Override
   public final float getAlpha() {
      return this.alpha;
   }

   @Override
   public final long getDuration() {
      // The duration is the static ColorValue.duration, so it is the same for every instance
      // whatever its brush or alpha.
      return ColorValue.duration;
   }

   @Override
   public final Brush getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushStyle)) {
         return false;
      } else {
         BrushStyle style = (BrushStyle)other;
         if (!Intrinsics.areEqual(this.value, style.value)) {
            return false;
         } else {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches how Float.hashCode hashes alpha below.
            return Float.compare(this.alpha, style.alpha) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // value is dereferenced here, so hashing needs a non-null value.
      int valueHash = this.value.hashCode();
      return valueHash * 31 + Float.hashCode(this.alpha);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("BrushStyle(value=")).append(this.value).append(", alpha=");
      return d71.appendField(builder, this.alpha, ')');
   }
}
