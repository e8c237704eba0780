/*
 * Immutable pair of a comment's name UI state and body UI state, with value equality over both
 * parts.
 */
package unnamed;

public final class LiveSuperCommentUiState {
    public final LiveCommentBodyUiState bodyUiState;
    public final LiveCommentNameUiState nameUiState;

    /**
     * The constructor takes the name state first, although the body field is declared first.
     * Callers must pass name, then body.
     */
    public LiveSuperCommentUiState(LiveCommentNameUiState nameUiState, LiveCommentBodyUiState bodyUiState) {
        this.nameUiState = nameUiState;
        this.bodyUiState = bodyUiState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveSuperCommentUiState)) {
            return false;
        }
        LiveSuperCommentUiState liveSuperCommentUiState = (LiveSuperCommentUiState) other;
        // Equality and hashing delegate to each part's own equals and hashCode. A null part throws
        // a NullPointerException here instead of comparing as equal.
        return this.nameUiState.equals(liveSuperCommentUiState.nameUiState) && this.bodyUiState.equals(liveSuperCommentUiState.bodyUiState);
    }

    @Override
    public int hashCode() {
        return (this.nameUiState.hashCode() * 31) + this.bodyUiState.hashCode();
    }

    @Override
    public String toString() {
        return "LiveSuperCommentUiState(nameUiState=" + this.nameUiState + ", bodyUiState=" + this.bodyUiState + ")";
    }
}
