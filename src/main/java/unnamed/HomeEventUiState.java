/*
 * Immutable value holding the event list screen's state: the selected kind, recruits, an event
 * count, genres and events. The constructor rejects a null selectedKind or recruits, while equals,
 * hashCode and toString cover all five fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomeEventUiState {
    public final String selectedKind;
    public final List recruits;
    public final int eventCount;
    public final ArrayList genres;
    public final List events;

    public HomeEventUiState(String selectedKind, List recruits, int eventCount, ArrayList genres, List events) {
        // getClass throws NullPointerException on null, so these two lines are the null checks for
        // selectedKind and recruits.
        selectedKind.getClass();
        recruits.getClass();
        this.selectedKind = selectedKind;
        this.recruits = recruits;
        this.eventCount = eventCount;
        this.genres = genres;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeEventUiState)) return false;
        HomeEventUiState state = (HomeEventUiState) other;
        // Kind and recruits go through Intrinsics.areEqual, but genres and events are dereferenced
        // directly, so they must also be non-null when equals or hashCode runs.
        if (!Intrinsics.areEqual(this.selectedKind, state.selectedKind) || !Intrinsics.areEqual(this.recruits, state.recruits) || this.eventCount != state.eventCount || !this.genres.equals(state.genres) || !this.events.equals(state.events)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is folded field by field with multiplier 31, starting from selectedKind, in the
        // same order equals compares.
        int n2 = ObjectHashSupport.addObject(this.selectedKind.hashCode() * 31, 31, this.recruits);
        int n3 = HashUtils.combineInt(this.eventCount, n2, 31);
        n2 = (this.genres.hashCode() + n3) * 31;
        return this.events.hashCode() + n2;
    }

    @Override
    public final String toString() {
        return ExceptionsKt.appendWithSuffix(new StringBuilder("HomeEventUiState(selectedKind=").append(this.selectedKind).append(", recruits=").append(this.recruits).append(", eventCount=").append(this.eventCount).append(", genres=").append(this.genres).append(", events="), this.events, ")");
    }
}
