/*
 * Handles a click on a media route row by asking the selected group route controller to transfer
 * to that row's route, but only when the group lists the route as a transferable member.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.Collections;

public final class RouteTransferClickListener implements View.OnClickListener {
   public final MediaViewHolder holder;

   public RouteTransferClickListener(MediaViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      MediaViewHolder holder = this.holder;
      RouteInfo route = holder.route;
      // Router state is read only after the calling thread check passes.
      RouterAccess.checkCallingThread();
      RouterState state = RouterAccess.state;
      if (state.selectedController instanceof GroupRouteController) {
         ObjectPair member = state.selectedRoute.findGroupMember(route);
         MemberRouteInfo memberInfo;
         if (member != null && (memberInfo = (MemberRouteInfo) member.first) != null && memberInfo.transferable) {
            ((GroupRouteController) state.selectedController).updateMemberRoutes(Collections.singletonList(route.descriptorId));
         } else {
            Log.w("MediaRouter", "Ignoring attempt to transfer to a non-transferable route.");
         }

         // The cover becomes invisible and the loading bar visible whether or not the transfer
         // request was sent.
         holder.coverImage.setVisibility(4);
         holder.loadingBar.setVisibility(0);
         return;
      }

      // Reached only when the selected controller is not a group route controller, and no views
      // are changed.
      Errors.illegalState("There is no currently selected dynamic group route.");
   }
}
