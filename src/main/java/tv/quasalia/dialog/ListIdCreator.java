/*
 * Parcelable creator that rebuilds a ListId list type from a parcel holding a single int.
 */
package tv.quasalia.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListIdCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new KaraokeSimpleListDialog.KaraokeListType.ListId(parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new KaraokeSimpleListDialog.KaraokeListType.ListId[size];
   }
}
