/*
 * Rebuilds an EventResultListViewModel.ResponseData from a Parcel, reading in order an event
 * count, that many EventResult entries, an int for hasNext where any non-zero value means true,
 * and a long, so the writer must use the same order.
 */
package tv.quasalia.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.quasalia.service.data.EventResult;

import unnamed.ParcelUtils;

public final class ResponseDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.getClass();
      int size = parcel.readInt();
      ArrayList list = new ArrayList(size);
      boolean hasNext = false;

      // Each step reads one EventResult into the list and returns the next index
      for (int index = 0; index != size; index = ParcelUtils.addFromParcel(EventResult.CREATOR, parcel, list, index, 1)) {
      }

      if (parcel.readInt() != 0) {
         hasNext = true;
      }

      return new EventResultListViewModel.ResponseData(list, hasNext, parcel.readLong());
   }

   @Override
   public final Object[] newArray(int size) {
      return new EventResultListViewModel.ResponseData[size];
   }
}
