package unnamed;

import kotlin.jvm.functions.Function0;

public final class DimenLambda implements Function0 {
   public final int kind;
   public final DensityScope density;
   public final float value;

   public DimenLambda(DensityScope density, float value, int kind) {
      this.kind = kind;
      this.density = density;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      float value = this.value;
      DensityScope density = this.density;
      float result;
      // Both kinds convert the same way, so kind never changes the result, which is returned boxed
      // as a Float.
      switch(kind) {
      case 0:
         result = density.toPx(value);
         break;
      default:
         result = density.toPx(value);
         break;
      }
      return Float.valueOf(result);
   }
}
