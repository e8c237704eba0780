/*
 * Rebuilds NotificationData from a Parcel by reading the user id, the user name and the start time
 * in that order, and the writer must use the same order.
 */
package tv.quasalia.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationDataCreator implements Parcelable.Creator<LiveScheduleNotificationReceiver.NotificationData> {
	@Override
	public LiveScheduleNotificationReceiver.NotificationData createFromParcel(final Parcel source) {
		long userId = source.readLong();
		String userName = source.readString();
		// Replaces a null name with an empty string before construction.
		if (null==userName) {
			userName = "";
		}
		long startTime = source.readLong();
		return new LiveScheduleNotificationReceiver.NotificationData(userId, startTime, userName);
	}

	@Override
	public LiveScheduleNotificationReceiver.NotificationData[] newArray(final int size) {
		return new LiveScheduleNotificationReceiver.NotificationData[size];
	}
}
