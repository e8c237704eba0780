package tv.quasalia.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Written from its callers (in no file of the tree): the adapter of a LoadingListView, whose rows
 * come a page ([pageSize]) at a time: [loadMore] asks for the next page while more can be loaded.
 */
abstract class LoadingListAdapter(val context: Context) : BaseAdapter() {
    /** Rows a page. */
    val pageSize = 20

    /** A page is on its way. */
    var isLoading = false
        private set

    /** More pages may follow. */
    var canLoadMore = true
        private set

    abstract fun getDataCount(): Int

    abstract fun getDataView(position: Int, convertView: View?, parent: ViewGroup): View

    abstract fun loadMore()

    fun startLoading() {
        isLoading = true
    }

    fun enableLoadMore() {
        isLoading = false
        canLoadMore = true
    }

    fun disableLoadMore() {
        isLoading = false
        canLoadMore = false
    }

    /** Lets go of what the rows hold once the list is gone. */
    open fun release() {
        canLoadMore = false
    }

    override fun getCount(): Int = getDataCount()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = getDataView(position, convertView, parent)
}
