/*
 * UserSelectListener that reacts only to the follow-live action; every other callback has an empty
 * body. onFollowUserLive first marks the Main flow as pending in FollowUserLiveLog, then opens the
 * user's live through LiveNavigator.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.log.FollowUserLiveLog;

public final class FollowUserListener implements UserSelectListener {
    @Override
    public void onUserSelected(User user) {
    }

    @Override
    public void onUserShared(Context context, User user) {
    }

    @Override
    public void onUserReported(User user) {
    }

    @Override
    public void onUserMuted(User user) {
    }

    @Override
    public void onUserUnfollowed(User user) {
    }

    @Override
    public void onUserBlocked(User user) {
    }

    @Override
    public void onFollowUserLive(Context context, User user) {
        // This is set before openLive runs, so any code reached from openLive can already see the
        // pending Main flow.
        FollowUserLiveLog.Companion.setFlowPending(FollowUserLiveLog.Flow.Main);
        CommentChannel events = LiveNavigator.events;
        LiveNavigator.openLive(context, user, true, "STREAM");
    }

    @Override
    public void onUserProfileOpened(Context context, User user) {
    }

    @Override
    public void onFanclubChanged(Fanclub fanclub) {
    }

    @Override
    public void onKeywordChanged(String str) {
    }
}
