/*
 * Immutable pair of flags with value equality: equals compares both flags, hashCode combines them
 * as 31 times the first plus the second, and toString prints them under the label State.
 */
package unnamed;

public final class ToggleState {

    public final boolean isEnabled;

    public final boolean hasEverEnabled;

    public ToggleState(boolean isEnabled, boolean hasEverEnabled) {
        this.isEnabled = isEnabled;
        this.hasEverEnabled = hasEverEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ToggleState)) {
            return false;
        }

        ToggleState state = (ToggleState) obj;

        if (isEnabled != state.isEnabled) {
            return false;
        }

        return hasEverEnabled == state.hasEverEnabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
        // * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.isEnabled) * 31;
        return Boolean.hashCode(this.hasEverEnabled) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // The printed label is State, not the class name.
        stringBuilder.append("State(isEnabled=");
        stringBuilder.append(this.isEnabled);

        stringBuilder.append(", hasEverEnabled=");
        stringBuilder.append(this.hasEverEnabled);

        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
