/*
 * Shows a fanclub's contents in a three-column grid driven by FanclubEnterViewModel, with
 * pull-to-refresh, paging on scroll and an empty-state image. onCreate inflates the layout and
 * looks up each required child in a fixed order. It then builds the binding and wires the grid to
 * the view model's adapter and span lookup. Next it subscribes to the view model's state streams,
 * and only then asks it to load the fanclub. The view model and the fanclub id both come from lazy
 * holders, so each is resolved on first access and not when the activity is constructed.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.util.setColorfulColorScheme
import tv.quasalia.util.setupStatusBar

import unnamed.BaseActivity
import unnamed.ContentsEventObserver
import unnamed.ContentsItemDecoration
import unnamed.ContentsStateCallback
import unnamed.CoreUtils
import unnamed.ErrorUtils
import unnamed.FanclubEnterViewModel
import unnamed.FanclubLazyFactory
import unnamed.HeaderRecyclerBinding
import unnamed.LazyValue
import unnamed.ObserverAdapter
import unnamed.PagingScrollListener
import unnamed.RefreshHandler
import unnamed.ViewClickHandler

class FanclubContentsActivity : BaseActivity() {
    lateinit var binding: HeaderRecyclerBinding
    /**
     * The two lazy holders differ only in the index given to the factory: index 0 yields the view
     * model and index 1 the fanclub id, as the casts in the getters below show.
     */
    val viewModelLazy = LazyValue(FanclubLazyFactory(this, 0))
    val fanclubIdLazy = LazyValue(FanclubLazyFactory(this, 1))

    /**
     * Casting to Number first lets any stored numeric type convert to Long; a value that is not a
     * number throws ClassCastException here.
     */
    val fanclubId: Long
        get() = (fanclubIdLazy.value as Number).toLong()

    val viewModel: FanclubEnterViewModel
        get() = viewModelLazy.value as FanclubEnterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent so that its root reaches setContentView only
        // after every required child is confirmed present.
        val view = layoutInflater.inflate(2131558447, null, false)
        // 見つからなかった場合にエラーとして報告するビューID
        var missingId = 2131361874
        // Each step sets missingId before it tries the next lookup. So when a lookup returns null,
        // the fail call at the end names exactly the first missing view, and the nesting order
        // must stay matched to these assignments.
        val actionHeaderView = CoreUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (actionHeaderView != null) {
            missingId = 2131362434
            val imageView = CoreUtils.findChildViewById(2131362434, view) as ImageView?
            if (imageView != null) {
                missingId = 2131362979
                val progressBar = CoreUtils.findChildViewById(2131362979, view) as ProgressBar?
                if (progressBar != null) {
                    missingId = 2131363260
                    val mikkumaErrorView = CoreUtils.findChildViewById(2131363260, view) as MikkumaErrorView?
                    if (mikkumaErrorView != null) {
                        missingId = 2131363498
                        val listView = CoreUtils.findChildViewById(2131363498, view) as RecyclerView?
                        if (listView != null) {
                            missingId = 2131363779
                            val swipeRefreshLayout = CoreUtils.findChildViewById(2131363779, view) as SwipeRefreshLayout?
                            if (swipeRefreshLayout != null) {
                                // The root is cast to LinearLayout, so a layout with another root
                                // type throws ClassCastException here.
                                val root = view as LinearLayout
                                binding = HeaderRecyclerBinding(root, actionHeaderView, imageView, progressBar,
                                        mikkumaErrorView, listView, swipeRefreshLayout, 0)
                                setContentView(root)

                                with(binding) {
                                    (header as ActionHeaderView).setHeaderTitle(getString(R.string.fanclub_contents))
                                    (errorView as MikkumaErrorView).setOnClickListener(
                                            ViewClickHandler(this@FanclubContentsActivity, 17))
                                    setColorfulColorScheme(refreshLayout as SwipeRefreshLayout)
                                    (recyclerView as RecyclerView).let {
                                        // The adapter and the span lookup both come from
                                        // contentsList(), which keeps the grid's span sizes in
                                        // step with the items the adapter supplies.
                                        it.adapter = viewModel.contentsList().adapter
                                        // The grid has three columns, and the span lookup can let
                                        // a single item cover more than one of them.
                                        it.layoutManager = GridLayoutManager(this@FanclubContentsActivity, 3).apply {
                                            spanSizeLookup = viewModel.contentsList().spanSizeLookup
                                        }
                                        it.itemAnimator = null
                                        it.addItemDecoration(ContentsItemDecoration(this@FanclubContentsActivity))
                                        it.addOnScrollListener(PagingScrollListener(this@FanclubContentsActivity, 5))
                                    }
                                    (refreshLayout as SwipeRefreshLayout).setOnRefreshListener(
                                            RefreshHandler(this@FanclubContentsActivity, 14))
                                }

                                setupStatusBar()

                                // The four state streams share one callback class, told apart by
                                // the indices 3, 0, 1 and 2. Passing the activity as owner ties
                                // each subscription to this activity's lifecycle.
                                viewModel.state.observe(this, ObserverAdapter(3, ContentsStateCallback(this, 3)))
                                viewModel.isEmpty.observe(this, ObserverAdapter(3, ContentsStateCallback(this, 0)))
                                viewModel.hasMore.observe(this, ObserverAdapter(3, ContentsStateCallback(this, 1)))
                                viewModel.isRefreshing.observe(this, ObserverAdapter(3, ContentsStateCallback(this, 2)))

                                with(viewModel) {
                                    // The event streams each get their own ContentsEventObserver,
                                    // numbered 0 to 4 in the order listed.
                                    errorMessage.observe(this@FanclubContentsActivity,
                                            ContentsEventObserver(this@FanclubContentsActivity, 0))
                                    enterSucceeded.observe(this@FanclubContentsActivity,
                                            ContentsEventObserver(this@FanclubContentsActivity, 1))
                                    inviteSucceeded.observe(this@FanclubContentsActivity,
                                            ContentsEventObserver(this@FanclubContentsActivity, 2))
                                    inviteFailed.observe(this@FanclubContentsActivity,
                                            ContentsEventObserver(this@FanclubContentsActivity, 3))
                                    eventError.observe(this@FanclubContentsActivity,
                                            ContentsEventObserver(this@FanclubContentsActivity, 4))
                                }
                                // The load is requested last, after the grid, its adapter and
                                // every observer are in place.
                                viewModel.load(this, this, fanclubId)
                                // Returning here skips the failure call, which is reached only
                                // when one of the lookups above returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The image is shown only when isEmpty is true and hasMore is not true, and null counts as not
     * true for both. For example, isEmpty=true with hasMore=null shows it, while isEmpty=true with
     * hasMore=true hides it.
     */
    fun updateEmptyState() {
        (binding.emptyView as ImageView).visibility =
                if (viewModel.isEmpty.value == true && viewModel.hasMore.value != true) View.VISIBLE else View.GONE
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
