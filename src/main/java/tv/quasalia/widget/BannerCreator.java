/*
 * Parcelable creator that rebuilds banner ranking items from a parcel and allocates typed banner
 * arrays; parcel.getClass() fails at once on a null parcel.
 */
package tv.quasalia.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class BannerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new TeamRankingListView.Item.Banner(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TeamRankingListView.Item.Banner[size];
    }
}
