/*
 * Immutable value that holds a UI state, an item list and a live count, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class EventLiveUiState {
    public final EventUiState state;
    public final ArrayList items;
    public final int liveCount;

    public EventLiveUiState(EventUiState eventUiState, ArrayList arrayList, int i3) {
        super();
        this.state = eventUiState;
        this.items = arrayList;
        this.liveCount = i3;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EventLiveUiState)) {
            return false;
        }
        EventLiveUiState other = (EventLiveUiState) object;
        // State is compared by reference, while items use list equality, so lists with equal
        // elements in the same order match.
        if (this.state != other.state) {
            return false;
        }
        if (!this.items.equals(other.items)) {
            return false;
        }
        if (this.liveCount != other.liveCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31; a null state or item list makes this throw
        // a NullPointerException.
        return ((this.state.hashCode() * 31) + this.items.hashCode()) * 31 + this.liveCount;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder("EventLiveUiState(state=");
        stringBuilder.append(this.state);
        stringBuilder.append(", items=");
        stringBuilder.append(this.items);
        stringBuilder.append(", liveCount=");
        stringBuilder.append(this.liveCount);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
