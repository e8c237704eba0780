/*
 * Immutable WrappedValue subclass that carries a single int.
 */
package unnamed;

public final class IntWrapper2 extends WrappedValue {
   public final int value;

   public IntWrapper2(int value) {
      this.value = value;
   }
}
