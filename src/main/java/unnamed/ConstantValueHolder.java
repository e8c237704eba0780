/*
 * Supplies a fixed value: get returns the object given at construction, and the flags go to the
 * parent.
 */
package unnamed;

public final class ConstantValueHolder extends LoadParams {
   public final Object value;

   public ConstantValueHolder(Object value, int flags) {
      super(flags);
      this.value = value;
   }

   @Override
   public final Object get() {
      return this.value;
   }
}
