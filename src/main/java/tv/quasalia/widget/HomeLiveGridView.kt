/*
 * Shows the home feed as a two-column grid of live cells, a banner slider, a category switcher and
 * a Compose follow-lives section, plus empty-event cells that DummyCellManager adds after the list
 * items. setData passes the list to the base class, updates the dummy manager and starts a
 * one-second background task; each run drops ad entries that stopped advertising and redraws their
 * positions on the UI thread. The lifecycle observer pauses, resumes and finally shuts down that
 * task. Category selection and the empty view wait until the switch cell has been bound, using
 * liveKind, initialLoad and loadedCategory as pending state.
 */
package tv.quasalia.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import tv.quasalia.android.databinding.CategoryCellBinding
import tv.quasalia.android.databinding.FollowLivesCellBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import listener.BannerListener
import listener.CategoryListener
import listener.LiveListener
import tv.quasalia.android.BR
import tv.quasalia.android.HomeFollowActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.FollowLives
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.LifetimeBanner
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.User
import tv.quasalia.util.DummyCellManager
import tv.quasalia.util.RowPropertyDelegate
import tv.quasalia.util.setMarginBottomDp
import tv.quasalia.viewmodel.AdStateHolder
import tv.quasalia.viewmodel.LiveCellViewModel
import ui.FollowLivesSection

