/*
 * Groups a fixed enabled flag with an AtomicReference that starts at null and a Compose float
 * state that starts at 0; no code here reads or updates them after construction.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagHolder {
   public final AtomicReference listenerRef;
   public final boolean enabled;
   public final MutableState state;

   public FlagHolder(boolean enabled) {
      this.enabled = enabled;
      this.listenerRef = new AtomicReference((Object)null);
      this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
   }
}
