/*
 * Turns a date into a short display string: elapsed text when available, otherwise the full date,
 * the date without its year, or only the time, depending on how close the date is to now. The date
 * and time formatters come from the Context's settings, are created on first use and are kept per
 * instance. The static helpers build a new Format on each call.
 */
package tv.quasalia.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.HashCombiner;

/**
 * 日付をフォーマットして文字列化する機能を提供します。
 */
public class Format {

	private final Context mContext;
	private DateFormat mDateFormat;
	private DateFormat mTimeFormat;

	public Format(final Context context) {
		mContext = context;
	}

	/**
	 * now is passed on to formatAsElapsed. When that yields null or empty text, the date falls
	 * back to formatDateSmart, which compares against the current clock rather than now.
	 */
	public static String formatDateSmartWithElapsed(final Context context, long epochSeconds, final long now) {
		String elapsed = NumberUtilsKt.formatAsElapsed(epochSeconds, context, now);
		if (TextUtils.isEmpty(elapsed)) {
			return formatDateSmart(context, epochSeconds);
		} else {
			return elapsed;
		}
	}

	public static String formatDateSmart(final Context context, final long epochSeconds) {
		Format format = new Format(context);
		// Seconds are converted to milliseconds for Date.
		Date date = new Date(epochSeconds * 1000);
		return format.formatDateSmart(date);
	}

	public DateFormat dateFormat() {
		if (mDateFormat == null) {
			mDateFormat = android.text.format.DateFormat.getDateFormat(mContext);
		}
		return mDateFormat;
	}

	public String formatDate(final Date date) {
		return dateFormat().format(date);
	}

	public String formatDateSmart(final Date date) {
		if (date == null) {
			return null;
		}
		final Calendar calDate = Calendar.getInstance();
		calDate.setTime(date);
		final Calendar now = Calendar.getInstance();
		now.setTime(new Date());

		// A date in another calendar year shows the full date.
		if (now.get(Calendar.YEAR) != calDate.get(Calendar.YEAR)) {
			return dateFormat().format(date);
		}

		// Same year but another day: the year text is removed from the full date and a leading
		// slash is dropped, so a y/M/d pattern leaves only month and day.
		if (now.get(Calendar.MONTH) != calDate.get(Calendar.MONTH) || now.get(Calendar.DATE) != calDate.get(Calendar.DATE)) {
			String year = String.valueOf(calDate.get(Calendar.YEAR));
			String simpleDate = dateFormat().format(date).replace(year, "");
			if (simpleDate.startsWith("/")) {
				return simpleDate.substring(1);
			} else if (simpleDate.endsWith("/")) {
				return HashCombiner.g(1, 0, simpleDate);
			} else {
				return simpleDate;
			}
		}

		// A date on the same day shows only the time.
		return timeFormat().format(date);
	}

	public DateFormat timeFormat() {
		if (mTimeFormat == null) {
			mTimeFormat = android.text.format.DateFormat.getTimeFormat(mContext);
		}
		return mTimeFormat;
	}
}
