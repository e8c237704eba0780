/*
 * Builds an int table sized to MappedState's constant count in which index 4 maps to 1 and the
 * rest stay 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
   public static final int[] $SwitchMap$unnamed$MappedState;

   static {
      int[] mapping = new int[MappedState.values().length];
      try {
         mapping[4] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$MappedState = mapping;
   }
}
