/*
 * Immutable pair of two nullable values that compares and hashes by its contents.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair {
   public final Object first;
   public final Object second;

   public ObjectPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (!(other instanceof ObjectPair)) {
         result = false;
      } else {
         ObjectPair p = (ObjectPair)other;
         // Objects.equals treats two nulls as equal, so (null, x) equals another (null, x).
         result = Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
      }

      return result;
   }

   @Override
   public int hashCode() {
      int secondHash = 0;
      int firstHash;
      if (this.first == null) {
         firstHash = 0;
      } else {
         firstHash = this.first.hashCode();
      }

      if (this.second != null) {
         secondHash = this.second.hashCode();
      }

      // XOR makes (a, b) and (b, a) hash alike, and any pair of two equal elements, such as (x,
      // x), hashes to 0.
      return firstHash ^ secondHash;
   }

   @Override
   public String toString() {
      return "Pair{" + this.first + " " + this.second + "}";
   }
}
