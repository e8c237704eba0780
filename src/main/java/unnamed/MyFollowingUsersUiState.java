/*
 * Immutable UI state that holds the selected sort order for the followed-users list, with equality
 * and hashing based only on that field.
 */
package unnamed;

public final class MyFollowingUsersUiState {

    public final FollowingSortOrder sortBy;

    public MyFollowingUsersUiState(final FollowingSortOrder defaultValue) {
        // Throws NullPointerException on null, so hashCode and toString can use sortBy without a
        // check.
        defaultValue.getClass();
        this.sortBy = defaultValue;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof MyFollowingUsersUiState) {
                // sortBy is compared by reference, not with equals.
                if (this.sortBy != ((MyFollowingUsersUiState) other).sortBy) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.sortBy.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MyFollowingUsersUiState(sortBy=");
        builder.append(this.sortBy);
        builder.append(')');
        return builder.toString();
    }
}
