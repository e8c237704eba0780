package unnamed;

/**
 * The skip card dialog's confirmation state (SkipCardDialogUiState.applySkipCardUiState): the day
 * chosen and the cards that remain once it is applied.
 */
public final class ApplyState {
    public final DayOfUseItem selectedOption;
    public final int remainingCount;

    public ApplyState(DayOfUseItem selectedOption, int remainingCount) {
        this.selectedOption = selectedOption;
        this.remainingCount = remainingCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyState)) {
            return false;
        }
        ApplyState state = (ApplyState) other;
        return this.remainingCount == state.remainingCount && java.util.Objects.equals(this.selectedOption, state.selectedOption);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.selectedOption) * 31 + Integer.hashCode(this.remainingCount);
    }

    @Override
    public String toString() {
        return "ApplyState(selectedOption=" + this.selectedOption + ", remainingCount=" + this.remainingCount + ")";
    }
}
