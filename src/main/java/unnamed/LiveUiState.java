/*
 * Immutable snapshot of the live screen's layout and overlay flags, with two flags derived once in
 * the constructor from the six inputs. copy$default rebuilds a state from selected fields. equals,
 * hashCode and toString cover only the six inputs, because the derived fields follow from them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.collab.CollabLiveRemoteInfo;

public final class LiveUiState {
    public final CollabLiveRemoteInfo collabLiveInfo;
    public final boolean hasCollabLiveInfo;
    public final boolean hasAnyOverlay;
    public final boolean isFitScreen;
    public final boolean isFullScreenLayout;
    public final boolean isInLiveBattle;
    public final boolean isLiveFinishDialogShowing;
    public final boolean isLiveappDialogShowing;
    public final boolean isLiveappShowing;

    public LiveUiState(boolean _isFitScreen, boolean isLiveappDialogShowing, boolean isLiveappShowing, CollabLiveRemoteInfo collabLiveInfo, boolean isInLiveBattle, boolean isLiveFinishDialogShowing) {
        this.isFitScreen = _isFitScreen;
        this.isLiveappDialogShowing = isLiveappDialogShowing;
        this.isLiveappShowing = isLiveappShowing;
        this.collabLiveInfo = collabLiveInfo;
        this.isInLiveBattle = isInLiveBattle;
        this.isLiveFinishDialogShowing = isLiveFinishDialogShowing;
        this.hasCollabLiveInfo = collabLiveInfo != null;
        boolean z = true;
        // An overlay counts when the live app dialog or live app is showing, collab information is
        // present, a live battle is on, or the finish dialog is showing. For example, all flags
        // false with a non-null collabLiveInfo still gives true.
        this.hasAnyOverlay = (isLiveappDialogShowing || isLiveappShowing || this.hasCollabLiveInfo || isInLiveBattle || isLiveFinishDialogShowing) ? z : false;
        // Full-screen layout applies when the screen is fit or a battle is running: fit false with
        // battle true gives true, and both false gives false.
        this.isFullScreenLayout = (!_isFitScreen && !isInLiveBattle) ? false : z;
    }

    public static LiveUiState copy$default(LiveUiState liveUiState, boolean isFitScreen, boolean isLiveappDialogShowing, boolean isLiveappShowing, CollabLiveRemoteInfo collabLiveInfo, boolean isInLiveBattle, boolean isLiveFinishDialogShowing, int mask) {
        // Each set mask bit keeps the old value and each clear bit takes the argument: 1 fit
        // screen, 2 live app dialog, 4 live app, 8 collab info, 16 battle, 32 finish dialog. For
        // example, mask 62 keeps everything but isFitScreen, which comes from the argument.
        boolean newIsFitScreen = (mask & 1) != 0 ? liveUiState.isFitScreen : isFitScreen;
        boolean newIsLiveappDialogShowing = (mask & 2) != 0 ? liveUiState.isLiveappDialogShowing : isLiveappDialogShowing;
        boolean newIsLiveappShowing = (mask & 4) != 0 ? liveUiState.isLiveappShowing : isLiveappShowing;
        CollabLiveRemoteInfo newCollabLiveInfo = (mask & 8) != 0 ? liveUiState.collabLiveInfo : collabLiveInfo;
        boolean newIsInLiveBattle = (mask & 16) != 0 ? liveUiState.isInLiveBattle : isInLiveBattle;
        boolean newIsLiveFinishDialogShowing = (mask & 32) != 0 ? liveUiState.isLiveFinishDialogShowing : isLiveFinishDialogShowing;
        liveUiState.getClass();
        // Going through the constructor recomputes hasCollabLiveInfo, hasAnyOverlay and
        // isFullScreenLayout for the new values.
        return new LiveUiState(newIsFitScreen, newIsLiveappDialogShowing, newIsLiveappShowing, newCollabLiveInfo, newIsInLiveBattle, newIsLiveFinishDialogShowing);
    }

    public final boolean getHasCollabLiveInfo() {
        return this.hasCollabLiveInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveUiState)) {
            return false;
        }
        LiveUiState liveUiState = (LiveUiState) obj;
        if (this.isFitScreen != liveUiState.isFitScreen) {
            return false;
        }
        if (this.isLiveappDialogShowing != liveUiState.isLiveappDialogShowing) {
            return false;
        }
        if (this.isLiveappShowing != liveUiState.isLiveappShowing) {
            return false;
        }
        // collabLiveInfo is compared null-safely with its own equals; the flags are compared by
        // value.
        if (!Intrinsics.areEqual(this.collabLiveInfo, liveUiState.collabLiveInfo)) {
            return false;
        }
        if (this.isInLiveBattle != liveUiState.isInLiveBattle) {
            return false;
        }
        return this.isLiveFinishDialogShowing == liveUiState.isLiveFinishDialogShowing;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((Boolean.hashCode(this.isFitScreen) * 31) + Boolean.hashCode(this.isLiveappDialogShowing)) * 31) + Boolean.hashCode(this.isLiveappShowing)) * 31;
        CollabLiveRemoteInfo collabLiveRemoteInfo = this.collabLiveInfo;
        return ((((hashCode + (collabLiveRemoteInfo == null ? 0 : collabLiveRemoteInfo.hashCode())) * 31) + Boolean.hashCode(this.isInLiveBattle)) * 31) + Boolean.hashCode(this.isLiveFinishDialogShowing);
    }

    @Override
    public String toString() {
        // The fit-screen field is printed under the label _isFitScreen.
        return "LiveUiState(_isFitScreen=" + this.isFitScreen + ", isLiveappDialogShowing=" + this.isLiveappDialogShowing + ", isLiveappShowing=" + this.isLiveappShowing + ", collabLiveInfo=" + this.collabLiveInfo + ", isInLiveBattle=" + this.isInLiveBattle + ", isLiveFinishDialogShowing=" + this.isLiveFinishDialogShowing + ')';
    }
}
