package tv.quasalia.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScheduleNotificationIntents {
	public static @NonNull PendingIntent createNotificationIntent(@NonNull final Context context,
			@Nullable final LiveScheduleNotificationReceiver.NotificationData data) {
		final Intent intent = new Intent(context, LiveScheduleNotificationReceiver.class);
		// Null data gives an intent without extras, which is used for cancelling.
		if (null != data) {
			intent.putExtra("user_name", data.getUserName());
			intent.putExtra("start", data.getStart());
		}
		// One fixed request code means only one notification can be pending. FLAG_UPDATE_CURRENT
		// replaces the extras, so a new schedule overwrites the old one.
		return PendingIntent.getBroadcast(context, R.id.request_live_schedule_notification, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
