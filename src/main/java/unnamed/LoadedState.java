/*
 * Immutable value pairing a user id with an on/off flag as one UserToggleState; equality compares
 * both fields and the hash combines them.
 */
package unnamed;

public final class LoadedState implements UserToggleState {

    public final long userId;

    public final boolean enabled;

    public LoadedState(long userId, boolean enabled) {
        this.userId = userId;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedState)) {
            return false;
        }
        LoadedState loadedState = (LoadedState) other;
        return this.userId == loadedState.userId && this.enabled == loadedState.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: userId 2 and enabled true give 2 * 31 + 1231 = 1293, since Long.hashCode(2) is
        // 2 and Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.enabled) + (Long.hashCode(this.userId) * 31);
    }

    @Override
    public final String toString() {
        return "Loaded(userId=" + this.userId + ", enabled=" + this.enabled + ")";
    }
}
