/*
 * A value key naming a live archive by user id and live session id; two keys are equal exactly
 * when both ids match.
 */
package unnamed;

public final class TransitionLiveArchiveKey implements LiveArchiveKey {

    public final long userId;

    public final long liveSessionId;

    public TransitionLiveArchiveKey(long userId, long liveSessionId) {
        this.userId = userId;
        this.liveSessionId = liveSessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionLiveArchiveKey)) {
            return false;
        }
        TransitionLiveArchiveKey other = (TransitionLiveArchiveKey) obj;
        return this.userId == other.userId && this.liveSessionId == other.liveSessionId;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: userId 1 and liveSessionId 2 give 1 * 31 + 2 = 33.
        return (Long.hashCode(this.userId) * 31) + Long.hashCode(this.liveSessionId);
    }

    @Override
    public final String toString() {
        // The printed label is TransitionLiveArchive, not the class name, e.g.
        // TransitionLiveArchive(userId=1, liveSessionId=2).
        StringBuilder builder = new StringBuilder("TransitionLiveArchive(userId=");
        builder.append(this.userId);
        builder.append(", liveSessionId=");
        builder.append(this.liveSessionId);
        builder.append(')');
        return builder.toString();
    }
}
