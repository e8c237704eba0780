/*
 * A key of two ids, userId and myUserId, equal only when both match, printed as
 * CurrentMonth(userId=..., myUserId=...).
 */
package unnamed;

public final class UserMonthKey implements PeriodKey {
    public final long userId;
    public final long myUserId;

    public UserMonthKey(long userId, long myUserId) {
        this.userId = userId;
        this.myUserId = myUserId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMonthKey)) {
            return false;
        }
        UserMonthKey other = (UserMonthKey) obj;
        return this.userId == other.userId && this.myUserId == other.myUserId;
    }

    /**
     * 31 * hash(userId) + hash(myUserId); for example, userId 1 with myUserId 2 gives 31 + 2 = 33,
     * while swapping them gives 62 + 1 = 63.
     */
    public final int hashCode() {
        return Long.hashCode(this.myUserId) + (Long.hashCode(this.userId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = FragmentEffectUtils.newBuilderWithLongAndStrings(this.userId, "CurrentMonth(userId=", ", myUserId=");
        return HashCombiner.finishWithLong(this.myUserId, ")", builder);
    }
}
