/*
 * Runnable that performs one live-screen action on the given activity, chosen by an integer code.
 * The actions are adding a system comment (manager entry, mission notice or current mission
 * progress) to the comment list, starting a follow-recommendation task on the rewarded-ads
 * coordinator, switching the player to the TRTC view, switching layout mode, or reapplying the
 * current configuration. The activity and code are fixed at construction, so one instance repeats
 * the same action each time it runs.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.media.player.IIvsPlayerService;
import tv.quasalia.media.player.PlayerVisibilityState;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.mission.UserCurrentMission;
import tv.quasalia.widget.LiveCommentListView;

public final class LiveActivityTask implements Runnable {
    /**
     * Picks the branch in run: 0 to 5 select specific actions, and any other value reapplies the
     * current configuration.
     */
    public final int action;
    public final LiveActivitySub activity;

    public LiveActivityTask(LiveActivitySub liveActivitySub, int action) {
        this.action = action;
        this.activity = liveActivitySub;
    }

    @Override
    public final void run() {
        int action = this.action;
        LiveActivitySub activity = this.activity;
        switch (action) {
            case 0:
                // Cases 0 to 4 check isDestroyed first, so a task that runs after the activity is
                // gone touches neither its views nor its player; case 5 and the default run
                // without that check.
                if (!activity.isDestroyed()) {
                    LiveCommentListView liveCommentListView = activity.binding.commentListView;
                    liveCommentListView.addComment(LiveSocketHandlerNamesKt.enterManagerComment());
                }
                return;
            case 1:
                if (!activity.isDestroyed()) {
                    LiveCommentListView liveCommentListView = activity.binding.commentListView;
                    String string = activity.getString(R.string.live_mission_notice);
                    liveCommentListView.addComment(LiveComment.Companion.fromMissionSimpleMessage(string));
                }
                return;
            case 2:
                {
                    // The mission is read before the destroyed check; with no current mission
                    // nothing is added to the list.
                    UserCurrentMission mission = activity.binding.missionPanel.currentMission;
                    if (!activity.isDestroyed() && mission != null) {
                        LiveCommentListView liveCommentListView = activity.binding.commentListView;
                        liveCommentListView.addComment(LiveComment.Companion.fromMissionProgress(mission));
                    }
                    return;
                }
            case 3:
                // A null user skips the task; getUser is read again below when the task is built.
                if (!activity.isDestroyed() && activity.getUser() != null) {
                    RewardedAdsCoordinator rewardedAdsCoordinator = activity.getRewardedAdsCoordinator();
                    User user = activity.getUser();
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(rewardedAdsCoordinator), null, null, RewardedAdsCoordinatorKt.RecommendFollowTask(rewardedAdsCoordinator, user, null), 3);
                }
                return;
            case 4:
                if (!activity.isDestroyed()) {
                    // The stream is paused and the player-state flag set to false before
                    // visibility moves to TRTC, and updatePlayerLayout runs last so the layout
                    // update sees the new visibility.
                    activity.prepareTrtcSwitch();
                    IIvsPlayerService iIvsPlayerService = activity.playerService;
                    if (iIvsPlayerService != null) {
                        iIvsPlayerService.pauseStream();
                    }
                    // Writes false through the delegated property stored at index 3 of
                    // DelegatedProperties.PROPERTIES.
                    activity.playerStateDelegate.setValue(activity, DelegatedProperties.PROPERTIES[3], Boolean.FALSE);
                    activity.setPlayerVisibility(PlayerVisibilityState.TRTC);
                    activity.updatePlayerLayout();
                }
                return;
            case 5:
                {
                    int flag = LiveActivitySub.$stable;
                    activity.updateLayoutMode(true);
                    return;
                }
            default:
                {
                    int flag = LiveActivitySub.$stable;
                    activity.applyConfiguration(activity.getResources().getConfiguration());
                    return;
                }
        }
    }
}
