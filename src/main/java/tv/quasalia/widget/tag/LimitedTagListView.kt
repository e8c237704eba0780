/*
 * Shows Tag items in a vertical DataRecyclerView list with a single group and a row layout that
 * setViewData can replace. bindItem builds a TagItemModel per row and binds it to whichever of two
 * holder types it receives, TagCellHolder or TagChipHolder. Taps go to tagListener, which is given
 * the row position before openTagSearch; cell rows also get a background from bgModel.
 */
package tv.quasalia.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.Tag
import tv.quasalia.util.bgModel
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView

import unnamed.DataBindingBase2
import unnamed.DecorationItemDecoration
import unnamed.TagItemModel as ItemBinding
import unnamed.TagBackgroundSource
import unnamed.TagCellHolder
import unnamed.TagChipHolder
import unnamed.RowPositionHolder as TagListener

class LimitedTagListView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(
    context,
    attrs,
    0
) {
    companion object {
        /**
         * Serves both as the view type inside viewData and as the one group id every row returns.
         */
        const val defaultValue = 0
    }

    var tagListener: TagListener? = null

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }

    /**
     * setViewData changes only the layout id; the view type stays defaultValue.
     */
    var viewData: BaseRecyclerView.ViewData = BaseRecyclerView.ViewData(defaultValue, 2131558609)
        private set

    fun setViewData(layoutId: Int) {
        viewData = BaseRecyclerView.ViewData(defaultValue, layoutId)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getGroupId(position: Int): Int {
        return defaultValue
    }

    override fun getStableId(position: Int): Long {
        // The tag id becomes the stable id, so the same tag must not appear twice in the list.
        val item = dataSet[position] as Tag
        return item.id.toLong()
    }

    override fun getColumnSpan(position: Int): Int {
        return viewData.layoutId
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        val item = getItem(position) as Tag
        if (holder is TagCellHolder) {
            val data = ItemBinding()
            // tagListener is read when the tap happens, not at bind time, so a listener set later
            // still receives taps; with none set the tap is ignored. setRow runs before
            // openTagSearch so the handler already knows the row.
            data.bind(item, View.OnClickListener { tagListener?.let { it.setRow(position); it.openTagSearch(item) } }) // TagClickListener kind 0
            holder.setItem(data)
            holder.setBackground(bgModel(TagBackgroundSource(this, position, 2)))
            // the last row hides this view
            holder.itemView.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
        } else if (holder is TagChipHolder) {
            val data = ItemBinding()
            // Chip rows share the tap handling but get no background and no visibility change.
            data.bind(item, View.OnClickListener { tagListener?.let { it.setRow(position); it.openTagSearch(item) } }) // TagClickListener kind 1
            holder.setItem(data)
        }
    }
}
