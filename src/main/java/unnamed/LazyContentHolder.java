/*
 * Serves content that is built on first request, then reused.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyContentHolder extends ContentHolderBase implements ContentSource {
   public final Lazy lazyValue;

   public LazyContentHolder(ContentContainer container, ItemNode resource) {
      super(container, resource);
      HolderLambda initializer = new HolderLambda(this, 20);
      // PUBLICATION mode lets concurrent first calls each run the initializer, but only the first
      // finished value is kept and returned to all callers.
      this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   @Override
   public final ContentValue getContent() {
      return (ResolvedContent)this.lazyValue.getValue();
   }
}
