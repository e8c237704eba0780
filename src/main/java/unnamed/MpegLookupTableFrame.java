/*
 * Value holder for an MLLT frame: three interval counts (frames, bytes and time) and two arrays of
 * byte and time deviations. Equality and hashing cover all five fields, with the arrays compared
 * by content.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLookupTableFrame extends NamedValue4 {
   public final int[] byteDeviations;
   public final int byteInterval;
   public final int frameInterval;
   public final int timeInterval;
   public final int[] timeDeviations;

   public MpegLookupTableFrame(int frameInterval, int byteInterval, int timeInterval, int[] byteDeviations, int[] timeDeviations) {
      super("MLLT");
      this.frameInterval = frameInterval;
      this.byteInterval = byteInterval;
      this.timeInterval = timeInterval;
      this.byteDeviations = byteDeviations;
      this.timeDeviations = timeDeviations;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         // Compares runtime classes rather than using instanceof; the arrays are compared element
         // by element, so two frames holding separate but equal arrays are equal.
         if (MpegLookupTableFrame.class == otherClass) {
            MpegLookupTableFrame otherFrame = (MpegLookupTableFrame)other;
            return this.frameInterval == otherFrame.frameInterval
                  && this.byteInterval == otherFrame.byteInterval
                  && this.timeInterval == otherFrame.timeInterval
                  && Arrays.equals(this.byteDeviations, otherFrame.byteDeviations)
                  && Arrays.equals(this.timeDeviations, otherFrame.timeDeviations);
         }
      }

      return false;
   }

   public int hashCode() {
      // Starts from 527 (17 * 31) and folds each field in with 31; a null array contributes 0
      // through Arrays.hashCode.
      return ((((527 + this.frameInterval) * 31 + this.byteInterval) * 31 + this.timeInterval) * 31 + Arrays.hashCode(this.byteDeviations)) * 31 + Arrays.hashCode(this.timeDeviations);
   }
}
