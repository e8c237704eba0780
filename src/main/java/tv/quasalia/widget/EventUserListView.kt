/*
 * Shows a vertical list of event ranking rows: each bound row gets the event's live state, its
 * rank, a rank-label width shared by all rows and a tap handler that passes the event to listener.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.myPage.EventRankingItem
import tv.quasalia.util.toDp

import unnamed.DataBindingBase2
import unnamed.EventUserBinding as EventRankingItemBinding
import unnamed.EventUserListListener
import unnamed.f1
import unnamed.LiveEventState
import unnamed.DecorationItemDecoration

class EventUserListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    var listener: EventUserListListener? = null

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }

    /**
     * Every position reports group 0, so all rows fall in one group.
     */
    override fun getGroupId(position: Int): Int = 0

    override fun getColumnSpan(viewType: Int): Int = 2131558544

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            f1(1)
        }
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        if (holder is EventRankingItemBinding) {
            // Width of the widest rank so that all rank labels line up
            val maxValue = dataSet.maxOfOrNull { (it as EventRankingItem).rank }
            // The scan runs over the whole data set on each bind and casts every entry, so every
            // item must be an EventRankingItem. The width is the pixel width of the largest rank's
            // text in this row's rank paint: e.g. ranks 3, 17 and 120 give the width of "120". An
            // empty data set falls back to 12 dp.
            val rankDigit = maxValue?.let {
                holder.rankText.paint.measureText(maxValue.toString()).toInt()
            } ?: 12.toDp(context)
            (getItem(position) as EventRankingItem?)?.let { item: EventRankingItem ->
                val liveEventState = LiveEventState()
                liveEventState.bindEvent(item.liveEvent)
                val liveEvent = item.liveEvent
                // The lambda captures this bind's event, so a recycled row taps through to the
                // event it now shows; listener is read at tap time and may be null.
                holder.root.setOnClickListener { listener?.onEventClick(liveEvent) } // StringList kind 13 -> EventCallback kind 5: the row's tap
                holder.setLiveEventState(liveEventState)
                holder.setRank(item.rank)
                holder.setRankWidth(rankDigit)
            }
        }
    }

    override fun getStableId(position: Int): Long {
        // A missing item gets -1 as its id.
        return (getItem(position) as EventRankingItem?)?.eventId ?: -1L
    }
}
