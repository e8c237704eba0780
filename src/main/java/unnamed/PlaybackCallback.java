/*
 * Recomposition callback that captures the arguments of a render call and replays them when
 * invoked with a Composer, rerunning the render with the same url, offset, listener, modifier,
 * count and mode.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PlaybackCallback implements Function2 {
   public final PlaybackListener listener;
   public final String url;
   public final int flags;
   public final int mode;
   public final Modifier scope;
   public final Integer count;
   public final long offsetMs;

   public PlaybackCallback(String url, long offsetMs, PlaybackListener listener, Modifier scope, Integer count, int flags, int mode) {
      this.url = url;
      this.offsetMs = offsetMs;
      this.listener = listener;
      this.scope = scope;
      this.count = count;
      this.flags = flags;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composeScope = (Composer) composer;
      // Bit 1 is set on the stored flags before they pass through updateChangedFlags; the changed
      // argument of invoke is not used.
      int updatedFlags = ColorResolver.updateChangedFlags(this.flags | 1);
      PreconditionChecks.render(this.url, this.offsetMs, this.listener, this.scope, this.count, composeScope, updatedFlags, this.mode);
      return Unit.INSTANCE;
   }
}
