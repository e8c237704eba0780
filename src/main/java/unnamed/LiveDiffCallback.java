/*
 * Compares two KindLive entries: A tests whether they have the same session id, and z tests
 * whether seven of their live fields are unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.HomeLiveResponse;

public final class LiveDiffCallback extends bz {
   /**
    * Both arguments must be KindLive, or the casts throw ClassCastException.
    */
   @Override
   public final boolean z(Object oldObject, Object newObject) {
      HomeLiveResponse.KindLive oldItem = (HomeLiveResponse.KindLive)oldObject;
      HomeLiveResponse.KindLive newItem = (HomeLiveResponse.KindLive)newObject;
      boolean same;
      // Intrinsics.areEqual counts two nulls as equal, and displayPoint is compared with ==. Any
      // field not listed here is ignored, so a change to such a field alone still leaves z true.
      if (Intrinsics.areEqual(oldItem.getLive().ad, newItem.getLive().ad)
              && Intrinsics.areEqual(oldItem.getLive().meta.eventThumbnail, newItem
              .getLive().meta.eventThumbnail)
              && Intrinsics.areEqual(oldItem.getLive().user.name, newItem.getLive()
              .user.name)
              && Intrinsics.areEqual(oldItem.getLive().user.profileImagePath, newItem
              .getLive().user.profileImagePath)
              && Intrinsics.areEqual(oldItem.getLive().room.getTitle(), newItem.getLive()
              .room.getTitle())
              && oldItem.getLive().room.getDisplayPoint()
              == newItem.getLive().room.getDisplayPoint()
              && Intrinsics.areEqual(oldItem.getLive().collabBattle, newItem.getLive().collabBattle)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   /**
    * Both arguments are cast to KindLive as in z.
    */
   @Override
   public final boolean A(Object oldObject, Object newObject) {
      HomeLiveResponse.KindLive oldItem = (HomeLiveResponse.KindLive)oldObject;
      HomeLiveResponse.KindLive newItem = (HomeLiveResponse.KindLive)newObject;
      // Equal session ids mean the same entry, even when every other field differs.
      return oldItem.getLive().getSessionId() == newItem.getLive().getSessionId();
   }
}
