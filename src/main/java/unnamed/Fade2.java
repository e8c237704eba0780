/*
 * Holds an animation specification together with a fixed alpha of 0.0. Equality, hashing and the
 * text form are all built from that specification plus the constant alpha.
 */
package unnamed;

public final class Fade2 {
   public final AnimationSpecification animationSpec;

   public Fade2(AnimationSpecification animationSpec) {
      super();
      this.animationSpec = animationSpec;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Fade2)) {
         return false;
      } else {
         Fade2 fade = (Fade2)other;
         // The alpha term compares two constants and always passes, so two instances are equal
         // exactly when their animation specifications match under RuntimeChecks.areEqual.
         return Float.compare(0.0F, 0.0F) == 0 && RuntimeChecks.areEqual(this.animationSpec, fade.animationSpec);
      }
   }

   @Override
   public int hashCode() {
      // Calls hashCode on animationSpec directly, so a null specification throws
      // NullPointerException here.
      return this.animationSpec.hashCode() + Float.hashCode(0.0F) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Fade(alpha=0.0, animationSpec=");
      builder.append(this.animationSpec);
      builder.append(')');
      return builder.toString();
   }
}
