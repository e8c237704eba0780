/*
 * Forwards each node update to the handler, which must be set before the first update.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LiveBindingHolder extends NodeBase implements NodeCallback {
   public Function1 handler;

   @Override
   public final void onNodeUpdate(LayoutNodeHolder node) {
      this.handler.invoke(node);
   }
}
