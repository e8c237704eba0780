/*
 * Immutable pairing of a POSIX time in milliseconds with an optional time since the last NTP sync;
 * equality, hash and string form cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KronosTime {
   public final long posixTimeMs;
   public final Long timeSinceLastNtpSyncMs;

   public KronosTime(Long timeSinceLastNtpSyncMs, long posixTimeMs) {
      this.posixTimeMs = posixTimeMs;
      this.timeSinceLastNtpSyncMs = timeSinceLastNtpSyncMs;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof KronosTime) {
            KronosTime otherTime = (KronosTime)other;
            // The sync time may be null, and areEqual treats two nulls as equal.
            if (this.posixTimeMs == otherTime.posixTimeMs && Intrinsics.areEqual(this.timeSinceLastNtpSyncMs, otherTime.timeSinceLastNtpSyncMs)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      long posixTime = this.posixTimeMs;
      // Folds the 64-bit time into 32 bits, then mixes in the sync time's hash, using 0 for null.
      int posixHash = (int)(posixTime ^ posixTime >>> 32);
      Long sinceSync = this.timeSinceLastNtpSyncMs;
      return posixHash * 31 + (sinceSync != null ? sinceSync.hashCode() : 0);
   }

   public String toString() {
      return "KronosTime(posixTimeMs=" + this.posixTimeMs + ", timeSinceLastNtpSyncMs=" + this.timeSinceLastNtpSyncMs + ")";
   }
}
