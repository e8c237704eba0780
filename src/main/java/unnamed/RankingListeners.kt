package unnamed

import android.app.Activity
import tv.quasalia.service.data.RecommendUser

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
 * clicked cell; the cell's own listener opens the user's page from [activity] and logs the click.
 */
open class RecommendClickHandler(@JvmField val activity: Activity) : RecommendUserListener {
    @JvmField
    var position = -1

    override fun onRecommendUserClick(user: RecommendUser, position: Int) {
        this.position = position
    }
}
