/*
 * Captures the arguments of one dispatch call so it can run later as a no-argument function. On
 * invoke it asks the filter for its kind, finds the nearest node of that kind starting from the
 * captured node, and passes that node with every other captured value unchanged to the holder's
 * dispatchToNode, returning Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackInvoker extends BaseLambda implements Function0 {
   public final float distance;
   public final boolean strict;
   public final LayoutNodeHolder holder;
   public final boolean layered;
   public final HitResults results;
   public final long position;
   public final NodeFilter filter;
   public final Modifier.Node node;
   public final int type;

   public PlaybackInvoker(LayoutNodeHolder holder, Modifier.Node node, NodeFilter filter, long position, HitResults results, int type, boolean layered, float distance, boolean strict) {
      super(0);
      this.holder = holder;
      this.node = node;
      this.filter = filter;
      this.position = position;
      this.results = results;
      this.type = type;
      this.layered = layered;
      this.distance = distance;
      this.strict = strict;
   }

   @Override
   public final Object invoke() {
      int kind = this.filter.kind();
      // The lookup happens at invoke time, so it sees the nodes as they are then, not as they were
      // at construction.
      Modifier.Node nearest = NodeUtils.findNearestWithKind(this.node, kind);
      this.holder.dispatchToNode(nearest, this.filter, this.position, this.results, this.type, this.layered, this.distance, this.strict);
      return Unit.INSTANCE;
   }
}
