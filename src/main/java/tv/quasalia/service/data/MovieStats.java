/*
 * Holds three view counts for a movie (total, today and yesterday) and carries them across Android
 * Parcels.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieStats implements Parcelable {

	public final int countView;
	public final int countViewToday;
	public final int countViewYesterday;

	public MovieStats(int countView, int countViewToday, int countViewYesterday) {
		this.countView = countView;
		this.countViewToday = countViewToday;
		this.countViewYesterday = countViewYesterday;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in this order and read back in the same order below. Reordering
		// either side without the other scrambles the counts.
		dest.writeInt(this.countView);
		dest.writeInt(this.countViewToday);
		dest.writeInt(this.countViewYesterday);
	}

	protected MovieStats(Parcel in) {
		this.countView = in.readInt();
		this.countViewToday = in.readInt();
		this.countViewYesterday = in.readInt();
	}

	/**
	 * Required by the Parcelable framework to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<MovieStats> CREATOR = new Parcelable.Creator<MovieStats>() {
		@Override
		public MovieStats createFromParcel(Parcel source) {
			return new MovieStats(source);
		}

		@Override
		public MovieStats[] newArray(int size) {
			return new MovieStats[size];
		}
	};
}
