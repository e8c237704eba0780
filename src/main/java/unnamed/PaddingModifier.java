/*
 * Measures a layout child inset by four padding values, resolving start and end through the layout
 * direction. The child is measured with the padding taken off the constraints. The layout then
 * reports the child's size plus the padding and places the child at the start and top offsets.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class PaddingModifier extends zi8 implements tj6 {
  public xi9 paddingValues;

  @Override
  public final ex7 f(fx7 scope, yw7 measurable, long constraints) {
    float start = paddingValues.b(scope.getLayoutDirection());
    float top = paddingValues.d();
    float end = paddingValues.c(scope.getLayoutDirection());
    float bottom = paddingValues.a();
    if (((if3.a(start, 0.0F) >= 0 ? 1 : 0) & (if3.a(top, 0.0F) >= 0 ? 1 : 0) & (if3.a(end, 0.0F) >= 0 ? 1 : 0)
        & (if3.a(bottom, 0.0F) >= 0 ? 1 : 0)) == 0) {
      tv5.a("Padding must be non-negative");
    }
    int startPx = scope.T(start);
    int horizontal = scope.T(end) + startPx;
    int topPx = scope.T(top);
    int vertical = scope.T(bottom) + topPx;
    kr9 placeable = measurable.Q(u62.i(-horizontal, -vertical, constraints));
    // For example, a 100px child with 8px start and 12px end padding gives 120, which u62.g then
    // fits to the constraints.
    int width = u62.g(placeable.a + horizontal, constraints);
    int height = u62.f(placeable.b + vertical, constraints);
    ex5 placement = new ex5(placeable, startPx, topPx, 2);
    return scope.B(width, height, MapsKt.emptyMap(), placement);
  }
}
