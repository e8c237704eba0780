/*
 * Enumerates four callable kinds, each carrying a fixed number from 0 to 3 that Numbered.getNumber
 * returns.
 */
package unnamed;

public enum CallableKind implements Numbered {
   DECLARATION(0),
   FAKE_OVERRIDE(1),
   DELEGATION(2),
   SYNTHESIZED(3);

   public final int number;

   private CallableKind(int number) {
      this.number = number;
   }

   @Override
   public int getNumber() {
      return this.number;
   }
}
