/*
 * Shows live items in a horizontal RecyclerView in which every row uses one circle cell layout and
 * gets a fresh LiveItemViewModel. The base class drives the adapter through the overridden hooks.
 * createLayoutManager supplies the horizontal manager, and getItemViewType with getItemLayout give
 * a single cell type. bindItem connects each cell's click to the listener.
 */
package tv.quasalia.widget

import android.content.Context
import android.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.model.LiveItemViewModel
import tv.quasalia.service.data.Live
import tv.quasalia.service.listener.CircleItemListener

class LiveHorizontalCircleListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseRecyclerView<Live>(context, attrs, defStyle) {

    interface CircleListener : CircleItemListener

    var listener: CircleListener? = null

    init {
        addItemDecoration(BaseRecyclerView.CircleItemDecoration(layoutManager, context, attrs))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return createHorizontalLayoutManager(context)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemId(position: Int): Long {
        val live = getItem(position)
        // The stable id is the user's id. Rows with no item or no user all share id 0.
        if (live != null && live.user != null) {
            return live.user.id
        }
        return 0
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.cell_live_horizontal_circle
    }

    fun createHorizontalLayoutManager(ctx: Context): LinearLayoutManager {
        val manager = LinearLayoutManager(ctx)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        return manager
    }

    override fun bindItem(binding: ViewDataBinding?, position: Int, viewType: Int) {
        val live = getItem(position)
        if (live != null && binding != null) {
            val viewModel = LiveItemViewModel()
            viewModel.setLive(live)
            viewModel.setActionListener(object : LiveItemViewModel.LiveActionListener() {
                override fun onClick(view: View?) {
                    // The listener is read when the click happens, not when the cell is bound, so
                    // a listener set after binding still gets events. position is the row index
                    // captured at bind time, and onPositionSelect is always reported before
                    // onLiveSelect.
                    if (listener != null) {
                        listener!!.onPositionSelect(position)
                        listener!!.onLiveSelect(live)
                    }
                }
            })
            binding.setVariable(171, viewModel)
        }
    }
}
