/*
 * Shows live events as a vertical list of banner cells plus footer positions handled by
 * ItemListView, and reports banner taps to an optional listener. For each position the code first
 * decides between banner and footer. Banners use viewData's type and layout, the event's id and a
 * CellModel binding, while footer positions are handed to the superclass. getCursor returns
 * lastData only when the list has items.
 */
package tv.quasalia.widget

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.model.CellModel
import tv.quasalia.model.CellModel.CellClickHandler
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.listener.EventListenerBase

class EventResultBannerListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ItemListView<LiveEvent, LiveEvent, Int>(context, attrs, defStyleAttr)
{
    // Starts with view type 0; setViewData replaces it with defaultType, 3, together with the new
    // layout.
    private var viewData = ViewData(0, R.layout.cell_event_banner)
    var eventListener: ResultBannerListener? = null

    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager {
        return buildLinearLayoutManager(ctx)
    }

    override fun getItemViewType(position: Int): Int {
        // All banner positions share viewData.viewType, while footers keep the superclass type,
        // which bindItem later uses to route binding.
        return if (!isFooter(position)) viewData.viewType else super.getItemViewType(position)
    }

    override fun getLayoutRes(position: Int): Int {
        return if (position != viewData.viewType) super.getLayoutRes(position) else viewData.layoutRes
    }

    override fun getItemId(position: Int): Long {
        // Banner ids are the events' own ids, so two events with the same id share an item id;
        // footers use the superclass id.
        return if (!isFooter(position)) getItem(position).id else super.getItemId(position)
    }

    // Binding is routed by viewType, not by position: a match binds a CellModel with the event
    // captured at bind time, and any other type goes to the superclass.
    override fun bindItem(binding: ViewDataBinding?, position: Int, viewType: Int) {
        if (viewType == viewData.viewType) {
            binding?.let {
                val cellModel = CellModel().apply {
                    val event = getItem(position)
                    setEvent(event)
                    setClickHandler(object : CellClickHandler() {
                        override fun onClick(view: View) {
                            // Without a listener, taps are ignored; otherwise onItemClick runs
                            // before onEventClick.
                            eventListener?.let {
                                it.onItemClick(position)
                                it.onEventClick(event)
                            }
                        }
                    })
                }
                it.setVariable(266, cellModel)
            }
        } else {
            super.bindItem(binding, position, viewType)
        }
    }

    fun buildLinearLayoutManager(ctx: Context): LinearLayoutManager {
        return LinearLayoutManager(ctx).apply {
            b(LinearLayoutManager.VERTICAL)
        }
    }

    override fun getCursor(): LiveEvent? {
        // An empty list gives null rather than lastData.
        return if (itemCount > 0) lastData else null
    }

    fun setViewData(eventBannerRes: Int) {
        viewData = ViewData(defaultType, eventBannerRes)
    }

    interface ResultBannerListener: EventListenerBase

    companion object {
        private var defaultType = 3

    }
}
