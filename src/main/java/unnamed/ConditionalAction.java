/*
 * Function0 wrapper that calls the wrapped action only when the flag is true, and always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
   public final Function0 action;
   public final boolean flag;
   public final int kind;

   public ConditionalAction(boolean z, Function0 action, int i) {
      this.kind = i;
      this.flag = z;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // All five branches, including the default, do the same thing, so kind has no effect. For
      // example, kind 3 with flag false returns Unit without calling the action.
      switch(this.kind) {
         case 0:
            if(this.flag) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 1:
            if(this.flag) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 2:
            if(this.flag) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 3:
            if(this.flag) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         default:
            if(this.flag) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
      }
   }
}
