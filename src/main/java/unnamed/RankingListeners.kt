package unnamed

import android.app.Activity
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.RecommendUser
import tv.quasalia.service.log.ClickRecommendUserLog

/** Clicks on a ranking grid cell (RankingUserGridView): the rank at [position], then the user. */
interface RankingListener {
    fun onRankClick(position: Int)

    fun onRankedUserClick(userId: Long)
}

/** Clicks on a ranking list row (RankingUserListView), as on the grid. */
interface RankingUserListListener {
    fun onRankClick(position: Int)

    fun onRankedUserClick(userId: Long)
}

/** A click on a recommended user's cell (RecommendUserGridView), with the cell's position. */
interface RecommendUserListener {
    fun onRecommendUserClick(user: RecommendUser, position: Int)
}

/**
 * The search screen's listener on its recommended-user grid: it keeps the position of the last
 * clicked cell, opens that user's page from [activity] and logs the click (RecommendUserGridView's
 * cells hand their clicks only to it; ConfigHolder6.onUserClick is the same step for a cell that is
 * given a ConfigHolder6).
 */
open class RecommendClickHandler(@JvmField val activity: Activity) : RecommendUserListener {
    @JvmField
    var position = -1

    override fun onRecommendUserClick(user: RecommendUser, position: Int) {
        this.position = position
        activity.startActivity(UserActivity.createIntent(activity, user.user.id))
        AnalyticsLogger.log(ClickRecommendUserLog(user.user.id, user.kind, user.similarity))
    }
}
