/*
 * Holds five inputs for the skip card dialog and derives two more from the nullable usage status:
 * usageItems, with one DayOfUseItem per day of use, and skipCardCount. Both derived values are
 * fixed for the life of the object. copy$default builds a new state through the constructor, which
 * derives them again. equals, hashCode and toString ignore the derived fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus;
import kotlin.collections.CollectionsKt;

/** Represents the UI state for the skip card usage dialog. */
public final class SkipCardDialogUiState {
    public final boolean showDialog;
    public final boolean loading;

    public final SkipCardUsageStatus skipCardUsageStatus;

    public final ApplyState applySkipCardUiState;
    public final boolean isLoadError;
    /**
     * Never null: an empty list when there is no status or no day list, otherwise one item per day
     * in the day list's order.
     */
    public final List usageItems;
    public final int skipCardCount;

    public SkipCardDialogUiState(boolean showDialog, boolean loading,
                                 SkipCardUsageStatus skipCardUsageStatus,
                                 ApplyState applySkipCardUiState, boolean isLoadError) {
        this.showDialog = showDialog;
        this.loading = loading;
        this.skipCardUsageStatus = skipCardUsageStatus;
        this.applySkipCardUiState = applySkipCardUiState;
        this.isLoadError = isLoadError;

        List items;
        Iterable dayOfUseList;
        // A null status or a null day list both give CollectionsKt.emptyList() instead of a mapped list.
        if (skipCardUsageStatus == null || (dayOfUseList = skipCardUsageStatus.getDayOfUseList()) == null) {
            items = CollectionsKt.emptyList();
        } else {
            // The capacity comes from collectionSizeOrDefault, with 10 as its default.
            ArrayList mapped = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(dayOfUseList, 10));
            for (SkipCardUsageStatus.DayOfUse dayOfUse : (Iterable<SkipCardUsageStatus.DayOfUse>) dayOfUseList) {
                mapped.add(new DayOfUseItem(dayOfUse));
            }
            items = mapped;
        }
        this.usageItems = items;

        SkipCardUsageStatus status = this.skipCardUsageStatus;
        // Without a status the count is 0.
        this.skipCardCount = status != null ? status.getSkipCardCount() : 0;
    }

    public static SkipCardDialogUiState copy$default(SkipCardDialogUiState skipCardDialogUiState,
                                                     boolean loading, SkipCardUsageStatus skipCardUsageStatus,
                                                     ApplyState applyState, boolean isLoadError, int mask) {
        // There is no showDialog argument, so a clear bit 1 forces false and any mask without bit
        // 1 hides the dialog.
        boolean newShowDialog = (mask & 1) != 0 ? skipCardDialogUiState.showDialog : false;
        // Set bits keep the old value and clear bits take the argument: 2 loading, 4 status, 8
        // apply state, 16 load error. For example, mask 13 keeps showDialog, status and apply
        // state, and takes loading and isLoadError from the arguments.
        boolean newLoading = (mask & 2) != 0 ? skipCardDialogUiState.loading : loading;
        if ((mask & 4) != 0) {
            skipCardUsageStatus = skipCardDialogUiState.skipCardUsageStatus;
        }
        SkipCardUsageStatus skipCardUsageStatus2 = skipCardUsageStatus;
        if ((mask & 8) != 0) {
            applyState = skipCardDialogUiState.applySkipCardUiState;
        }
        ApplyState applyState2 = applyState;
        boolean newIsLoadError = (mask & 16) != 0 ? skipCardDialogUiState.isLoadError : isLoadError;
        skipCardDialogUiState.getClass();
        return new SkipCardDialogUiState(newShowDialog, newLoading, skipCardUsageStatus2, applyState2, newIsLoadError);
    }

    /** copy$default under the name its callers use (SuperfanRankViewModel, ViewRefreshAction). */
    public static SkipCardDialogUiState copy(SkipCardDialogUiState state, boolean loading,
                                             SkipCardUsageStatus skipCardUsageStatus,
                                             ApplyState applyState, boolean isLoadError, int mask) {
        return copy$default(state, loading, skipCardUsageStatus, applyState, isLoadError, mask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkipCardDialogUiState)) {
            return false;
        }
        SkipCardDialogUiState skipCardDialogUiState = (SkipCardDialogUiState) obj;
        if (this.showDialog != skipCardDialogUiState.showDialog) {
            return false;
        }
        // The status and apply state are compared null-safely with their own equals; the other
        // inputs are compared by value.
        return this.loading == skipCardDialogUiState.loading
                && Intrinsics.areEqual(this.skipCardUsageStatus, skipCardDialogUiState.skipCardUsageStatus)
                && Intrinsics.areEqual(this.applySkipCardUiState, skipCardDialogUiState.applySkipCardUiState)
                && this.isLoadError == skipCardDialogUiState.isLoadError;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((Boolean.hashCode(this.showDialog) * 31) + Boolean.hashCode(this.loading)) * 31;
        SkipCardUsageStatus skipCardUsageStatus = this.skipCardUsageStatus;
        int hashCode2 = (hashCode + (skipCardUsageStatus == null ? 0 : skipCardUsageStatus.hashCode())) * 31;
        ApplyState applyState = this.applySkipCardUiState;
        // isLoadError is added as the last step without a further multiply by 31; a null status or
        // apply state contributes 0.
        return Boolean.hashCode(this.isLoadError)
                + (hashCode2 + (applyState != null ? applyState.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Prints only the five inputs, in constructor order.
        StringBuilder sb = new StringBuilder("SkipCardDialogUiState(showDialog=");
        sb.append(this.showDialog);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", skipCardUsageStatus=");
        sb.append(this.skipCardUsageStatus);
        sb.append(", applySkipCardUiState=");
        sb.append(this.applySkipCardUiState);
        sb.append(", isLoadError=");
        sb.append(this.isLoadError);
        sb.append(")");
        return sb.toString();
    }
}
