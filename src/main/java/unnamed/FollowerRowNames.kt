package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The ranking rows' clicks and layout helpers (SuperFanRankBadgeBinding for cell_my_follower,
 * TeamRankingItemBinding for cell_team_ranking), written from their callers: they are in no file
 * of the tree.
 */

/** The row's follow button: the user's select listener takes the relation action for the row's user. */
class FollowClickListener : View.OnClickListener {
    @JvmField
    var listener: ListenerHolder? = null

    override fun onClick(view: View) {
        val holder = listener ?: return
        holder.listener.onRelationActionClicked(view.context, holder.user)
    }
}

/** A team row's tap: the team's own click action (LiveTeamHolder.sink, which the team list sets). */
class TeamClickListener : View.OnClickListener {
    @JvmField
    var team: LiveTeamHolder? = null

    override fun onClick(view: View) {
        team?.sink?.invoke()
    }
}

/** The team row's layout bindings: its margin and its padding, given in pixels. */
object ComposeState {
    /** Sets the view's four margins (layout_margin). */
    @JvmStatic
    fun applyLayoutMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(margin, margin, margin, margin)
        view.layoutParams = params
    }

    /** A padding already in whole pixels, as the view takes it. */
    @JvmStatic
    fun toPaddingSize(pixels: Int): Int = pixels

    /** A count's label (LongArgInvoker kind 0 restarts it): the number, nothing while it is unknown. */
    @JvmStatic
    @Composable
    fun showLabel(value: Long?) {
        value ?: return
        Text(value.toString())
    }
}
