/*
 * Holds the running mute state as two independent flags, an original mute and a forced mute, plus
 * a cached flag that is true when either is set. Equality, hashing and the text form use only the
 * two source flags, because the third is fully derived from them.
 */
package unnamed;

public final class RunningState2 extends MuteState {
   public final boolean isOriginalMuted;
   public final boolean isForceMuted;
   public final boolean isAnyMuted;

   public RunningState2(boolean isOriginalMuted, boolean isForceMuted) {
      this.isOriginalMuted = isOriginalMuted;
      this.isForceMuted = isForceMuted;
      // For example, (false, true) gives isAnyMuted true, and only (false, false) gives false.
      this.isAnyMuted = isOriginalMuted || isForceMuted;
   }

   @Override
   public boolean isForceMuted() {
      return this.isForceMuted;
   }

   @Override
   public boolean equals(Object other) {
      // Comparing only the two stored flags is enough, because instances with equal flags always
      // have equal isAnyMuted.
      if (this == other) {
         return true;
      } else if (!(other instanceof RunningState2)) {
         return false;
      } else if (this.isOriginalMuted != ((RunningState2) other).isOriginalMuted) {
         return false;
      } else {
         return this.isForceMuted == ((RunningState2) other).isForceMuted;
      }
   }

   @Override
   public int hashCode() {
      // The 31 multiplier keeps (true, false) and (false, true) from hashing the same.
      return Boolean.hashCode(this.isOriginalMuted) * 31 + Boolean.hashCode(this.isForceMuted);
   }

   @Override
   public String toString() {
      return "Running(isOriginalMuted=" + this.isOriginalMuted + ", isForceMuted=" + this.isForceMuted + ')';
   }
}
