/*
 * A two-column grid of live items and live events, padded with extra cells managed by a
 * DummyCellManager. The item count is the data count plus the dummy cell count. For each position
 * the view first asks dummyCells whether it is a dummy position; otherwise it reads the
 * ServiceBase item's ServiceConfig for the span size, group and layout. ServiceWrapper items are
 * bound to a PlayerOverlayController for their Live, and LiveEventItem items to a LiveEventState.
 * setData keeps dummyCells in step with the data.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.DummyCellManager
import unnamed.DataBindingBase2
import unnamed.GridDividerDecoration
import unnamed.LiveCellClickListener
import unnamed.LiveEventItem
import unnamed.LiveEventState
import unnamed.LiveStateListener
import unnamed.LoadingItemSource
import unnamed.PlayerOverlayController
import unnamed.ServiceBase
import unnamed.ServiceConfig
import unnamed.ServiceWrapper

class EventLiveGridView(context: Context, attrs: AttributeSet?)
    : DataRecyclerView(context, attrs, 0), LoadingItemSource {

    /**
     * Built from the layout manager in the property initializer, so a GridLayoutManager must
     * already be set when this runs, or the cast fails.
     */
    private val dummyCells = DummyCellManager(999, 2131558528, layoutManager as GridLayoutManager)
    var liveListener: LiveStateListener? = null

    init {
        setDrawingCacheEnabled(true)
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        // Keeps up to 100 off-screen item views cached before they are recycled.
        setItemViewCacheSize(100)
        addItemDecoration(GridDividerDecoration(context, attrs, layoutManager as GridLayoutManager))
    }

    /**
     * The returned value is a span size, taken either from dummyCells or from the item's
     * ServiceConfig.
     */
    override fun getViewType(position: Int): Int {
        return when {
            dummyCells.isDummyPosition(position) -> dummyCells.getSpanSize(position)
            else -> (getItem(position) as ServiceBase).serviceConfig.spanSize
        }
    }

    override fun isLoadingRow(position: Int) = getItem(position) is LiveEventItem

    override fun getColumnCount(): Int {
        return 2
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + dummyCells.getItemCount()
    }

    override fun setData(data: List<*>?) {
        super.setData(data)
        // Called after the base class stores the data, so dummyCells is given the same list.
        dummyCells.notifySetData(data)
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, item: Int) {
        // Dummy positions are handled before getItem is called, and their binding is left entirely
        // to dummyCells.
        if (dummyCells.isDummyPosition(position)) {
            dummyCells.bindViewModel(binding, item)
            return
        }

        val service = getItem(position) as ServiceBase? ?: return

        when (service) {
            is ServiceWrapper -> {
                val live = service.content as? Live ?: TODO("illegal access")
                // Each bind creates a new PlayerOverlayController, whose click handler is given
                // this view, the position and the Live.
                binding.setVariable(196, PlayerOverlayController().also {
                    it.bind(live)
                    it.onClick = LiveCellClickListener(this, position, live)
                })

                binding.setVariable(51, live.collabBattle)
                // Pending bindings run at once for live cells, while event cells are left to the
                // normal binding pass.
                binding.executePendingBindings()
            }

            is LiveEventItem -> {
                val e = service.content as? LiveEvent ?: TODO("illegal access")
                binding.setVariable(93, LiveEventState().also { it.bindEvent(e) })
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, getColumnCount())
    }

    override fun getColumnSpan(viewType: Int): Int {
        if (dummyCells.isDummyViewType(viewType)) {
            return dummyCells.getCellLayoutResId()
        }

        // Finds the ServiceConfig whose viewId matches the view type; first throws
        // NoSuchElementException when none does.
        return ServiceConfig.values().first { it.viewId == viewType }.layoutId
    }

    override fun getStableId(position: Int): Long {
        // Live cells use the Live's user id, so the id follows that user across data changes.
        // Every LiveEventItem shares Long.MAX_VALUE, and a null item gives NO_ID.
        return when (val service = getItem(position) as ServiceBase? ?: return RecyclerView.NO_ID) {
            is ServiceWrapper -> (service.content as? Live ?: TODO("illegal access")).user.id
            is LiveEventItem -> Long.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getGroupId(position: Int): Int {
        return when {
            // Non-dummy groups use the ServiceConfig's viewId, the same value getColumnSpan
            // matches against.
            dummyCells.isDummyPosition(position) -> dummyCells.getItemViewType()
            else -> (getItem(position) as ServiceBase).serviceConfig.viewId
        }
    }
}
