package unnamed

import android.widget.TextView
import androidx.fragment.app.Fragment
import tv.quasalia.android.UserActivity
import tv.quasalia.widget.user.RankingUserGridView

/**
 * Names the my page's section fragments (tv.quasalia.android.mypage.MyPage*Fragment) use in
 * another form than the classes in the tree.
 */

/** The followers section's grid (MyPageFollowersFragment: `followersLayout.gridView`). */
val RankingUserBinding.gridView: RankingUserGridView
    get() = userGrid

/**
 * The followers section's link to the whole list (MyPageFollowersFragment: `followersLayout.moreButton`):
 * GUESS: the layout's one view looked up by id (name_view), which no binding fills.
 */
val RankingUserBinding.moreButton: TextView
    get() = nameView

/**
 * Clicks on the followers section's grid (R8 merged its kinds; kind 0 is the my page's followers
 * section, kind 1 the user page's, as FollowerListListener): a follower's cell opens that user's page; the rank position itself
 * opens nothing (GUESS: no body in the tree).
 */
class FollowersListener(private val fragment: Fragment, private val kind: Int) : RankingListener {
    override fun onRankClick(position: Int) {}

    override fun onRankedUserClick(userId: Long) {
        val context = fragment.context ?: return
        fragment.startActivity(UserActivity.createIntent(context, userId))
    }
}
