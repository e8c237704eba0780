/*
 * Click handler for the player controller's seek buttons. Action 0 seeks back and any other action
 * seeks forward, each reading the controller's current player at click time.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.official.OfficialPlayerControllerView;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.Player;

public final class PlayerClickListener implements View.OnClickListener {
   public final int actionId;
   public final OfficialPlayerControllerView controller;

   public PlayerClickListener(OfficialPlayerControllerView controller, int actionId) {
      this.actionId = actionId;
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      atStart: {
         switch (this.actionId) {
            case 0:
               OfficialPlayerControllerView.Companion flags = OfficialPlayerControllerView.Companion;
               Player player = this.controller.getPlayer();
               // At position 0 the click does nothing. A null player also falls through, but the
               // second lookup then returns null as well, so no seek happens.
               if (player != null && player.getCurrentPosition() == 0L) {
                  break atStart;
               }

               Player current = this.controller.getPlayer();
               if (current != null) {
                  current.seekBack();
               }
               break;
            default:
               OfficialPlayerControllerView.Companion defaultFlags = OfficialPlayerControllerView.Companion;
               Player activePlayer = this.controller.getPlayer();
               Boolean atEnd;
               if (activePlayer != null) {
                  atEnd = Boolean.valueOf(activePlayer.getCurrentPosition() >= activePlayer.getDuration());
               } else {
                  atEnd = null;
               }

               // Comparing with FALSE, instead of unboxing, treats a missing player (null) like
               // reaching the end: no seek. Example: position 12000 with duration 12000 gives
               // true, so nothing happens; position 3000 of 12000 seeks forward.
               if (Intrinsics.areEqual(atEnd, Boolean.FALSE)) {
                  Player target = this.controller.getPlayer();
                  if (target != null) {
                     target.seekForward();
                  }
               }
         }
      }

   }
}
