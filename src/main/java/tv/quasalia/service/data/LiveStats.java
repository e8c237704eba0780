/*
 * Holds two live counters, a total score and a total visitor count, and carries them across
 * Android Parcels.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStats implements Parcelable {

	public final int scoreTotal;
	public final int countVisitorTotal;

	public LiveStats(int scoreTotal, int countVisitorTotal) {
		this.scoreTotal = scoreTotal;
		this.countVisitorTotal = countVisitorTotal;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor, or the two
		// values swap.
		dest.writeInt(scoreTotal);
		dest.writeInt(countVisitorTotal);
	}

	protected LiveStats(Parcel in) {
		scoreTotal = in.readInt();
		countVisitorTotal = in.readInt();
	}

	/**
	 * Required by the Parcelable framework to rebuild instances and arrays.
	 */
	public static final Parcelable.Creator<LiveStats> CREATOR = new Parcelable.Creator<LiveStats>() {
		@Override
		public LiveStats createFromParcel(Parcel in) {
			return new LiveStats(in);
		}

		@Override
		public LiveStats[] newArray(int size) {
			return new LiveStats[size];
		}
	};
}
