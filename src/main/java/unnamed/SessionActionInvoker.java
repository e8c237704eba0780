/*
 * Composable lambda that renders noticeBanner with the stored modifier and LivegameUiState and
 * returns Unit. Both switch branches make the same call, so classId does not change the output.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SessionActionInvoker implements Function2 {
   public final int classId;
   public final Modifier handler;
   public final LivegameUiState scope;

   public SessionActionInvoker(Modifier handler, LivegameUiState scope, int value, int classId) {
      this.classId = classId;
      this.handler = handler;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object composer, Object updateChangedFlagsI) {
      int value = this.classId;
      Unit unit = Unit.INSTANCE;
      LivegameUiState scope = this.scope;
      Modifier handler = this.handler;
      Composer composer2 = (Composer) composer;
      ((Integer) updateChangedFlagsI).getClass();
      switch (value) {
         case 0:
            ComposeUiUtils2.noticeBanner(handler, scope, composer2, ColorResolver.updateBits(1));
            return unit;
         default:
            ComposeUiUtils2.noticeBanner(handler, scope, composer2, ColorResolver.updateBits(1));
            return unit;
      }
   }
}
