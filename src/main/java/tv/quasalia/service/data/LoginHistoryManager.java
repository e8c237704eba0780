/*
 * Keeps a list of login timestamps in app preferences and counts how many consecutive periods the
 * user has logged in. notifyLoggedIn records the current time in milliseconds. updateLoginHistory
 * loads the list for the flavor's storage unit, replaces the newest entry if it falls in the same
 * calendar period, puts the new time at index 0, trims the tail, and stores the list back as JSON
 * through the Moshi adapter built in the static block. The list is therefore newest first, which
 * getContinuousLoginCount relies on. getFlavor returns Release, so the short overloads use daily
 * storage, a one-day gap and at most 30 entries.
 */
package tv.quasalia.service.data;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.HashCombiner;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

public class LoginHistoryManager {
    /**
     * Assigned in the static initializer; it is a raw type, so results of fromJson are cast
     * unchecked.
     */
    private static final JsonAdapter mJsonAdapter;

    /**
     * Unit times offset is the largest gap between neighbouring logins that still counts as
     * continuous. unitLoginHistory selects both the preference slot and the calendar field used to
     * merge entries, and limitLoginHistory caps the list length. Release allows a 1-day gap and 30
     * entries; Debug allows 10 minutes and 1000 entries.
     */
    public enum Flavor {
        Debug(TimeUnit.MINUTES, 10, TimeUnit.MINUTES, 1000),
        Release(TimeUnit.DAYS, 1, TimeUnit.DAYS, 30);

        public final TimeUnit unitReviewInterval;
        public final int offsetReviewInterval;
        public final TimeUnit unitLoginHistory;
        public final int limitLoginHistory;

        Flavor(TimeUnit unitReviewInterval, int offsetReviewInterval, TimeUnit unitLoginHistory, int limitLoginHistory) {
            this.unitReviewInterval = unitReviewInterval;
            this.offsetReviewInterval = offsetReviewInterval;
            this.unitLoginHistory = unitLoginHistory;
            this.limitLoginHistory = limitLoginHistory;
        }
    }

    public static Flavor getFlavor() {
        return Flavor.Release;
    }

    public static int getContinuousLoginCount(Context context) {
        return getContinuousLoginCount(context, getFlavor());
    }

    private static void updateLoginHistory(Context context, long time, TimeUnit unit) {
        updateLoginHistory(context, time, unit, getFlavor());
    }

    public static String historiesToString(Context context) {
        return historiesToString(loadLoginHistories(context, getFlavor().unitLoginHistory), getFlavor().unitLoginHistory);
    }

    /**
     * Each entry becomes its age from now in unit, truncated by TimeUnit.convert, followed by that
     * unit's suffix and a space. Units other than MINUTES, HOURS and DAYS get no suffix. With
     * DAYS, entries 36 and 80 hours old give "1日前 3日前 ".
     */
    public static String historiesToString(ArrayList<Long> histories, TimeUnit unit) {
        if (histories == null) return "null";

        String prefix = "";
        switch (unit) {
            case MINUTES:
                prefix = "分前 ";
                break;
            case HOURS:
                prefix = "時間前 ";
                break;
            case DAYS:
                prefix = "日前 ";
                break;
        }

        StringBuilder strings = new StringBuilder();
        for (int i = 0; i < histories.size(); ++i) {
            long m = unit.convert(System.currentTimeMillis() - histories.get(i), TimeUnit.MILLISECONDS);
            strings.append(m).append(prefix);
        }
        return HashCombiner.concat3("[", strings.toString(), "]");
    }

    /**
     * The count starts at 1 for the newest entry and grows while each older entry lies within the
     * review interval of the one before it; the first larger gap ends the loop. The newest entry
     * is never compared with the current time. For example, in Release, entries on days 10, 9, 8
     * and 5 have gaps of 1, 1 and 3 days, so the result is 3.
     */
    public static int getContinuousLoginCount(Context context, Flavor flavor) {
        ArrayList<Long> loginHistories = loadLoginHistories(context, flavor.unitLoginHistory);
        if (loginHistories == null || loginHistories.isEmpty()) return 0;

        int continuousLoginCount = 1;
        long last = loginHistories.get(0);
        for (int i = 1;
             i < loginHistories.size()
                     && (last - loginHistories.get(i) <= (flavor.offsetReviewInterval * flavor.unitReviewInterval.toMillis(1)));
             ++i) {
            ++continuousLoginCount;
            last = loginHistories.get(i);
        }

        return continuousLoginCount;
    }

