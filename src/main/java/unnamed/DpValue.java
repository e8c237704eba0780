/*
 * Wraps one float as a value that prints as the number followed by ".dp", or as "Dp.Unspecified"
 * when it is NaN. Ordering goes through compareFloats. The equals, isEqual and hashCode methods
 * rely on Float.compare and Float.hashCode instead, so there NaN equals NaN while -0.0 and 0.0
 * differ.
 */
package unnamed;

public final class DpValue implements Comparable {
   public final float value;

   public DpValue(float value) {
      this.value = value;
   }

   // NaN on either side compares as equal.
   public static int compareFloats(float first, float second) {
      if (!Float.isNaN(first) && !Float.isNaN(second)) {
         return Float.compare(first, second);
      } else {
         return 0;
      }
   }

   /**
    * Float.compare counts NaN as equal to NaN and -0.0f as below 0.0f, unlike the == operator.
    */
   public static final boolean isEqual(float first, float second) {
      boolean equal;
      if (Float.compare(first, second) == 0) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   /**
    * For example, 1.5f gives "1.5.dp".
    */
   public static String toDisplayString(float value) {
      Object result;
      if (Float.isNaN(value)) {
         result = "Dp.Unspecified";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(value);
         builder.append(".dp");
         result = builder.toString();
      }

      return (String)result;
   }

   @Override
   public final int compareTo(Object other) {
      // Throws ClassCastException when other is not a DpValue.
      return compareFloats(this.value, ((DpValue)other).value);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof DpValue) {
         float otherValue = ((DpValue)other).value;
         if (Float.compare(this.value, otherValue) == 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return toDisplayString(this.value);
   }
}
