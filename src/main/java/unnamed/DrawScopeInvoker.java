/*
 * A no-argument lambda that replays a captured scroll request. Every argument except the target
 * node is fixed at construction, and the node is looked up when invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawScopeInvoker extends LambdaBase implements Function0 {
   public final LayoutNodeHolder owner;
   public final ScrollState state;
   public final ModifierNodeBase modifier;
   public final float fraction;
   public final Direction direction;
   public final boolean reverse;
   public final int index;
   public final long position;

   public DrawScopeInvoker(LayoutNodeHolder owner, ModifierNodeBase modifier, ScrollState state, long position, Direction direction, int index, boolean reverse, float fraction) {
      super(0);
      this.owner = owner;
      this.modifier = modifier;
      this.state = state;
      this.position = position;
      this.direction = direction;
      this.index = index;
      this.reverse = reverse;
      this.fraction = fraction;
   }

   @Override
   public final Object invoke() {
      // The item count is read when the lambda runs, so the node search uses the state's current
      // count rather than the count when the lambda was made.
      int itemCount = this.state.getItemCount();
      ModifierNodeBase node = ComposeUtils3.findNearestWithKind(this.modifier, itemCount);
      float fraction = this.fraction;
      this.owner.performScroll(node, this.state, this.position, this.direction, this.index, this.reverse, fraction, false);
      return Unit.INSTANCE;
   }
}
