/*
 * Immutable UI state holding a fan count and a followers list, with two flags derived once in the
 * constructor. Equality, hashing and text form use only the count and the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserPageFollowersState {
    public final int fanCount;
    public final List followers;
    public final boolean hasFans;
    public final boolean hasFollowers;

    /**
     * The list must be non-null, because isEmpty is called on it. Example: a count of 0 with an
     * empty list gives both flags false, and a count of 3 gives hasFans true.
     */
    public UserPageFollowersState(int i, List list) {
        this.fanCount = i;
        this.followers = list;
        this.hasFans = i > 0;
        this.hasFollowers = !list.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPageFollowersState)) {
            return false;
        }
        UserPageFollowersState userPageFollowersState = (UserPageFollowersState) obj;
        // The derived flags are left out because they follow from the two fields compared here.
        return this.fanCount == userPageFollowersState.fanCount && Intrinsics.areEqual(this.followers, userPageFollowersState.followers);
    }

    @Override
    public final int hashCode() {
        return this.followers.hashCode() + (Integer.hashCode(this.fanCount) * 31);
    }

    @Override
    public final String toString() {
        return "UserPageFollowersUiState(fanCount=" + this.fanCount + ", followers=" + this.followers + ')';
    }
}
