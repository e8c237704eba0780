/*
 * UI state for subscribed fan clubs. hasSubscriptions is derived from the list, and equality,
 * hashing and the string form all use only the list.
 */
package unnamed;

import java.util.List;

public final class MyPageSubscribeFanClubUiState {
    public final boolean hasSubscriptions;
    public final List subscribedFanclubs;

    public MyPageSubscribeFanClubUiState(List list) {
        this.subscribedFanclubs = list;
        // Fixed at construction, so later changes to the list do not update it; a null list throws
        // here.
        this.hasSubscriptions = !list.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MyPageSubscribeFanClubUiState)
                && Equality.areEqual(this.subscribedFanclubs, ((MyPageSubscribeFanClubUiState) obj).subscribedFanclubs);
    }

    @Override
    public final int hashCode() {
        return this.subscribedFanclubs.hashCode();
    }

    @Override
    public final String toString() {
        return StringJoining.wrap("MyPageSubscribeFanClubUiState(subscribedFanclubs=", ")", this.subscribedFanclubs);
    }
}
