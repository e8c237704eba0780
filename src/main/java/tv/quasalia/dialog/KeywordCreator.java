/*
 * Parcelable creator that rebuilds a Keyword list type by reading an int flag, where any non-zero
 * value means true, then the keyword string, in that order.
 */
package tv.quasalia.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeywordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean flag = parcel.readInt() != 0;

      return new KaraokeSimpleListDialog.KaraokeListType.Keyword(flag, parcel.readString());
   }


   @Override
   public final Object[] newArray(int size) {
      return new KaraokeSimpleListDialog.KaraokeListType.Keyword[size];
   }
}
