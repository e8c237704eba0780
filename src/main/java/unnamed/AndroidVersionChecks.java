/*
 * Static helpers that compare the running platform against API levels and preview codenames.
 * isAtLeastS combines the numeric SDK_INT with isCodenameAtLeast, so preview builds of the next
 * release also count.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidVersionChecks {
    /**
     * Assigned 0 in the static block and never changed, so it always reads 0.
     */
    public static final int featureLevel;

    static {
        featureLevel = 0;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            ProtoEnum2.whenApi(30);
        }
        if (i >= 30) {
            ProtoEnum2.whenApi(31);
        }
        if (i >= 30) {
            ProtoEnum2.whenApi(33);
        }
        if (i >= 30) {
            ProtoEnum2.whenApi(1000000);
        }
    }

    public static final boolean isCodenameAtLeast(String str) {
        String str2 = Build.VERSION.CODENAME;
        // Fails fast if the build reports no codename.
        str2.getClass();
        // Release builds report "REL", and then no preview codename can match, so the method
        // returns false.
        if (!"REL".equals(str2)) {
            Locale locale = Locale.ROOT;
            Integer num = null;
            // Only "BAKLAVA" gets a rank (0). Any other codename stays unranked and falls back to
            // a plain string comparison.
            Integer num2 = str2.toUpperCase(locale).equals("BAKLAVA") ? 0 : null;
            if (str.toUpperCase(locale).equals("BAKLAVA")) {
                num = 0;
            }
            // If both names are ranked, compare the ranks. If exactly one is ranked, it passes
            // only when the device codename is the ranked one. Otherwise compare the uppercased
            // names: device "S" against "S" gives 0 and passes, while "R" against "S" is below
            // zero and fails.
            if (!(num2 == null || num == null)) {
                if (num2.intValue() < num.intValue()) {
                    return false;
                }
            } else if (num2 != null || num != null) {
                if (num2 == null) {
                    return false;
                }
            } else if (str2.toUpperCase(locale).compareTo(str.toUpperCase(locale)) < 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * True on SDK 31 or higher, or on SDK 30 when the preview codename sorts at or after "S".
     */
    public static final boolean isAtLeastS() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 31 || (i >= 30 && isCodenameAtLeast("S"))) {
            return true;
        }
        return false;
    }
}
