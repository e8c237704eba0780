/*
 * Value key for a user id: equality and hash depend only on userId, and toString joins it into a
 * fixed text.
 */
package unnamed;

public final class UserIdKey implements TransitionTarget {

    public final long userId;

    public UserIdKey(long userId) {
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdKey)) {
            return false;
        }
        final UserIdKey userIdKey = (UserIdKey)obj;
        // Keys with the same userId are equal and hash alike, so they collapse to one entry in
        // hashed collections.
        return this.userId == userIdKey.userId;
    }

    public final int hashCode() {
        return Long.hashCode(this.userId);
    }

    public final String toString() {
        return ContextStringJoiner.join(this.userId, "TransitionLiveArchiveList(userId=", ")");
    }
}
