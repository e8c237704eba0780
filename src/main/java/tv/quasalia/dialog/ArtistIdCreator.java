/*
 * Parcelable creator that rebuilds an ArtistId list type from a parcel holding a single int, the
 * artist id.
 */
package tv.quasalia.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArtistIdCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new KaraokeSimpleListDialog.KaraokeListType.ArtistId(parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new KaraokeSimpleListDialog.KaraokeListType.ArtistId[size];
   }
}
