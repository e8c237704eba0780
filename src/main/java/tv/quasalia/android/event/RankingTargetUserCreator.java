/*
 * Rebuilds RankingTargetUser objects from a Parcel by reading a long, three ints, a rank name and
 * two longs, in that order. This order must match the order in which the fields were written.
 */
package tv.quasalia.android.event;

import android.os.Parcel;
import android.os.Parcelable;

import tv.quasalia.android.event.EventUserRankingFragment.RankingTargetUser;
import tv.quasalia.service.data.streamerrank.StreamerRank;

public final class RankingTargetUserCreator implements Parcelable.Creator<RankingTargetUser> {
    @Override
    public RankingTargetUser createFromParcel(Parcel in) {
        // StreamerRank.valueOf throws when the parcelled string is not an exact constant name.
        return new RankingTargetUser(in.readLong(), in.readInt(), in.readInt(), in.readInt(), StreamerRank.valueOf(in.readString()), in.readLong(), in.readLong());
    }

    @Override
    public RankingTargetUser[] newArray(int size) {
        return new RankingTargetUser[size];
    }
}
