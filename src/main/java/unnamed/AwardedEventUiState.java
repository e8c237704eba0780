/*
 * Immutable UI state for one user's awarded events and an optional top N value. The constructor
 * derives two flags so callers need no null or empty checks, and equality and hashing use only the
 * three source fields.
 */
package unnamed;

import java.util.List;

public final class AwardedEventUiState
{
    public final long userId;
    public final Integer topN;
    public final List awardedEvents;

    public final boolean hasTopN;
    public final boolean hasAwardedEvents;

    public AwardedEventUiState(long userId, Integer topN, List awardedEvents)
    {
        this.userId = userId;
        this.topN = topN;
        this.awardedEvents = awardedEvents;
        this.hasTopN = (topN != null);
        // awardedEvents must not be null, since isEmpty is called on it here.
        this.hasAwardedEvents = !awardedEvents.isEmpty();
    }

    public AwardedEventUiState()
    {
        // Placeholder state: user id -1, no top N, and the shared EmptyItems list.
        this(-1L, null, EmptyItems.INSTANCE);
    }

    @Override public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AwardedEventUiState)) {
            return false;
        }
        AwardedEventUiState watchingEventUiState = (AwardedEventUiState) obj;
        if (this.userId != watchingEventUiState.userId) {
            return false;
        }
        if (!Equality.areEqual(this.topN, watchingEventUiState.topN)) {
            return false;
        }
        if (!Equality.areEqual(this.awardedEvents, watchingEventUiState.awardedEvents)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = Long.hashCode(this.userId);
        Integer num = this.topN;
        // Combines as (hash(userId) * 31 + hash(topN)) * 31 + hash(list), with a null topN
        // counting as 0. The derived flags are left out, which matches equals.
        return this.awardedEvents.hashCode() + (((hashCode * 31) + (num == null ? 0 : num.hashCode())) * 31);
    }

    public String toString() {
        return "AwardedEventUiState(userId=" + this.userId + ", topN=" + this.topN + ", awardedEvents=" + this.awardedEvents + ")";
    }
}
