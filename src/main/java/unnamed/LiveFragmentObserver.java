/*
 * Reacts to LiveData changes for a BaseLiveActivity, with caseId choosing the stream this observer
 * handles, so one class serves several observe calls. Each case casts the emitted value to its own
 * type. It then updates comment editor visibility, event and team info, live-app room state, game
 * icon flags, overlay refresh, gift resource download status or a download-completed notice. All
 * work goes through the activity's binding, its comment editor fragment and its liveapp state view
 * model, so these must exist before values arrive.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Observer;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;

import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.eventbonus.DayEventBonusInfo;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition;
import tv.quasalia.service.data.liveapp.LiveappState;
import tv.quasalia.service.data.liveapp.LiveappUiState;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.ViewUtilsKt;
import unnamed.RoomState.RoomErrorState;
import unnamed.RoomState.RoomIdle;

public final class LiveFragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 5 each have their own handling, and any other value
     * falls to the default branch.
     */
    public final int caseId;
    public final BaseLiveActivity baseLiveActivity;

    public LiveFragmentObserver(BaseLiveActivity baseLiveActivity, int i) {
        this.caseId = i;
        this.baseLiveActivity = baseLiveActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RankEventBonusInfo rankEventBonusInfo = null;
        BaseLiveActivity baseLiveActivity = this.baseLiveActivity;
        switch (this.caseId) {
            case 0:
                // Only a non-null true hides the comment editor, by posting false to its
                // visibility LiveData; postValue delivers it later on the main thread.
                Boolean bool = (Boolean) obj;
                if (bool != null && bool.booleanValue()) {
                    // swipeThresholdY is static, so this value is shared by every
                    // GestureFrameLayout.
                    // (set aside until GestureFrameLayout is in the build) GestureFrameLayout.swipeThresholdY = baseLiveActivity.binding.headerView.getY() - baseLiveActivity.binding.contentView.getHeight();
                    baseLiveActivity.commentEditorFragment.isVisibleLiveData.postValue(Boolean.FALSE);

                    return;
                }
                return;
            case 1:
                // Expects a JSON payload, and null is ignored. Event fields apply only when an
                // event object is present, but the comment-view hiding and handler message removal
                // below run for any non-null payload.
                JSONObject optJSONObject = (JSONObject) obj;
                if (optJSONObject != null) {
                    JSONObject optJSONObject2 = optJSONObject.optJSONObject("event");
                    if (optJSONObject2 != null) {
                        // Team rank, name and visibility go to the overlay only when the event
                        // kind is 1 and a team object exists; optJSONObject is reused to hold the
                        // team. Each field write is followed by its own notifyChange.
                        if (new LiveEvent(optJSONObject2).getKind() == 1 && (optJSONObject = optJSONObject.optJSONObject("team")) !=
                                null) {
                            LiveTeam liveTeam = new LiveTeam(optJSONObject);
                            PlayerOverlayController playerOverlayController = baseLiveActivity.binding.playerOverlay;
                            playerOverlayController.getClass();
                            playerOverlayController.teamRank = liveTeam.getRank();
                            playerOverlayController.notifyChange(276);
                            playerOverlayController.teamName = liveTeam.getName();
                            playerOverlayController.notifyChange(323);
                            playerOverlayController.teamVisible = true;
                            playerOverlayController.notifyChange(322);
                        }
                        // End time, title, optional rank bonus and day bonus are read for every
                        // event kind; the rank bonus stays null when rank_bonus is absent.
                        baseLiveActivity.binding.eventTimer.setEventEndTime(optJSONObject2.optLong("end"));
                        String optString = optJSONObject2.optString("title");
                        JSONObject optJSONObject3 = optJSONObject2.optJSONObject("rank_bonus");
                        if (optJSONObject3 != null) {
                            rankEventBonusInfo = RankEventBonusInfo.fromJson(optJSONObject3);
                        }
                        DayEventBonusInfo fromJson = DayEventBonusInfo.fromJson(optJSONObject2);
                        MutableStateFlow stateFlow = baseLiveActivity.liveappStateViewModel().dataState;
                        // Swaps in a new LiveEventBonusUiState with compareAndSet and retries if
                        // another writer changed the value between the read and the swap. The new
                        // value does not depend on the old one, which is only null-checked.
                        while (true) {
                            Object value = stateFlow.getValue();
                            ((LiveEventBonusUiState) value).getClass();
                            if (stateFlow.compareAndSet(value, new LiveEventBonusUiState(optString, fromJson, rankEventBonusInfo))) {
                                break;
                            }
                        }
                    }
                    LiveCommentEditorFragment liveCommentEditorFragment = baseLiveActivity.commentEditorFragment;
                    // Hides both comment and send views (8 is View.GONE) only when the fragment
                    // and both views exist and the comment view is visible (0 is View.VISIBLE).
                    if (liveCommentEditorFragment != null && liveCommentEditorFragment.getCommentView() != null && baseLiveActivity.commentEditorFragment.getSendView() != null && baseLiveActivity.commentEditorFragment.getCommentView().getVisibility() == 0) {
                        baseLiveActivity.commentEditorFragment.getCommentView().setVisibility(8);
                        baseLiveActivity.commentEditorFragment.getSendView().setVisibility(8);
                    }
                    // Cancels pending messages with what 20 on the activity's handler, if there is
                    // one.
                    Handler handler = baseLiveActivity.tts;
                    if (handler != null) {
                        handler.removeMessages(20);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                RoomState roomState = (RoomState) obj;
                // A running room switches the liveapp state to Livegame with the room's comment
                // position and dismisses the dialog tagged LiveappDialog.
                if (roomState instanceof RunningState) {
                    LiveAppCommentPosition liveAppCommentPosition = ((RunningState) roomState).gameRoom.getCommentPosition();
                    // The previous comment position is read before updateState replaces it, so the
                    // comparison below sees the old value.
                    LiveAppCommentPosition commentPosition = ((LiveappUiState) baseLiveActivity.liveappStateViewModel().getUiStates().getValue()).getLiveappState().getCommentPosition();
                    baseLiveActivity.liveappStateViewModel().updateState(new LiveappState.Livegame(liveAppCommentPosition));
                    DialogUtils.dismiss(baseLiveActivity, "LiveappDialog");
                    // setCommentPosition is skipped only when the liveapp is already showing with
                    // an unchanged position.
                    if (!baseLiveActivity.isLiveappShowing() || liveAppCommentPosition != commentPosition) {
                        baseLiveActivity.setCommentPosition(liveAppCommentPosition);
                        return;
                    }
                    return;
                } else if (roomState instanceof RoomIdle) {
                    // An idle room resets the liveapp state to Standby, then refreshes the
                    // activity UI.
                    baseLiveActivity.liveappStateViewModel().updateState(LiveappState.Standby.INSTANCE);
                    baseLiveActivity.refreshUiState();
                    return;
                } else {
                    if (roomState instanceof RoomErrorState) {
                        // NO_GAME_ROOM opens the guest dialog, and any other error type shows an
                        // error toast. RoomState types other than these three are ignored.
                        if (((RoomErrorState) roomState).errorType == RoomErrorType.NO_GAME_ROOM) {
                            baseLiveActivity.showGuestDialog();
                            return;
                        } else {
                            ViewUtilsKt.showErrorToast(baseLiveActivity, 2131953285);
                            return;
                        }
                    }
                    return;
                }
            case 3:
                // Stores the string as the editor view model's game icon flags through delegated
                // property index 7. Nothing happens when the item view holder or its view model is
                // absent.
                String str = (String) obj;
                LiveAppItemViewHolder liveAppItemViewHolder = baseLiveActivity.commentEditorFragment.itemViewHolder;
                if (liveAppItemViewHolder != null) {
                    CommentEditorViewModel commentEditorViewModel = liveAppItemViewHolder.userInfo;
                    if (commentEditorViewModel != null) {
                        commentEditorViewModel.gameIconFlags.setValue(commentEditorViewModel, CommentEditorViewModel.$$delegatedProperties[7], str);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // The emitted value is not read. This clears needsRefresh and notifies the overlay
                // once, then hides the comment editor if it is showing.
                PlayerOverlayController playerOverlayController2 = baseLiveActivity.binding.playerOverlay;

                if (playerOverlayController2.needsRefresh) {
                    playerOverlayController2.needsRefresh = false;
                    playerOverlayController2.notifyChange(78);
                }
                LiveCommentEditorFragment liveCommentEditorFragment2 = baseLiveActivity.commentEditorFragment;
                if (liveCommentEditorFragment2.isEditorShowing()) {
                    liveCommentEditorFragment2.hideEditor();
                    return;
                }
                return;
            case 5:
                GiftResourceManager.STATE state = (GiftResourceManager.STATE) obj;
                // Gift resource status is ignored entirely while the player overlay is active.
                if (baseLiveActivity.binding.playerOverlay.isActive()) {
                    return;
                }
                // UPDATING shows the download text unless it is already visible; nothing is set
                // when the view holder or view model is missing.
                if (state == GiftResourceManager.STATE.UPDATING) {
                    LiveCommentEditorFragment liveCommentEditorFragment3 = baseLiveActivity.commentEditorFragment;
                    LiveAppItemViewHolder liveAppItemViewHolder2 = liveCommentEditorFragment3.itemViewHolder;
                    if (liveAppItemViewHolder2 != null) {
                        CommentEditorViewModel commentEditorViewModel2 = liveAppItemViewHolder2.userInfo;
                        if (commentEditorViewModel2 != null && commentEditorViewModel2.isVisibleDownloadText()) {
                            return;
                        }
                    }
                    LiveAppItemViewHolder liveAppItemViewHolder3 = liveCommentEditorFragment3.itemViewHolder;
                    if (liveAppItemViewHolder3 != null) {
                        CommentEditorViewModel commentEditorViewModel3 = liveAppItemViewHolder3.userInfo;
                        if (commentEditorViewModel3 != null) {
                            commentEditorViewModel3.visibleDownloadText.setValue(commentEditorViewModel3, CommentEditorViewModel.$$delegatedProperties[6], Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Any other status matters only while the download text is visible. FAILED and
                // NOT_ENOUGH_STORAGE report a message and leave the text shown, and every other
                // status hides it.
                LiveCommentEditorFragment liveCommentEditorFragment4 = baseLiveActivity.commentEditorFragment;
                LiveAppItemViewHolder liveAppItemViewHolder4 = liveCommentEditorFragment4.itemViewHolder;
                if (liveAppItemViewHolder4 != null) {
                    CommentEditorViewModel commentEditorViewModel4 = liveAppItemViewHolder4.userInfo;
                    if (commentEditorViewModel4 != null && commentEditorViewModel4.isVisibleDownloadText()) {
                        if (state == GiftResourceManager.STATE.FAILED) {
                            liveCommentEditorFragment4.showMessage(baseLiveActivity.getString(2131952620));
                        } else if (state == GiftResourceManager.STATE.NOT_ENOUGH_STORAGE) {
                            // Low storage gets both an error toast and a message in the editor.
                            ViewUtilsKt.showErrorToast(baseLiveActivity, baseLiveActivity.getString(2131952623));
                            liveCommentEditorFragment4.showMessage(baseLiveActivity.getString(2131952622));
                        } else {
                            LiveAppItemViewHolder liveAppItemViewHolder5 = baseLiveActivity.commentEditorFragment.itemViewHolder;
                            if (liveAppItemViewHolder5 != null) {
                                CommentEditorViewModel commentEditorViewModel5 = liveAppItemViewHolder5.userInfo;
                                if (commentEditorViewModel5 != null) {
                                    commentEditorViewModel5.visibleDownloadText.setValue(commentEditorViewModel5, CommentEditorViewModel.$$delegatedProperties[6], Boolean.FALSE);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // For any caseId outside 0 to 5: a non-null value with the overlay inactive shows
                // a success toast and an editor message. It then sets the download-completed
                // LiveData to null, and this branch ignores null values.
                if (!baseLiveActivity.binding.playerOverlay.isActive() && obj != null) {
                    ViewUtilsKt.showSuccessToast(baseLiveActivity, baseLiveActivity.getResources().getString(2131952616));
                    baseLiveActivity.commentEditorFragment.showMessage(baseLiveActivity.getResources().getString(2131952619));
                    baseLiveActivity.giftResourceManager.isItemDownloadCompleted().setValue(null);
                    return;
                }
                return;
        }
    }
}
