package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.service.data.HomeLiveResponse

// The names LiveEntryAction and LiveListViewModel use that are in no file of the tree: the lives tab they
// serve (HostFragment), its entry arguments and banner fetch, and the live list view model's flow steps.

/**
 * The home's lives tab: the lives of the selected kind in a list of live cells (LiveListAdapter, a cell's tap
 * is LiveEntryAction kind 2), reloaded from GET /v5/live each time the tab is shown (LiveEntryAction kind 4).
 * It shares the hub's popup notice model (its activity's) and keeps its own live list model.
 */
class HostFragment : Fragment() {
    val popupNoticeViewModel: PopupNoticeViewModel by activityViewModels()
    val liveListViewModel: LiveListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = LiveListAdapter(LiveEntryAction(this@HostFragment, 2), null)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = (view as RecyclerView).adapter as LiveListAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                liveListViewModel.visibleLives.collect { adapter.submitList(it as List<Any>?) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LiveEntryAction(this, 4).invoke(true)
    }

    /** GET /v5/live into the list model's response; a failed load is reported and keeps the lives shown. */
    fun reloadLives() {
        ApiClient2(requireContext()).execute(ApiClient2.buildApiUrl("/v5/live"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                liveListViewModel.itemsState.value = HomeLiveResponse.make(result as JSONObject)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
            }
        })
    }

    companion object {
        /** The request code of the screens the tab opens for a result. */
        const val requestCode = 1
    }
}

/** A live to enter from the tab: its id, and whether it was picked from the viewing history. */
class EnterLiveArgs(@JvmField val liveId: Long, @JvmField val fromHistory: Boolean)

/**
 * LiveEntryAction kind 1's block: the server's check before the live is entered (GET /v5/live/{id}/enter/verify);
 * when the live may be entered, its id goes out on [PopupNoticeViewModel.bannerLiveData] (as kind 0 sends it),
 * else nothing happens. (GUESS: the first commit names the block only.)
 */
class FetchPopupBannerTask(
    private val owner: PopupNoticeViewModel,
    private val liveId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val allowed = withContext(Dispatchers.IO) {
            runCatching { ApiClient2(App.instance).verifyLiveEnter(liveId, "").execute().use { it.isSuccessful } }
                .getOrDefault(false)
        }
        if (allowed) owner.bannerLiveData.beat(liveId)
    }
}

/** What LiveListViewModel's lists show: the lives of the selected kind and the V-Live mode's flags. */
class LiveFilterResult(val lives: List<HomeLiveResponse.KindLive>, val vliveMode: Boolean?)

/**
 * LiveListViewModel's combine step over (home lives response, selected kind, V-Live mode): the response's
 * lives of that kind, only V-Livers' and avatar lives while the mode is on; null until a response is loaded.
 */
class LiveFilterTransform(
    @Suppress("UNUSED_PARAMETER") owner: LiveListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? {
        val response = values[0] as HomeLiveResponse? ?: return null
        val kind = values[1] as String
        val vliveMode = values[2] as Boolean?
        val lives = response.lives.filter {
            it.kind == kind && (vliveMode != true || LiveListViewModel.isVLiverOrAvatar(it))
        }
        return LiveFilterResult(lives, vliveMode)
    }
}

/**
 * LiveListViewModel's projections of its combined state: 3 the visible lives (empty until loaded), 4 whether the
 * V-Live mode is off (true until known), 5 whether it is on (false until known). (4, 5: GUESS from the initial values.)
 */
class ProjectedFlow(source: Flow<*>, kind: Int) : Flow<Any?> by source.map({ value: Any? ->
    val result = value as LiveFilterResult?
    when (kind) {
        3 -> result?.lives ?: emptyList<HomeLiveResponse.KindLive>()
        4 -> result?.vliveMode != true
        else -> result?.vliveMode == true
    }
})

/** LiveListViewModel's step on each visible lives value: they become the lives the random pick draws from. */
class VisibleLivesAction(
    private val owner: LiveListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        owner.items = value as List<*>?
        return Unit
    }
}