    private static void updateLoginHistory(Context context, long time, TimeUnit unit, Flavor flavor) {
        ArrayList<Long> stamps = loadLoginHistories(context, flavor.unitLoginHistory);
        // A null list means an unsupported unit, and the update is skipped.
        if (stamps == null) return;

        // This Calendar field defines "same period". For DAYS it is the day of month, and it is
        // compared on its own.
        int field = Calendar.MINUTE;
        switch (flavor.unitLoginHistory) {
            case MINUTES:
                field = Calendar.MINUTE;
                break;
            case HOURS:
                field = Calendar.HOUR_OF_DAY;
                break;
            case DAYS:
                field = Calendar.DATE;
                break;
            default:
                return;
        }

        if (stamps.size() > 0) {
            // 最新のログイン履歴と今回のログイン履歴が同じ期間の時は、
            // 最新のログイン履歴を無しにする
            long t = stamps.get(0);
            Calendar flavorCal = Calendar.getInstance();
            // Both values are converted from unit to milliseconds. notifyLoggedIn passes
            // MILLISECONDS, so the conversion leaves them unchanged.
            flavorCal.setTimeInMillis(TimeUnit.MILLISECONDS.convert(t, unit));
            int flavorTime = flavorCal.get(field);

            Calendar timeCal = Calendar.getInstance();
            timeCal.setTimeInMillis(TimeUnit.MILLISECONDS.convert(time, unit));
            int timeTime = timeCal.get(field);

            if (flavorTime == timeTime) {
                stamps.remove(0);
            }
        }

        // The newest time goes to index 0 and the oldest are cut from the tail, so the stored list
        // never exceeds limitLoginHistory entries.
        stamps.add(0, time);
        while (stamps.size() > flavor.limitLoginHistory) {
            stamps.remove(stamps.size() - 1);
        }
        storeLoginHistories(context, stamps, flavor.unitLoginHistory);
    }

    /**
     * A parse failure yields an empty list instead of an exception. The result is copied into a
     * new ArrayList so callers can insert and remove items.
     */
    private static ArrayList<Long> jsonToArrayList(String json) {
        List<Long> value;
        try {
            value = (List<Long>) mJsonAdapter.fromJson(json);
        } catch (Exception e) {
            value = Collections.emptyList();
        }
        return new ArrayList<>(value);
    }

    /**
     * Each unit has its own preference slot. Any other unit returns null, and an unset or empty
     * preference returns an empty list.
     */
    public static ArrayList<Long> loadLoginHistories(Context context, TimeUnit unit) {
        String json;
        switch (unit) {
            case MINUTES:
                json = AppPreferences.Companion.getInstance(context).getLoginHistoriesMinutely();
                break;
            case HOURS:
                json = AppPreferences.Companion.getInstance(context).getLoginHistoriesHourly();
                break;
            case DAYS:
                json = AppPreferences.Companion.getInstance(context).getLoginHistoriesDaily();
                break;
            default:
                return null;
        }
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return jsonToArrayList(json);
    }

    /**
     * Serialises the whole list and overwrites the slot for unit. Other units are ignored and
     * nothing is stored.
     */
    public static void storeLoginHistories(Context context, ArrayList<Long> histories, TimeUnit unit) {
        switch (unit) {
            case MINUTES:
                AppPreferences.Companion.getInstance(context).setLoginHistoriesMinutely(mJsonAdapter.toJson(histories));
                break;
            case HOURS:
                AppPreferences.Companion.getInstance(context).setLoginHistoriesHourly(mJsonAdapter.toJson(histories));
                break;
            case DAYS:
                AppPreferences.Companion.getInstance(context).setLoginHistoriesDaily(mJsonAdapter.toJson(histories));
                break;
        }
    }

    /**
     * Called on each login; it passes the current wall-clock time in milliseconds to the Release
     * update.
     */
    public static void notifyLoggedIn(Context context) {
        updateLoginHistory(context, System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    static {
        // JSON adapter for List<Long>
        Moshi.Builder builder = new Moshi.Builder();
        mJsonAdapter = builder.build().adapter(Types.newParameterizedType(List.class, Long.class), Util.NO_ANNOTATIONS, null);
    }
}