class HomeLiveGridView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseRecyclerView(
        context,
        attributeSet,
        defStyleAttr
), BaseRecyclerView.GridSpacingItemDecoration.OffsetSkipFilter {

    /**
     * getItemLayoutId looks up the layout by viewtype with first{}, so every view type returned
     * for a non-dummy item must match one entry here. BANNER, SWITCH and FOLLOW_LIVES use span 2,
     * which fills a whole row in the two-column grid.
     */
    enum class ViewData : ListItem.ViewDataBase {
        LIVE {
            override val viewtype: Int = 0
            override val cellLayoutResId: Int = R.layout.list_cell_live
            override val creator: Nothing? = null
        },
        RECORD {
            override val viewtype: Int = 1
            override val cellLayoutResId: Int = R.layout.list_cell_live
            override val creator: Nothing? = null
        },
        BANNER {
            override val viewtype: Int = 2
            override val cellLayoutResId: Int = R.layout.list_cell_banner
            override val creator: Parcelable.Creator<*> = LifetimeBanner.CREATOR
            override val spanSize: Int = 2
        },
        SWITCH {
            override val viewtype: Int = 5
            override val cellLayoutResId: Int = R.layout.list_cell_switch
            override val spanSize: Int = 2
            override val creator: Parcelable.Creator<*> = HomeLiveResponse.Category.CREATOR
        },
        FOLLOW_LIVES {
            override val viewtype: Int = 6
            override val cellLayoutResId: Int = R.layout.list_cell_follow_lives
            override val spanSize: Int = 2
            override val creator: Parcelable.Creator<*> = HomeLiveResponse.Category.CREATOR
        },
    }

    /**
     * Supplied by the host: the ad state that drives the refresh task, and a callback for users
     * tapped in the follow-lives section.
     */
    interface ListOperationListener {
        val viewModel: AdStateHolder
        fun onUserSelected(user: User)
    }

    var liveListener: LiveListener? = null
    var bannerListener: BannerListener? = null
    var categoryListener: CategoryListener? = null
    var listOperationListener: ListOperationListener? = null

    /**
     * Single background thread, so removeAdvertisingItems never runs twice at once; its UI work is
     * posted back to the view.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var refreshFuture: ScheduledFuture<*>? = null

    /**
     * The cast needs the layout manager to already be a GridLayoutManager when this property is
     * initialised.
     */
    private val dummyCellManager = DummyCellManager(
        999,
        R.layout.cell_empty_event,
        layoutManager as GridLayoutManager
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return if (dummyCellManager.isDummyViewType(viewType)) {
            dummyCellManager.getCellLayoutResId()
        } else {
            ViewData.values().first { it.viewtype == viewType }.cellLayoutResId
        }
    }

    /**
     * Adapts the slider callback to BannerListener; row is read and written through
     * RowPropertyDelegate around the same listener.
     */
    private class BannerListenerAdapter(bannerListener: BannerListener) :
        BannerSlider.BannerSliderListener<LifetimeBanner> {

        override var row: Int by RowPropertyDelegate(bannerListener)
        private val bannerListener_ = bannerListener

        override fun onBanner(data: LifetimeBanner) {
            bannerListener_.onBannerSelected(data)
        }
    }

    override fun onBindItem(viewDataBinding: ViewDataBinding, position: Int, viewType: Int) {

        // Dummy positions are handled before getItem, so no ListItem is looked up for them.
        if (dummyCellManager.isDummyPosition(position)) {
            dummyCellManager.bindViewModel(viewDataBinding, viewType)
            return
        }

        val item = getItem(position) as ListItem? ?: return

        when (item.viewData as ViewData) {
            ViewData.LIVE -> {
                val kindLive = item.data as HomeLiveResponse.KindLive
                val live = kindLive.live
                // A fresh view model is created on each bind; a tap reports the index first, then
                // the live itself.
                viewDataBinding.setVariable(BR.cellViewModel, LiveCellViewModel().also {
                    it.setLive(live)
                    it.setClickListener(object : LiveCellViewModel.LiveCellClickListener {
                        override fun onClick(view: View) {
                            liveListener?.also {
                                it.onIndexSelected(kindLive.index)
                                it.onLiveSelected(kindLive)
                            }
                        }
                    })
                })
            }
            ViewData.RECORD -> Unit
            ViewData.BANNER -> {
                val banners = item.data as List<LifetimeBanner>
                val bannerSlider = viewDataBinding.root as BannerSlider<*>

                // The slider is reset only when its banners differ, so rebinding the same list
                // keeps its current state; the listener is attached only if bannerListener is set
                // at that moment.
                if (!bannerSlider.sameBanners(banners.toMutableList())) {
                    (viewDataBinding.root as? LifetimeBannerSlider)?.also {
                        it.banners = banners

                        bannerListener?.also { bannerListener ->
                            it.listener = BannerListenerAdapter(bannerListener)
                        }
                    }
                }
            }
            ViewData.SWITCH -> {
                val categories = item.data as List<HomeLiveResponse.Category>
                (viewDataBinding as? CategoryCellBinding)?.also { cellBinding ->
                    cellBinding.categoryView.setData(categories)
                    cellBinding.categoryView.setListener(categoryListener)
                    // Kept so selectCategoryByKind and setEmptyViewVisibility can reach the
                    // category view later.
                    categoryBinding = cellBinding

                    // A pending liveKind wins over the default "lives" selection, and clearing
                    // initialLoad means the default is never applied afterwards. Selection waits
                    // for the next global layout; the listener removes itself so it fires once,
                    // and liveKind is reset even if nothing matches. Example: liveKind "game" with
                    // categories [lives, game] selects index 1.
                    if(liveKind.isNotEmpty()) {
                        initialLoad = false
                        categoryBinding?.categoryView?.also { categoryView ->
                            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this);

                                    val index = categories.indexOfFirst { it.kind == liveKind }

                                    liveKind = ""
                                    if(index != -1) {
                                        categoryView.selectItem(categories[index], index)
                                    }
                                }
                            })
                        }
                    }else if (initialLoad) {
                        selectLivesCategory()
                    }

                    // A category passed to setLoadedCategory before this cell existed is applied
                    // here once, then cleared.
                    loadedCategory?.also {
                        setEmptyViewVisibility(it)
                    }
                    loadedCategory = null
                }
            }
            ViewData.FOLLOW_LIVES -> {
                val followLives = item.data as FollowLives
                val composeView = (viewDataBinding as FollowLivesCellBinding).composeView

                // Content is replaced on every bind, so the section always reflects the latest
                // FollowLives.
                composeView.setContent {
                    FollowLivesSection(
                        followLives = followLives,
                        onUserSelected = { user ->
                            listOperationListener?.onUserSelected(user)
                        },
                        onFollowTapped = { openFollowList() }
                    )
                }

                // Apply margin based on whether lives exist
                val marginDp = if (followLives.lives.isEmpty()) 8 else 16
                composeView.setMarginBottomDp(marginDp)
            }
        }
    }

    override fun getItemIdAt(position: Int): Long {
        // Items missing from the list get id -1.
        val item = getItem(position) as ListItem? ?: return -1
        return when (item.viewData as ViewData) {
            ViewData.LIVE -> {
                val kindLive = item.data as HomeLiveResponse.KindLive
                kindLive.live.user.id
            }
            ViewData.RECORD -> {
                val kindRecord = item.data as HomeLiveResponse.KindRecord
                -kindRecord.record.user.id
            }
            // Single-instance rows take fixed ids at the top of the range, clear of positive user
            // ids.
            ViewData.BANNER -> Long.MAX_VALUE
            ViewData.SWITCH -> Long.MAX_VALUE - 1
            ViewData.FOLLOW_LIVES -> Long.MAX_VALUE - 2
        }
    }

    /**
     * Non-dummy positions must hold a ListItem; the non-null cast throws otherwise.
     */
    override fun getItemTypeAt(position: Int): Int {
        return if (dummyCellManager.isDummyPosition(position)) {
            dummyCellManager.getItemViewType()
        } else (getItem(position) as ListItem).viewData.viewtype
    }

    override fun getSpanSize2(position: Int): Int {
        return if (dummyCellManager.isDummyPosition(position)) {
            dummyCellManager.getSpanSize(position)
        } else (getItem(position) as ListItem).viewData.spanSize
    }

    /**
     * Full-width banner and follow-lives rows get no spacing offset from the grid decoration.
     */
    override fun shouldSkipOffset(position: Int): Boolean {
        val viewType = (getItem(position) as ListItem?)?.viewData
        return viewType == ViewData.BANNER || viewType == ViewData.FOLLOW_LIVES
    }

    override fun getColumnCount(): Int {
        return 2
    }

    /**
     * The count covers the base list plus the dummy cells, which is why the bind and type lookups
     * check dummy positions first.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + dummyCellManager.getItemCount()
    }

    override fun createLayoutManager(context: Context): GridLayoutManager {
        return GridLayoutManager(context, columnCount)
    }

    init {
        isDrawingCacheEnabled = true
        drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        // Keeps up to 100 off-screen cells bound, so scrolling back reuses them without a rebind.
        setItemViewCacheSize(100)
        addItemDecoration(BaseRecyclerView.GridSpacingItemDecoration(context, attributeSet, layoutManager as GridLayoutManager))
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                cancelRefresh()
            }
            override fun onResume(owner: LifecycleOwner) {
                startRefresh()
            }
            // After shutdown the scheduler accepts no new tasks, so this is the last step of the
            // view's refresh life.
            override fun onDestroy(owner: LifecycleOwner) {
                scheduler.let {
                    if (!it.isShutdown) {
                        it.shutdown()
                    }
                }
            }
        })
    }

    fun selectLivesCategory() {
        // With one item or fewer nothing is selected and initialLoad stays true, so a later SWITCH
        // bind tries again.
        if (dataSet.size <= 1) return

        selectCategoryByKind("lives")
        initialLoad = false
    }

    /**
     * Selects the first category whose kind matches, posted to the view's queue; nothing happens
     * when the switch cell is unbound or no kind matches.
     */
    fun selectCategoryByKind(kind: String) {
        val categoryView = categoryBinding?.categoryView ?: return
        categoryView.dataSet.forEachIndexed { index, element ->
            val category = element as HomeLiveResponse.Category
            if (category.kind == kind) {
                categoryView.post { categoryView.selectItem(category, index) }
                return
            }
        }
    }

    private fun setEmptyViewVisibility(category: HomeLiveResponse.Category) {
        // The empty view shows when no LIVE item has the category's kind; other view types are
        // ignored.
        val hasLives = dataSet.any {
            val item = it as ListItem
            item.viewData == ViewData.LIVE && (item.data as HomeLiveResponse.KindLive).kind == category.kind
        }

        categoryBinding?.setEmptyVisible(!hasLives)
    }

    private var categoryBinding: CategoryCellBinding? = null
    private var loadedCategory: HomeLiveResponse.Category? = null
    /**
     * Set before data is bound to choose which category the SWITCH cell selects first.
     */
    var liveKind: String = ""
    private var initialLoad: Boolean = true

    /**
     * The dummy manager sees the new list before startRefresh, which depends only on the ad state.
     */
    override fun setData(dataSet: MutableList<out ListItem>) {
        super.setData(dataSet)

        dummyCellManager.notifySetData(dataSet)

        startRefresh()
    }

    fun setLoadedCategory(category: HomeLiveResponse.Category?) {
        category ?: return

        // Stored only while the category view does not exist yet; the SWITCH bind applies it. The
        // visibility call below does nothing until categoryBinding is set.
        if (categoryBinding?.categoryView == null) {
            loadedCategory = category
        }
        setEmptyViewVisibility(category)
    }

    // Drops ad entries that are no longer advertising and refreshes their cells.
    private fun removeAdvertisingItems() {
        // The loop walks over the copy returned by filterValues, not adInfos itself, so removing
        // keys inside it leaves the loop unaffected. Keys are adapter positions, which is why each
        // one is redrawn.
        listOperationListener?.viewModel?.also { viewModel ->
            for ((position, _) in viewModel.adInfos.filterValues { !it.advertising }) {
                viewModel.adInfos.remove(position)
                post { adapter?.notifyItemChanged(position) }
            }

            // The task stops itself once no ads remain or the listener or view model is gone.
            if (viewModel.adInfos.isEmpty()) cancelRefresh()
        } ?: cancelRefresh()
    }

    @Synchronized
    private fun startRefresh() {
        // Without a view model or with no ad entries nothing is scheduled.
        listOperationListener?.viewModel?.adInfos?.also {
            if (it.isEmpty()) return
        } ?: return

        // Cancelling first keeps at most one refresh task; both methods lock the same monitor.
        cancelRefresh()

        // First run after 1 ms, then 1000 ms after each run ends.
        refreshFuture = scheduler.scheduleWithFixedDelay(
            { removeAdvertisingItems() }, 1, 1000, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    private fun cancelRefresh() {
        refreshFuture?.also {
            // true interrupts a run in progress.
            it.cancel(true)
            refreshFuture = null
        }
    }

    private fun openFollowList() {
        // Starts the follow list from the view's own context.
        context.startActivity(HomeFollowActivity.createIntent(context))
    }
}
