/*
 * Transition event naming a live archive by user id and live session id. It behaves as a value
 * object whose equality compares both ids and whose hash combines them.
 */
package unnamed;

public final class TransitionLiveArchive implements TransitionEvent {
    public final long userId;
    public final long liveSessionId;

    public TransitionLiveArchive(long userId, long liveSessionId) {
        super();
        this.userId = userId;
        this.liveSessionId = liveSessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionLiveArchive)) {
            return false;
        }
        TransitionLiveArchive other = (TransitionLiveArchive) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (this.liveSessionId != other.liveSessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: userId 1 and liveSessionId 2 give 1 * 31 + 2 = 33. Long.hashCode folds the high
        // and low 32 bits, and the int arithmetic may wrap around.
        return (Long.hashCode(this.userId) * 31) + Long.hashCode(this.liveSessionId);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransitionLiveArchive(userId=");
        stringBuilder.append(this.userId);
        stringBuilder.append(", liveSessionId=");
        stringBuilder.append(this.liveSessionId);
        stringBuilder.append(')');
        // Produces, for example, TransitionLiveArchive(userId=1, liveSessionId=2).
        return stringBuilder.toString();
    }
}
