/*
 * Shows live events as a vertical list of banner cells, all of one view type, and reports taps to
 * an optional listener. The cell layout comes from viewData, which setViewData can replace. Each
 * bound cell gets a CellModel that holds its event and a click handler forwarding to
 * eventListener.
 */
package tv.quasalia.widget

import android.content.Context
import android.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.model.CellModel
import tv.quasalia.model.CellModel.CellClickHandler
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.listener.EventListenerBase

class EventListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseRecyclerView<LiveEvent>(context, attrs, defStyleAttr)
{

    // All positions share this type and layout; a replacement affects only the layout lookups made
    // after it.
    private var viewData = ViewData(defaultType, R.layout.cell_event_banner)
    var eventListener: BannerListener? = null

    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager {
        return buildLinearLayoutManager(ctx)
    }

    override fun getItemViewType(position: Int): Int {
        return viewData.viewType
    }

    override fun getLayoutRes(position: Int): Int {
        return viewData.layoutRes
    }

    // The id comes from the event's hashCode, so it is only as stable as LiveEvent's hashCode.
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    // The event and position are captured when the cell is bound, so a click reports the position
    // as it was at that bind.
    override fun bindItem(binding: ViewDataBinding?, position: Int, viewType: Int) {
        binding?.let {
            val cellModel = CellModel().apply {
                val event = getItem(position)
                setEvent(getItem(position))
                setClickHandler(object : CellClickHandler() {
                    override fun onClick(view: View) {
                        // With no eventListener set, clicks do nothing; with one, onItemClick runs
                        // before onEventClick.
                        eventListener?.let {
                            it.onItemClick(position)
                            it.onEventClick(event)
                        }
                    }
                })
            }
            // The model is passed by variable id; setVariable returns false and binds nothing if
            // the layout has no variable with that id.
            it.setVariable(266, cellModel)
        }
    }

    fun buildLinearLayoutManager(ctx: Context): LinearLayoutManager {
        return LinearLayoutManager(ctx).apply {
            b(LinearLayoutManager.VERTICAL)
        }
    }

    // Keeps the default view type and swaps only the layout resource.
    fun setViewData(eventBannerRes: Int) {
        viewData = ViewData(defaultType, eventBannerRes)
    }

    interface BannerListener: EventListenerBase

    companion object {
        private val defaultType = 0
    }
}
