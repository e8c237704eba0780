/*
 * Compose restart lambda. When it is called with a composer, it calls ItemListKt.ItemList again
 * with the captured flags, timeout, transform, modifier and items, then returns Unit.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowCollectorAdapter implements Function2 {
   public final long timeoutMillis;
   public final List items;
   public final Modifier source;
   public final Function1 transform;
   public final int flags;

   public FlowCollectorAdapter(int flags, long timeoutMillis, Function1 transform, Modifier source, List items) {
      this.timeoutMillis = timeoutMillis;
      this.items = items;
      this.source = source;
      this.transform = transform;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      ((Integer)changed).getClass();
      // flags | 1 sets the lowest bit before updateChangedFlags adjusts the flags for the restart;
      // for example, captured flags of 6 become 7.
      ItemListKt.ItemList(RecomposeScopeImplKt.updateChangedFlags(flags | 1), timeoutMillis, composer, transform, source, items);
      return Unit.INSTANCE;
   }
}
