/*
 * Adapts two stored floats and a stored changed mask into a two-argument callback that a Compose
 * composer calls to draw inset content. The int passed in at call time is read but not used. The
 * stored mask, with its lowest bit set, goes through updateChangedFlags instead.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final int changed;
   public final float end;
   public final float top;
   public final int variant;

   public ComposableWrapper(float end, float top, int changed, int variant) {
      this.variant = variant;
      this.end = end;
      this.top = top;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Variant 0 calls drawInsetContent; any other value calls drawInsetContentVariant with the
      // same arguments.
      switch (this.variant) {
         case 0:
            ComposeHelpers.drawInsetContent(this.end, this.top, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            ComposeHelpers.drawInsetContentVariant(this.end, this.top, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
