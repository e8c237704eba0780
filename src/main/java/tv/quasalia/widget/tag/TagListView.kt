/*
 * Lists tags vertically in an InfiniteScrollAdapter, which also shows loading rows that this class
 * leaves to the base implementation. getCursor returns the last loaded Tag, or null for an empty
 * list. Rows of viewData's view type (3) are bound with a TagItemModel whose tap calls openTag.
 * openTag works only when listener is a CrossSearchTagRowHolder, whose activity starts the tag's
 * movie list.
 */
package tv.quasalia.widget.tag

import android.content.Context
import android.content.Intent
import tv.quasalia.android.HashTagMovieListActivity
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.Tag
import tv.quasalia.service.log.ClickHashTagLog
import tv.quasalia.service.log.SearchLoggingHelper
import tv.quasalia.widget.BaseRecyclerView
import unnamed.DecorationItemDecoration

import unnamed.DataBindingBase2
import unnamed.AnalyticsLogger
import unnamed.CrossSearchTagRowHolder
import unnamed.InfiniteScrollAdapter
import unnamed.TagItemModel as ItemBinding
import unnamed.ScopedCallback

class TagListView(
    context: Context,
    attrs: AttributeSet?,
) : InfiniteScrollAdapter(
    context,
    attrs,
    0
) {
    var listener: ScopedCallback? = null
    /**
     * The view type 3 is fixed; setViewData replaces only the layout.
     */
    var viewData: BaseRecyclerView.ViewData = BaseRecyclerView.ViewData(3, 2131558608)
        private set

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }

    override fun getCursor(): Tag? {
        // An empty list yields null without calling getLastData.
        return if(itemCount > 0) getLastData() as Tag? else null
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
       return LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
    }

    override fun getGroupId(position: Int): Int {
        // Loading rows keep the base class's group instead of joining the tag group.
        if (isLoadingItem(position)) {
            return super.getGroupId(position)
        }

        return viewData.viewType
    }

    override fun getStableId(position: Int): Long {
        // Loading rows report NO_ID, so only real tags carry stable ids, taken from the tag id.
        if (isLoadingItem(position)) {
            return RecyclerView.NO_ID
        }

        val item = getItem(position) as Tag
        return item.id.toLong()
    }

    override fun getColumnSpan(position: Int): Int {
        if(position == viewData.viewType) return viewData.layoutId

        return super.getColumnSpan(position)
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, itemType: Int) {
        // Only rows of viewData's view type are bound here; any other type, such as a loading row,
        // is left as it is.
        if(itemType == viewData.viewType) {
            val item = getItem(position) as Tag
            val data = ItemBinding()
            // The handler captures the position at bind time, and that is the row openTag records.
            data.bind(item, View.OnClickListener { openTag(item, position) }) // LruBucket kind 23 (onTagSelected)
            holder.setVariable(317, data)
        }
    }

    /**
     * A tapped tag (LruBucket kind 23's body): the search screen's row holder keeps the row, the tap is
     * logged, and the tag's movie list opens (HashTagMovieListActivity).
     */
    private fun openTag(tag: Tag, position: Int) {
        // listener must be null or a CrossSearchTagRowHolder: null returns with no effect, while a
        // ScopedCallback of another type makes this cast throw.
        val holder = listener as CrossSearchTagRowHolder? ?: return
        // The row is stored on the holder first because notifySearchTagSelected reads it back from
        // there after navigation starts.
        holder.row = position
        AnalyticsLogger.send(ClickHashTagLog(tag.id, ClickHashTagLog.Context.SEARCH_TAG_LIST))
        holder.activity.startActivity(HashTagMovieListActivity.createIntent(holder.activity, tag))
        SearchLoggingHelper.notifySearchTagSelected(tag, holder.row, false)
    }

    fun setViewData(layoutId: Int) {
        viewData = BaseRecyclerView.ViewData(3, layoutId)
    }
}
