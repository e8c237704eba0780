package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import tv.quasalia.android.FanclubContentsActivity
import tv.quasalia.service.data.fanclub.FanclubLimitedContent
import tv.quasalia.util.Display
import tv.quasalia.util.showErrorToast

/*
 * The fanclub contents screen (FanclubContentsActivity): a fanclub's members-only contents a page at a
 * time from GET /v4/fanclub/{id}/contents?cursor&limit ({"contents": [FanclubLimitedContent]}: the path
 * and key are a GUESS, no request for them is in the tree). The screen's binding, view model, observers,
 * grid decoration and listener kinds are in no file of the tree and are written from their callers in
 * their plainest working form; the grid shows each content's thumbnail (the contents' Epoxy controller,
 * FanclubContentsController, is another version's and stays out).
 */

/** activity_fanclub_contents: header, empty image, progress, error view, grid and pull-to-refresh. */
class HeaderRecyclerBinding(
    private val rootView: LinearLayout,
    @JvmField val header: View,
    @JvmField val emptyView: View,
    @JvmField val progressBar: View,
    @JvmField val errorView: View,
    @JvmField val recyclerView: View,
    @JvmField val refreshLayout: View,
    private val kind: Int,
) : ViewBindingBase {
    override fun getRoot(): View = rootView
}

/** Where the contents' load stands: the progress shows while LOADING, the error view after ERROR. */
enum class FanclubContentsState { LOADING, LOADED, ERROR }

/** The grid's adapter and span sizes (one column per content). */
class FanclubContentsSection {
    val contents = ArrayList<FanclubLimitedContent>()

    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.measuredWidth / 3)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val content = contents[position]
            val url = content.movie?.thumbnailUrl ?: content.image?.thumbnailUrl
            val image = holder.itemView as ImageView
            if (url.isNullOrEmpty()) image.setImageDrawable(null) else ImageLoader.getInstance().load(url).into(image)
        }

        override fun getItemCount(): Int = contents.size
    }

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }
}

/**
 * The contents and the load's state: state (LOADING, LOADED, ERROR), isEmpty, hasMore (a full page came),
 * isRefreshing (the pull-to-refresh spinner); errorMessage carries a failed load's message. enterSucceeded,
 * inviteSucceeded, inviteFailed and eventError nothing posts (no enter or invite request is made here).
 */
class FanclubEnterViewModel : ViewModel() {
    val state = MutableLiveData<FanclubContentsState>()
    val isEmpty = MutableLiveData<Boolean>()
    val hasMore = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val enterSucceeded = MutableLiveData<Any>()
    val inviteSucceeded = MutableLiveData<Any>()
    val inviteFailed = MutableLiveData<Any>()
    val eventError = MutableLiveData<String>()
    private val section = FanclubContentsSection()
    private var context: Context? = null
    private var fanclubId = 0L
    private var loading = false

    fun contentsList(): FanclubContentsSection = section

    /** The first page again (a new screen, a pull-to-refresh or a retry). */
    fun load(context: Context, owner: LifecycleOwner, fanclubId: Long) {
        this.context = context.applicationContext
        this.fanclubId = fanclubId
        onClickRetryButton()
    }

    /** The page after the last content, while more may come. */
    fun loadMore() {
        if (loading || hasMore.value != true) return
        request(section.contents.lastOrNull()?.id)
    }

    fun onClickRetryButton() {
        if (context == null || loading) return
        state.value = FanclubContentsState.LOADING
        request(null)
    }

    private fun request(cursor: Long?) {
        val context = context ?: return
        loading = true
        val url = ApiClient2.newApiUrlBuilder("/v4/fanclub/$fanclubId/contents").apply {
            if (cursor != null) addQueryParameter("cursor", cursor.toString())
            addQueryParameter("limit", PAGE_SIZE.toString())
        }.build()
        ApiClient2(context).get(url, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                loading = false
                val array = result?.optJSONArray("contents")
                if (cursor == null) section.contents.clear()
                val count = array?.length() ?: 0
                for (i in 0 until count) section.contents.add(FanclubLimitedContent(array!!.optJSONObject(i)))
                section.adapter.notifyDataSetChanged()
                hasMore.value = count >= PAGE_SIZE
                isEmpty.value = section.contents.isEmpty()
                isRefreshing.value = false
                state.value = FanclubContentsState.LOADED
            }

            override fun onError(error: ApiError) {
                loading = false
                ErrorReporter.report(error, null)
                isRefreshing.value = false
                state.value = FanclubContentsState.ERROR
                errorMessage.value = error.description
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}

/**
 * The view model's state observers: 0 and 1 (isEmpty, hasMore) the empty image, 2 the pull-to-refresh
 * spinner, 3 (state) the progress and the error view.
 */
class ContentsStateCallback(private val activity: FanclubContentsActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0, 1 -> activity.updateEmptyState()
            2 -> (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = value == true
            else -> {
                binding.progressBar.visibility = if (value == FanclubContentsState.LOADING) View.VISIBLE else View.GONE
                binding.errorView.visibility = if (value == FanclubContentsState.ERROR) View.VISIBLE else View.GONE
            }
        }
    }
}

/** The view model's events: a failed load's message (0) or an event's error (4) as an error toast; 1 to 3 (enter, invite) have no body in the tree. */
class ContentsEventObserver(private val activity: FanclubContentsActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0 || kind == 4) showErrorToast(activity, value as String?)
    }
}

/** One dp around each grid cell. */
class ContentsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = Display.dpToPx(context, 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}

/** PagingScrollListener kind 5: near the grid's end, the next page. */
fun PagingScrollListener(activity: FanclubContentsActivity, kind: Int): RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) activity.viewModel.loadMore()
        }
    }

/** RefreshHandler kind 14 (MultiplexedCallback kind 14's body): the contents again. */
fun RefreshHandler(activity: FanclubContentsActivity, kind: Int): SwipeRefreshLayout.OnRefreshListener =
    SwipeRefreshLayout.OnRefreshListener { activity.viewModel.load(activity, activity, activity.fanclubId) }

