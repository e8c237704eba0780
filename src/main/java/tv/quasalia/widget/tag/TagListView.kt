package tv.quasalia.widget.tag

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.Tag
import tv.quasalia.widget.BaseRecyclerView

import unnamed.DataBindingBase2
import unnamed.DecorationItemDecoration
import unnamed.InfiniteScrollAdapter
import unnamed.ItemBinding
import unnamed.LruBucket
import unnamed.ScopedCallback

/**
 * Paged tag list. The next page is requested from the last loaded tag.
 */
class TagListView(
    context: Context,
    attrs: AttributeSet?,
) : InfiniteScrollAdapter<Tag, BaseRecyclerView.ViewData, DataBindingBase2>(
    context,
    attrs,
    0
) {
    var listener: ScopedCallback? = null
    var viewData: BaseRecyclerView.ViewData = BaseRecyclerView.ViewData(viewType = 3, layoutId = 2131558608)
        private set

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }

    override fun getCursor(): Tag? {
        // An empty list gives a null cursor, which stands for the first page.
        return if(itemCount > 0) getLastData() else null
    }

    override fun createLayoutManger(context: Context): RecyclerView.LayoutManager {
       return LinearLayoutManager(context).apply { f1(1) }
    }

    override fun getGroupId(position: Int): Int {
        // The loading row keeps the base group and uses NO_ID, so it can never collide with a tag
        // id.
        if (isLoadingItem(position)) {
            return super.getGroupId(position)
        }

        return viewData.viewType
    }

    override fun getStableId(position: Int): Long {
        if (isLoadingItem(position)) {
            return RecyclerView.NO_ID
        }

        val item = getItem(position)
        return item.id
    }

    override fun getColumnSpan(position: Int): Int {
        if(position == viewData.viewType) return viewData.layoutId

        return super.getColumnSpan(position)
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, itemType: Int) {
        // Only rows of viewData.viewType are bound here. Loading rows get no tag binding.
        if(itemType == viewData.viewType) {
            val item = getItem(position) as Tag
            val data = ItemBinding()
            data.bind(item, LruBucket(this, position, 23))
            holder.setVariable(317, data)
        }
    }

    fun setViewData(layoutId: Int) {
        viewData = BaseRecyclerView.ViewData(viewType = 3, layoutId = layoutId)
    }
}
