/*
 * Handles ranking-list callbacks for the followers screen, reacting only to manager and profile
 * clicks on monthly ranking users. Load, refresh, retry and plain user clicks do nothing. Both
 * active handlers act only while the host still holds an activity.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.fanrank.MonthRankingUser;
import tv.quasalia.service.data.fanrank.SuperfanRank;

public final class RankingUserListener2 implements MonthRankingListener, RankingListRequests, RankingUserHandler {
    public final FollowersHandlers host;

    @Override
    public final void onLoadRequested() {
    }

    @Override
    public final void onRefreshRequested() {
    }

    @Override
    public final void onRetry() {
    }

    public RankingUserListener2(FollowersHandlers host) {
        this.host = host;
    }

    @Override
    public final void onUserClicked(RankingUser user) {
    }

    @Override
    public final void onManagerClicked(MonthRankingUser user) {
        MyFollowersActivity myFollowersActivity = this.host.activity;
        if (myFollowersActivity != null) {
            long userId = user.getUserId();
            String userName = user.getUserName();
            boolean manager = user.isManager();
            SuperfanRank superfanRank = user.getSuperfanRank();
            // The dialog takes a RankingUser, so one is built from the monthly user's id, name,
            // superfan rank and manager flag. The remaining fields get placeholders: -1, zero,
            // false and an empty string.
            myFollowersActivity.showManagerDialog(new RankingUser(userId, userName, -1, -1L, 0L, 0L, false, -1, -1, -1, superfanRank, "", manager, 0, 0, 0));
        }
    }

    @Override
    public final void onProfileClicked(MonthRankingUser user) {
        Context context = this.host.activity;
        if (context != null) {
            long userId = user.getUserId();
            UserActivity.companion.getClass();
            context.startActivity(UserProfileIntents.create(context, userId));
        }
    }
}
