/*
 * An immutable value bundling the refresh and append load states with the medal history they
 * describe.
 */
package unnamed;

import tv.quasalia.service.data.livegame.MedalHistory;

public final class MedalHistoryUiState {

    public final LoadState refreshState;
    public final LoadState appendState;
    public final MedalHistory history;

    public MedalHistoryUiState(LoadState loadState, LoadState loadState2, MedalHistory medalHistory) {
        this.refreshState = loadState;
        this.appendState = loadState2;
        this.history = medalHistory;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MedalHistoryUiState)) {
                return false;
            }
            MedalHistoryUiState medalHistoryUiState = (MedalHistoryUiState) obj;
            // Load states are compared by reference, and the history through
            // SharedHelpers.areEqual.
            if (this.refreshState != medalHistoryUiState.refreshState || this.appendState != medalHistoryUiState.appendState || !SharedHelpers.areEqual(this.history, medalHistoryUiState.history)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Computes (refresh * 31 + append) * 31 + history, so every field must be non-null.
        return this.history.hashCode() + ((this.appendState.hashCode() + (this.refreshState.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "MedalHistoryUiState(refreshState=" + this.refreshState + ", appendState=" + this.appendState + ", history=" + this.history + ")";
    }
}
