/*
 * Playback event for a skip in one direction. Two events are equal exactly when their isForward
 * flags match, and the hash is Boolean.hashCode of that flag.
 */
package unnamed;

public final class SkipEvent extends PlaybackEvent {
    public final boolean isForward;

    public SkipEvent(boolean isForward) {
        super();
        this.isForward = isForward;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkipEvent)) {
            return false;
        }
        return this.isForward == ((SkipEvent) obj).isForward;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isForward);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Skip(isForward=");
        stringBuilder.append(this.isForward);
        stringBuilder.append(')');
        // Prints Skip(isForward=true) for a forward skip; the label differs from the class name.
        return stringBuilder.toString();
    }
}
