/*
 * Defers a conversion of a stored dimension through the captured density, and returns the result
 * boxed as a Float each time it is invoked.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DimenLambda implements Function0 {
   public final int kind;
   public final Density density;
   public final float value;

   public DimenLambda(Density density, float value, int kind) {
      this.kind = kind;
      this.density = density;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      float value = this.value;
      Density density = this.density;
      float result;
      // Both branches make the same call, so the kind value never changes the result.
      switch(kind) {
      case 0:
         result = MagnifierParams.dpToSp(density, value);
         break;
      default:
         result = MagnifierParams.dpToSp(density, value);
         break;
      }
      return Float.valueOf(result);
   }
}
