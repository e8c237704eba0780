/*
 * Zero-argument callback that reports whether the holder's value is currently set. The value is
 * read at each call, not captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NonNullFieldCheck implements Function0 {
   /**
    * Selects a branch in invoke; any int is accepted.
    */
   public final int index;
   public final ValueHolder4 holder;

   public NonNullFieldCheck(ValueHolder4 holder, int index) {
      this.index = index;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      boolean defaultFallback = false;
      boolean fallback2 = false;
      boolean fallback1 = false;
      boolean fallback0 = false;
      boolean result;
      ValueHolder4 target;
      // Every index, including values outside 0 to 2, runs the same test: true when the holder's
      // value is non-null, false otherwise. The index does not change the answer.
      switch (this.index) {
         case 0:
            target = this.holder;
            if (((ValueHolder4)target).value != null) {
               result = true;
            } else {
               result = fallback0;
            }

            return result;
         case 1:
            target = this.holder;
            if (((ValueHolder4)target).value != null) {
               result = true;
            } else {
               result = fallback1;
            }

            return result;
         case 2:
            target = this.holder;
            if (((ValueHolder4)target).value != null) {
               result = true;
            } else {
               result = fallback2;
            }

            return result;
         default:
            target = this.holder;
            if (((ValueHolder4)target).value != null) {
               result = true;
            } else {
               result = defaultFallback;
            }

            return result;
      }
   }
}
