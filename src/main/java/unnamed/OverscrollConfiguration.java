/*
 * A value holder for a glow color and a draw padding, both fixed by the no-arg constructor, with
 * equals, hashCode and toString built from those two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OverscrollConfiguration {
   public final long glowColor;
   public final zi9 drawPadding;

   public OverscrollConfiguration() {
      // Both values are set here and the fields are final, so every instance starts with the same
      // color and padding and keeps them.
      long color = a3d.g(4284900966L);
      zi9 padding = UiBuilders.zeroPadding(0.0F, 0.0F, 3);
      this.glowColor = color;
      this.drawPadding = padding;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Requires exactly this class, and a null argument is never equal. After that, the color
         // is compared with equalsColor and the padding with Intrinsics.areEqual.
         if (!OverscrollConfiguration.class.equals(otherClass)) {
            return false;
         } else {
            OverscrollConfiguration config = (OverscrollConfiguration)other;
            if (!ColorValue.equalsColor(this.glowColor, config.glowColor)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.drawPadding, config.drawPadding);
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int ignored = ColorValue.i;
      // Combines the two fields as 31 * Long.hashCode(glowColor) + drawPadding.hashCode(), which
      // covers the same two fields that equals compares.
      int colorHash = Long.hashCode(this.glowColor) * 31;
      return this.drawPadding.hashCode() + colorHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OverscrollConfiguration(glowColor=");
      // StringBuilders.append receives the color and the next label; the padding and the closing
      // parenthesis follow.
      StringBuilders.append(this.glowColor, ", drawPadding=", builder);
      builder.append(this.drawPadding);
      builder.append(')');
      return builder.toString();
   }
}
