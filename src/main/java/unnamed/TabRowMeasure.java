/*
 * Placement block for a tab row built with subcomposition. It places the tabs, already measured,
 * side by side along the top. It then subcomposes the Divider slot and pins each divider to the
 * bottom edge. Last, it subcomposes the Indicator slot and places each indicator at the origin at
 * exactly the row's width and height. Later placements draw above earlier ones, so indicators sit
 * on top of tabs and dividers.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabRowMeasure implements Function1 {
   public final int height;
   public final ArrayList placeables;
   public final ComposableLambda content;
   public final IntHolder density;
   public final ComposableLambda indicatorContent;
   public final ConstraintUtils constraints;
   public final int width;
   public final ArrayList indicators;
   public final SubcomposeScope subcompose;

   public TabRowMeasure(ArrayList placeables, SubcomposeScope subcompose, ComposableLambda content, IntHolder density, ConstraintUtils constraints, int height, ComposableLambda indicatorContent, ArrayList indicators, int width) {
      this.placeables = placeables;
      this.subcompose = subcompose;
      this.content = content;
      this.density = density;
      this.constraints = constraints;
      this.height = height;
      this.indicatorContent = indicatorContent;
      this.indicators = indicators;
      this.width = width;
   }

   @Override
   public final Object invoke(Object receiver) {
      DrawCanvas scope = (DrawCanvas) receiver;
      ArrayList placeables = this.placeables;
      int placeableCount = placeables.size();

      for (int i = 0; i < placeableCount; i++) {
         // Tab i starts at x = density.value × i, a fixed step per tab; with a value of 120, the
         // third tab sits at x = 240.
         DrawCanvas.place(scope, (LinePoint) placeables.get(i), this.density.value * i, 0);
      }

      TabSlot divider = TabSlot.Divider;
      SubcomposeScope subcompose = this.subcompose;
      List dividers = subcompose.subcompose(this.content, divider);
      int dividerCount = dividers.size();
      int height = this.height;

      for (int i = 0; i < dividerCount; i++) {
         LinePoint placeable = ((Measurable) dividers.get(i)).measure(ConstraintUtils.copy(this.constraints.value, 0, 0, 0, 0, 11));
         // Subtracting the divider's height from the row height aligns it to the bottom: a 1-pixel
         // divider in a 48-pixel row lands at y = 47.
         DrawCanvas.place(scope, placeable, 0, height - placeable.height);
      }

      ContentLambda indicatorLambda = new ContentLambda(this.indicatorContent, this.indicators, 4);
      List indicatorMeasurables = subcompose.subcompose(ComposableLambdaKt.composableLambdaInstance(1918742627, true, indicatorLambda), TabSlot.Indicator);
      int indicatorCount = indicatorMeasurables.size();

      for (int i = 0; i < indicatorCount; i++) {
         Measurable measurable = (Measurable) indicatorMeasurables.get(i);
         int width = this.width;
         // Both sizes must be non-negative before building exact constraints, with width as both
         // minimum and maximum width and height as both minimum and maximum height.
         if (!(width >= 0 & height >= 0)) {
            Preconditions2.failIllegalArgument("width and height must be >= 0");
         }

         DrawCanvas.place(scope, measurable.measure(ConstraintsFactory.create(width, width, height, height)), 0, 0);
      }

      return Unit.INSTANCE;
   }
}
