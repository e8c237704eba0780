/*
 * A Compose lambda whose kind picks what to render with the stored Long: kind 0 calls
 * ComposeState.showLabel and every other kind calls ComposeMedalUiUtils.TotalAmountHeader. The
 * changed argument is not read, and each call receives ColorResolver.resolveColor(1) as its flags.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LongArgInvoker implements Function2 {
   public final int kind;
   public final Long value;

   /**
    * The middle int parameter is accepted but not stored.
    */
   public LongArgInvoker(Long value, int ignored, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Long value = this.value;
      Composer composer = (Composer)composerArg;
      switch(kind) {
      case 0: {
         int flags = ColorResolver.resolveColor(1);
         ComposeState.showLabel(value, composer, flags);
         return unit;
      }
      case 1: {
         int flags = ColorResolver.resolveColor(1);
         ComposeMedalUiUtils.TotalAmountHeader(value, composer, flags);
         return unit;
      }
      default: {
         int flags = ColorResolver.resolveColor(1);
         ComposeMedalUiUtils.TotalAmountHeader(value, composer, flags);
         return unit;
      }
      }
   }
}
