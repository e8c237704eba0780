/*
 * Turns counts, durations, expiry times and schedule timestamps into display text, and checks
 * strings for digits. Every method is static and keeps no state; each date formatter builds a new
 * SimpleDateFormat on every call, using the default locale and time zone. Schedule timestamps are
 * in milliseconds, while durations and expiry times are in seconds.
 */
package tv.quasalia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import tv.quasalia.R;

public class NumberUtils {



    /**
     * Returns the varargs array itself, so a list of ints can be written inline wherever an int[]
     * is needed.
     */
    public static int[] asArray(int... array) {
        return array;
    }



    /**
     * 数字をk/m単位の短い表記にフォーマットする
     *
     * @param number 数字
     * @return 整形された文字列
     */
    public static String format(int number) {
        // Thresholds are checked from largest down, and integer division drops the remainder in
        // the middle band. So 1,234 gives "1.2k", 12,345 gives "12k" and 2,500,000 gives "2.5m".
        // Anything below 1,000, negatives included, is printed as is.
        if (number >= 1_000_000) {
            return String.format("%.1fm", number / 1_000_000f);
        } else if (number >= 10_000) {
            return String.format("%dk", number / 1000);
        } else if (number >= 1_000) {
            return String.format("%.1fk", number / 1_000f);
        }
        return String.format("%d", number);
    }

    /**
     * 総再生時間を60秒未満は秒表記、60秒以上の場合はM:SS形式で表示する
     *
     * @param duration 再生時間(総再生時間、秒で表記)
     * @return 総再生時間の表記文字列
     */
    public static String formatAsCompactDuration(int duration) {
        // Under one minute only the seconds are shown: 45 gives "45" and 125 gives "2:05".
        if (duration < 60) {
            return Integer.toString(duration);
        }
        return formatAsDurationFromElapsed(duration);
    }

    /**
     * 作成時刻から現在までの経過時間をM:SS形式で返す
     *
     * @param sec 作成時刻(UNIX時間、秒)
     * @return 整形された文字列
     */
    public static String formatAsDurationFromCreated(long sec) {
        long current = System.currentTimeMillis() / 1000;
        return formatAsDurationFromElapsed((int) (current - sec));
    }


    @SuppressLint("DefaultLocale")
    public static String formatAsDurationFromElapsed(int elapsed) {
        // Minutes are not wrapped into hours, so 3,725 seconds gives "62:05".
        return String.format("%d:%02d", elapsed / 60, elapsed % 60);
    }


    public static String formatAsExpire(Context context, long expire) {

        long current = System.currentTimeMillis() / 1000;
        long sub = expire - current;
        // Division truncates toward zero, so anything from just under a day past expiry to just
        // under a day ahead gives 0 and the today text. 1.5 days ahead (129,600 seconds) gives 1.
        int value = (int) (sub / 86400L); // 1日の秒数で割る

        if (value < 0) { // マイナス日数の場合
            return context.getString(R.string.season_ticket_status_expired);

        } else if (value == 0) { // 0日の場合
            return context.getString(R.string.season_ticket_expire_today);

        } else if (value == 1) { // 1日の場合
            return context.getString(R.string.season_ticket_expire_tomorrow);

        } else {
            return String.format(context.getString(R.string.season_ticket_expire_day), value);
        }
    }


    public static String formatLiveSchedule(long date) {
        // -1 marks an unset time and yields an empty string; every other value, negatives
        // included, is formatted.
        if (date == -1L) {
            return ("");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("M月d日(E) H:mm");
        return sdf.format(cal.getTime());
    }



    public static String formatLiveScheduleDate(long date) {
        if (date == -1L) {
            return ("");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("M月d日(E)");
        return sdf.format(cal.getTime());

    }


    public static String formatLiveScheduleEnglish(long date) {
        if (date == -1L) {
            return ("");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        int d = cal.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf;
        sdf = makeLiveScheduleEnglishSdf(d);

        return sdf.format(cal.getTime());
    }



    public static String formatLiveScheduleTime(long date) {
        // Unlike formatLiveSchedule, every negative value yields an empty string here.
        if (date < 0) {
            return ("");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        return sdf.format(cal.getTime());

    }

    public static String formatLiveScheduleWithTilde(long date) {

        String schedule = formatLiveSchedule(date);

        if (TextUtils.isEmpty(schedule)) {
            return schedule;
        }

        return schedule + " 〜";
    }


    public static String formatSlashLiveScheduleWithTilde(long date) {
        if (date < 0) {
            return ("");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("M/d(E) H:mm", Locale.getDefault());
        String schedule = sdf.format(cal.getTime());

        if (TextUtils.isEmpty(schedule)) {
            return schedule;
        }

        return schedule + " 〜";
    }


    public static boolean hasNumber(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // Null or empty input gives false; only the ASCII digits 0 to 9 count.
        return string.matches(".*[0-9].*");
    }

    public static SimpleDateFormat makeLiveScheduleEnglishSdf(int d) {

        SimpleDateFormat sdf;
        String suffix = "'th'";
        // Days 11 to 13 keep "th"; other days take their suffix from the last digit. So 1, 21 and
        // 31 get "st", 22 gets "nd" and 23 gets "rd". The suffix is quoted so SimpleDateFormat
        // prints it literally.
        if (d < 11 || d > 13) {

            switch (d % 10) {
                case 1:
                    suffix = "'st'";
                    break;
                case 2:
                    suffix = "'nd'";
                    break;
                case 3:
                    suffix = "'rd'";
                    break;
            }


        }

        sdf = new SimpleDateFormat("H:mm, d" + suffix + " (E) MMM");
        return sdf;
    }


    public static String multipleUnitString(long n) {

        if (n < 1000) {
            return String.valueOf(n);
        }
        String[] unit = {"", "K", "M", "B"};

        // 桁数から単位を決め、小数点以下1桁まで残す
        int idx = Math.min((int) Math.ceil(((int) Math.log10(n) + 1) / 3.0) - 1, 3);

        StringBuilder ret = new StringBuilder(String.valueOf(n));

        int length = ret.length();

        // Keeps the leading digits plus one digit for the decimal place: 12,345 has length 5, and
        // deleting from 5 - 2 = 3 leaves "123", which the next step makes "12.3".
        ret.delete(length - (3 * idx - 1), length);

        ret.insert(ret.length() - 1, ".");


        // A ".0" is dropped, so 1,000 becomes "1.0" and then "1K", and 10,000 becomes "10.0" and
        // then "10K".
        return ret.toString().replace(".0", "") + unit[idx];

    }

}
