package tv.quasalia.widget

import a.a.a.b_2
import android.content.Context
import android.widget.AbsListView
import android.widget.ListView

/**
 * Written from its callers (in no file of the tree): a list that asks its LoadingListAdapter for
 * the next page when it is scrolled to the end its loading mode names (the top for SCROLL_TO_TOP).
 */
open class LoadingListView(context: Context) : ListView(context) {
    private var loadingMode = b_2.a_2.SCROLL_TO_TOP

    init {
        setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                val adapter = adapter as? LoadingListAdapter ?: return
                if (loadingMode == b_2.a_2.SCROLL_TO_TOP && firstVisibleItem == 0 && totalItemCount > 0 &&
                    adapter.canLoadMore && !adapter.isLoading) {
                    adapter.loadMore()
                }
            }
        })
    }

    fun setLoadingMode(mode: b_2.a_2) {
        loadingMode = mode
    }

    /** Shows the list at its loading end while the first page loads. */
    fun showLoading() {
        if (loadingMode == b_2.a_2.SCROLL_TO_TOP) setSelection(0)
    }
}
