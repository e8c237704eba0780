/*
 * Shows home list items in a two-column grid. setData counts the LIVEVIEW_ITEM and OFFICIAL_TOP
 * entries into featuredCount before handing the list to the base class. Each item's viewData picks
 * one of four view-models, whose click handler is tagged 0 to 3 by kind. OFFICIAL_ITEM rows and
 * missing items use view type 1, and everything else uses 2. Spans and group ids both come from
 * the viewtype recorded on HomeOfficialViewData.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.HomeArchiveLiveviewInfo
import tv.quasalia.service.data.HomeArchiveLiveviews
import tv.quasalia.service.data.HomeArchiveOfficialSeries
import tv.quasalia.service.data.ListItem
import unnamed.ClickListener2
import unnamed.ConcertTicketItemViewModel
import unnamed.DataBindingBase2
import unnamed.HomeOfficialItemClickHandler
import unnamed.HomeOfficialItemDecoration
import unnamed.HomeOfficialViewData
import unnamed.LiveviewsItemViewModel
import unnamed.OfficialSeriesItemViewModel

public class HomeOfficialGridView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    public var onItemClickListener: ClickListener2? = null
    /**
     * Recomputed on every setData call, before super.setData runs; an empty list gives 0.
     */
    @JvmField
    var featuredCount = 0

    init {
        addItemDecoration(HomeOfficialItemDecoration(this))
    }

    override fun getViewType(position: Int): Int {
        // A position without an item also falls into view type 1.
        val item = getItem(position) as ListItem?
        return if (item == null || item.viewData === HomeOfficialViewData.OFFICIAL_ITEM) 1 else 2
    }

    override fun getColumnCount(): Int {
        return 2
    }

    override fun setData(dataSet: List<ListItem>) {
        var count = 0
        if (!dataSet.isEmpty()) {
            for (item in dataSet) {
                if (item.viewData === HomeOfficialViewData.LIVEVIEW_ITEM) {
                    count++
                } else if (item.viewData === HomeOfficialViewData.OFFICIAL_TOP) {
                    count++
                }
            }
        }
        featuredCount = count
        super.setData(dataSet)
    }

    override fun bindItem(binding: DataBindingBase2?, position: Int, subPosition: Int) {
        if (binding == null) return
        // Returns without binding when the binding or the item is missing. A viewData outside the
        // four handled kinds is left unbound. Each cast assumes that item.data matches its
        // viewData kind and throws ClassCastException otherwise.
        val item = getItem(position) as ListItem? ?: return
        val viewData = item.viewData
        if (viewData === HomeOfficialViewData.LIVEVIEW_ITEM) {
            val data = item.data as HomeArchiveLiveviews
            val official = LiveviewsItemViewModel(data)
            // The last argument tells the shared handler class which of the four item kinds was
            // tapped.
            official.onClick = HomeOfficialItemClickHandler(this, item, 0)
            binding.setVariable(9, official)
        } else if (viewData === HomeOfficialViewData.OFFICIAL_TOP) {
            val data = item.data as HomeArchiveOfficialSeries
            val official = OfficialSeriesItemViewModel(data)
            official.onClick = HomeOfficialItemClickHandler(this, item, 1)
            binding.setVariable(298, official)
        } else if (viewData === HomeOfficialViewData.OFFICIAL_ITEM) {
            val data = item.data as HomeArchiveOfficialSeries
            val official = OfficialSeriesItemViewModel(data)
            official.onClick = HomeOfficialItemClickHandler(this, item, 2)
            binding.setVariable(298, official)
        } else if (viewData === HomeOfficialViewData.CONCERT_TICKET) {
            val data = item.data as HomeArchiveLiveviewInfo
            val official = ConcertTicketItemViewModel(data)
            official.onClick = HomeOfficialItemClickHandler(this, item, 3)
            binding.setVariable(203, official)
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The span count comes from getColumnCount, which is 2.
        val layoutManager = GridLayoutManager(context, columnCount)
        return layoutManager
    }

    override fun getColumnSpan(viewType: Int): Int {
        // Returns the cellLayoutResId of the first HomeOfficialViewData whose viewtype equals
        // viewType; first() throws NoSuchElementException when none matches.
        return HomeOfficialViewData.values().first { it.viewtype == viewType }.cellLayoutResId
    }

    override fun getStableId(position: Int): Long {
        // The id equals the adapter position, so an item's id changes when items before it are
        // inserted or removed.
        return position.toLong()
    }

    override fun getGroupId(position: Int): Int {
        val item = getItem(position) as ListItem
        // Items are grouped by the viewtype of their viewData; the non-null cast throws if the
        // position has no item.
        return item.viewData.viewtype
    }
}
