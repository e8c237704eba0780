package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R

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

/** The team row's layout bindings (its margin and its padding, given in pixels), a count's label, and the awarded result's ranking title. */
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

    /** The awarded event result's ranking title row (AwardedResultContent's "UserListTitle" item). */
    @JvmField
    val userListTitle: ComposableLambda = composableLambdaInstance(-1893427102, false, object : Function3<Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) {
            ComposeCalls.call(composer, 0) {
                Text(stringResource(R.string.users_ranking), Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
            }
        }
    })

    /** A count's label (LongArgInvoker kind 0 restarts it): the number, nothing while it is unknown. */
    @JvmStatic
    @Composable
    fun showLabel(value: Long?) {
        value ?: return
        Text(value.toString())
    }
}
