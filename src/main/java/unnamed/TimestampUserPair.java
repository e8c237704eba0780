/*
 * Immutable pair of a boxed timestamp, which may be null, and a user record.
 */
package unnamed;

public final class TimestampUserPair {
    public final Long timestamp;
    public final UserRecord user;

    public TimestampUserPair(Long timestamp, UserRecord user) {
        this.timestamp = timestamp;
        this.user = user;
    }
}
