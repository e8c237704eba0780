/*
 * Timer state holding the value at which counting began. Two instances are equal exactly when
 * their startedAt values match, and the hash and the text form come from that same value, so equal
 * states always hash alike.
 */
package unnamed;

public final class CountingState implements TimerState {
    public final long startedAt;

    public CountingState(long startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountingState)) {
            return false;
        }
        return this.startedAt == ((CountingState) o).startedAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.startedAt);
    }

    @Override
    public final String toString() {
        return ContextStringJoiner.join(this.startedAt, "Counting(startedAt=", ")");
    }
}
