/*
 * Wraps an int as a key whose equality and hash both come straight from that int, so IntKey2(7)
 * equals any other IntKey2(7) and hashes to 7.
 */
package unnamed;

public final class IntKey2 {
   public final int value;

   public IntKey2(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntKey2) {
         int ownValue = this.value;
         int otherValue = ((IntKey2) other).value;
         return ownValue == otherValue;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value;
   }
}
