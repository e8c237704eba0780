/*
 * Factory for scroll state: each invoke returns a new LazyListState starting at item index id with
 * scroll offset 0.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public final class OpProvider implements Function0 {
   public final int id;

   public OpProvider(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      LazyListState repository = new LazyListState(this.id, 0);
      return repository;
   }
}
