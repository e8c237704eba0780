/*
 * Restores a RenewMoviePublishViewModel.Mode from a Parcel by reading its constant name, so the
 * writer must store the name string; an unknown or null name makes valueOf throw.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModeCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.getClass();
      return RenewMoviePublishViewModel.Mode.valueOf(parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new RenewMoviePublishViewModel.Mode[size];
   }
}
