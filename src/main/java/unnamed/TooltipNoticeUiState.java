/*
 * Immutable state for a notice tooltip, built from favorite, comment and footprint counts plus two
 * flags. The constructor derives shouldShow from those inputs and fixes priority. copy rebuilds a
 * state from chosen old and new fields, so the derived value is always recomputed. Equality and
 * hashing cover only the five inputs, which is consistent because the other fields follow from
 * them.
 */
package unnamed;

public final class TooltipNoticeUiState {
    public final boolean hasAlreadyShown;
    public final boolean isShowPage;
    public final int fav;
    public final int comment;
    public final int footprint;
    public final boolean shouldShow;
    /**
     * Every state gets priority 99.
     */
    public final int priority;

    public TooltipNoticeUiState(int fav, int comment, int footprint, boolean hasAlreadyShown, boolean isShowPage) {
        this.hasAlreadyShown = hasAlreadyShown;
        this.isShowPage = isShowPage;
        this.fav = fav;
        this.comment = comment;
        this.footprint = footprint;

        boolean shouldShow = false;
        // Shown only when not yet shown, on the page, and with at least one positive count. (0, 2,
        // 0, false, true) shows; all-zero counts or hasAlreadyShown true do not.
        if(!hasAlreadyShown) {
            if (isShowPage) {
                if (fav > 0 || comment > 0 || footprint > 0) {
                    shouldShow = true;
                }
            }
        }

        this.shouldShow = shouldShow;
        this.priority = 99;
    }

    /**
     * Copies the state; bits of {@code mask} select which fields keep their current value.
     * An unset bit 0 forces {@code hasAlreadyShown} to true.
     */
    public static TooltipNoticeUiState copy(TooltipNoticeUiState state, boolean isShowPage, int fav, int comment, int footprint, int mask) {
        // With mask 0, every argument is taken and hasAlreadyShown becomes true, so the result
        // never shows. copy has no argument that could set hasAlreadyShown to false.
        boolean newHasAlreadyShown = (mask & 1) != 0 ? state.hasAlreadyShown : true;
        boolean newIsShowPage = (mask & 2) != 0 ? state.isShowPage : isShowPage;
        int newFav = (mask & 4) != 0 ? state.fav : fav;
        int newComment = (mask & 8) != 0 ? state.comment : comment;
        int newFootprint = (mask & 0x10) != 0 ? state.footprint : footprint;
        return new TooltipNoticeUiState(newFav, newComment, newFootprint, newHasAlreadyShown, newIsShowPage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TooltipNoticeUiState)) {
            return false;
        }
        TooltipNoticeUiState other = (TooltipNoticeUiState) o;
        if (hasAlreadyShown != other.hasAlreadyShown) {
            return false;
        }
        if (isShowPage != other.isShowPage) {
            return false;
        }
        if (fav != other.fav) {
            return false;
        }
        if (comment != other.comment) {
            return false;
        }
        return footprint == other.footprint;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, in the same order, with multiplier 31.
        int hash = CodegenSupport.hashWithBoolean(Boolean.hashCode(hasAlreadyShown) * 31, 31, isShowPage);
        int hash1 = HashCombiner.hashWithInt(fav, hash, 31);
        int hash2 = HashCombiner.hashWithInt(comment, hash1, 31);
        return Integer.hashCode(footprint) + hash2;
    }

    @Override
    public String toString() {
        StringBuilder builder = ToStringHelpers.begin("TooltipNoticeUiState(hasAlreadyShown=", ", isShowPage=", ", fav=", hasAlreadyShown, isShowPage);
        AppUtils.appendInts(fav, comment, ", comment=", ", footprint=", builder);
        return AppUtils.finishWithInt(footprint, ")", builder);
    }

    /** shouldShow under the name the tooltip's view reads (SourceMapper.updateTooltipVisibility). */
    public boolean isVisible() {
        return shouldShow;
    }

    public TooltipNoticeUiState() {
        // Defaults to zero counts with both flags false, so shouldShow is false.
        this(0, 0, 0, false, false);
    }
}
