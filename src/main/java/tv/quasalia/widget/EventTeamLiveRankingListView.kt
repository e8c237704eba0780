/*
 * A single-column list of LiveTeam rows with white dividers. Each row is bound to a new
 * LiveTeamHolder for its team, a BackgroundModel, and flags for whether it starts or ends a group.
 * Tapping a row passes its position and team to the listener.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.LiveTeam
import unnamed.BackgroundModel
import unnamed.CompositeNode
import unnamed.DataBindingBase2
import unnamed.GridDividerDecoration
import unnamed.LiveTeamHolder

class EventTeamLiveRankingListView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    var listener: CompositeNode? = null

    override fun getColumnCount(): Int {
        return 1
    }

    init {
        setHasFixedSize(true)
        setDrawingCacheEnabled(true)
    }

    override fun getViewType(position: Int): Int {
        return 1
    }

    override fun getColumnSpan(position: Int): Int {
        return 2131558610
    }

    override fun getStableId(position: Int): Long {
        // A null item gives the id 0.
        return (getItem(position) as LiveTeam?)?.id ?: 0
    }

    override fun getGroupId(position: Int): Int {
        return 0
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, item: Int) {
        val liveTeam = getItem(position) as LiveTeam
        val teamObservable = LiveTeamHolder()
        teamObservable.setTeam(liveTeam)
        // This captures the position from this bind, so the event reports the position the row had
        // when it was last bound.
        val onTeamClick = { team: LiveTeam -> listener?.receiveEvent(position, team) }
        teamObservable.sink = { onTeamClick(liveTeam) }

        binding.setVariable(321, teamObservable)
        binding.setVariable(44, BackgroundModel())
        binding.setVariable(140, isGroupStart(position))
        binding.setVariable(141, isGroupEnd(position))
        binding.setVariable(156, true)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, getColumnCount()).also {
            // The divider decoration is added while the layout manager is created, because it
            // needs that GridLayoutManager; both the paint colour and dividerColor are set to
            // white.
            addItemDecoration(GridDividerDecoration(context, null, it).apply {
                paint.color = Color.WHITE
                dividerColor = Color.WHITE
            })
        }
    }
}
