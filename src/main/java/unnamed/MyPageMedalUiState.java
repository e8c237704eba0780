/*
 * Medal summary built from a total, an expiring amount, an expiry time in epoch seconds and a
 * regional-block flag. The constructor derives display text, int copies and an expiry bucket from
 * the current clock. Equality, hashing and toString use only the four inputs.
 */
package unnamed;

import java.util.Arrays;

import tv.quasalia.util.NumberUtilsKt;

public final class MyPageMedalUiState {
    public final ExpirationStatus expirationStatus;
    public final long expirationTimeTotalMedal;
    public final long expiringTotalMedal;
    public final boolean hasExpiration;
    public final boolean isRegionalBlock;
    public final int totalMedalInt;
    public final String totalMedalText;
    public final long totalMedal;
    public final int expiringMedalInt;

    public MyPageMedalUiState(long totalMedal, long expiringTotalMedal, long expirationTimeTotalMedal, boolean isRegionalBlock) {
        this.isRegionalBlock = isRegionalBlock;
        this.totalMedal = totalMedal;
        this.expiringTotalMedal = expiringTotalMedal;
        this.expirationTimeTotalMedal = expirationTimeTotalMedal;
        // Formats with the default locale's grouping, e.g. 1234567 becomes "1,234,567" under an
        // English locale.
        this.totalMedalText = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(totalMedal)}, 1));
        this.totalMedalInt = NumberUtilsKt.safeToInt(totalMedal);
        this.expiringMedalInt = NumberUtilsKt.safeToInt(expiringTotalMedal);
        // Zero or a negative time means no expiry.
        this.hasExpiration = expirationTimeTotalMedal > 0;
        // Seconds left until expiry, since the clock is converted from milliseconds to seconds
        // before the subtraction.
        long remainingSeconds = expirationTimeTotalMedal - (System.currentTimeMillis() / ((long) 1000));
        // Whole days left pick the bucket: e.g. 90000 seconds is 1 day, giving TOMORROW; 200000 is
        // 2, giving TWO_OR_MORE_DAYS; anything from 0 to 86399 gives TODAY.
        this.expirationStatus = remainingSeconds / 86400 == 0 ? ExpirationStatus.TODAY : remainingSeconds / 86400 == 1 ? ExpirationStatus.TOMORROW : ExpirationStatus.TWO_OR_MORE_DAYS;
    }

    /**
     * Two states built at different times compare equal even if their expirationStatus differs,
     * since derived fields are ignored.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyPageMedalUiState)) {
            return false;
        }
        MyPageMedalUiState otherState = (MyPageMedalUiState) other;
        return this.isRegionalBlock == otherState.isRegionalBlock && this.totalMedal == otherState.totalMedal && this.expiringTotalMedal == otherState.expiringTotalMedal && this.expirationTimeTotalMedal == otherState.expirationTimeTotalMedal;
    }

    public int hashCode() {
        return Long.hashCode(this.expirationTimeTotalMedal) + DataClassHelpers.hashLong(DataClassHelpers.hashLong(Boolean.hashCode(this.isRegionalBlock) * 31, 31, this.totalMedal), 31, this.expiringTotalMedal);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MyPageMedalUiState(isRegionalBlock=");
        sb.append(this.isRegionalBlock);
        sb.append(", totalMedal=");
        sb.append(this.totalMedal);
        DataClassHelpers.appendLongField(sb, ", expiringTotalMedal=", this.expiringTotalMedal, ", expirationTimeTotalMedal=");
        return StringBuilderUtils.appendFinal(this.expirationTimeTotalMedal, ")", sb);
    }
}
