/*
 * Function0 that tests the bounds of a ScrollState3. Kind 0 is true while the current value is
 * below the maximum, and any other kind is true while the current value is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CountCheck implements Function0 {
   public final ScrollState3 state;
   public final int kind;

   public CountCheck(ScrollState3 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return this.state.currentState.getIntValue() < this.state.maxState.getIntValue() ? true : false;
         default:
            return this.state.currentState.getIntValue() > 0 ? true : false;
      }
   }
}
