/*
 * Schedules and cancels a one-shot AlarmManager reminder for a live schedule and records in app
 * preferences whether a reminder is reserved. scheduleNotificationAtHour sets the alarm and then
 * the isLiveScheduleReserved flag, sending an analytics log only if the flag was false before.
 * cancelNotification removes the matching alarm and clears the flag, so the next scheduling logs
 * again.
 */
package tv.quasalia.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Calendar;

import tv.quasalia.service.log.SendLiveScheduleNotificationLog;

import unnamed.AnalyticsLogger;
import unnamed.AppPreferences;
import unnamed.DialogShape;
import unnamed.ContextHolder;
import unnamed.LazyValue;
import unnamed.ValueFactory;
import kotlin.reflect.KProperty;

public abstract class LiveScheduleAlarms {
	public static final LazyValue settingsProvider;

	static {
		final ValueFactory factory = new ValueFactory(28);
		settingsProvider = new LazyValue(factory);
	}

	public static void cancelNotification(final @NonNull Context context) {
		final AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// Removes any alarm whose PendingIntent matches this one, which is built with no data and
		// a zero time.
		final PendingIntent pendingIntent = LiveScheduleReminderIntent.create(context, null, 0L);
		alarmManager.cancel(pendingIntent);

		AppPreferences.companion.get(context).isLiveScheduleReserved
				.setValue(AppPreferences.properties[25], false);
	}

	public static void scheduleNotificationAtHour(@NonNull final Context context,
			@NonNull final LiveScheduleNotificationReceiver.NotificationData data, final int hour) {
		// Hours outside 0 to 23 return without setting an alarm or touching the flag.
		if (hour < 0 || hour > 23) {
			return;
		}

		final Calendar calendar = Calendar.getInstance();
		// The start is in seconds, so it is scaled to milliseconds. Only the hour of day is then
		// replaced, keeping the date, minutes and seconds: a start at 20:30 with hour 9 gives
		// 09:30 on the same day.
		calendar.setTimeInMillis(data.getStart() * 1000L);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		long triggerAtMillis = calendar.getTimeInMillis();

		final PendingIntent pendingIntent = LiveScheduleReminderIntent.create(context, data, triggerAtMillis);
		final AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);

		final DialogShape preferences = AppPreferences.companion;
		final ContextHolder scheduled = preferences.get(context).isLiveScheduleReserved;
		final KProperty[] properties = AppPreferences.properties;
		// The log is sent only when no notification was scheduled before
		if (!scheduled.getValue(properties[25])) {
			AnalyticsLogger.send(new SendLiveScheduleNotificationLog());
		}
		preferences.get(context).isLiveScheduleReserved.setValue(properties[25], true);
	}
}
