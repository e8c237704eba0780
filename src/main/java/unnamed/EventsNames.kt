package unnamed

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.android.common.MikkumaToast
import tv.quasalia.controller.EventRecruitListController
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventRecruit
import tv.quasalia.service.data.EventRecruitResponse
import tv.quasalia.service.data.EventResultResponse
import tv.quasalia.util.setGenreList
import tv.quasalia.widget.EventGenreListView

/*
 * The events screen's names (EventsActivity and its two pages, GenreListFragment for recruiting events and
 * EventResultListFragment for results), written from their callers (in no file of the tree) in their plainest
 * working form.
 */

/** Which page EventsActivity shows (its "mode" extra): recruiting events or event results. */
enum class EventsMode { RecruitOnly, ResultOnly }

/** activity_events's views: the header and the page's container. */
class EventsBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val actionHeader: ActionHeaderView,
    @JvmField val container: FrameLayout,
    kind: Int,
)

/** The fragment transaction EventsActivity adds its page with (e: add, g: commit). */
object FragmentUtils {
    fun newTransaction(fragmentManager: FragmentManager, owner: FragmentManager) = Transaction(fragmentManager.beginTransaction())

    class Transaction(private val transaction: FragmentTransaction) {
        fun e(containerViewId: Int, fragment: Fragment, tag: String?) {
            transaction.add(containerViewId, fragment, tag)
        }

        fun g(allowStateLoss: Boolean) {
            if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
        }
    }
}

/** The list pages' views (fragment_event_result_list, fragment_genre_list): progress, error view, list, pull-to-refresh. */
class EventResultListBinding(
    @JvmField val root: FrameLayout,
    @JvmField val progress: RelativeLayout,
    @JvmField val errorView: MikkumaErrorView,
    @JvmField val listView: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    kind: Int,
)

/** The recruiting page's binding is the same set of views. */
typealias LayoutGenreLiverListBinding = EventResultListBinding

/** The result list's paging state, which its last row shows (retry, end, or more loading). */
enum class ListState { HAS_NEXT, LOADING, FAILED, COMPLETED }

/** Row and retry taps of the result list. */
interface ResultItemClickListener {
    fun onResultClick(id: Long) {}

    fun onRetryClick() {}
}

/** Row taps of the recruiting list. */
interface RecruitItemClickListener {
    fun onRecruitClick(id: Long)
}

/** The app's remote config, where the result page's genres are kept. */
val App.remoteConfigHolder: Lazy<FirebaseRemoteConfig>
    get() = lazyOf(FirebaseRemoteConfig.getInstance())

/**
 * The result page's genres: the remote config's "event_result_genres" (GUESS: the key), a JSON array of
 * {kind, name}; none when it is unset.
 */
class EventResultRepository(private val config: FirebaseRemoteConfig) {
    suspend fun fetchEventResults(): List<EventGenre> {
        val text = config.getString("event_result_genres")
        if (text.isEmpty()) return emptyList()
        val array = JSONArray(text)
        return List(array.length()) { EventGenre(array.getJSONObject(it).getString("kind"), array.getJSONObject(it).getString("name")) }
    }
}

/** Reads the answers by reflection: the classes ask for generated adapters, which this build has none of. */
private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

/** A result page's answer in the (error, page) form EventResultListViewModel reads; a page that does not parse is none. */
fun interface ResultPageCallback : ResultCallback6<JSONObject> {
    fun onResult(err: ApiError?, data: EventResultResponse?)

    override fun onSuccess(result: JSONObject) =
        onResult(null, runCatching { moshi.adapter(EventResultResponse::class.java).fromJson(result.toString()) }.getOrNull())

    override fun onError(error: ApiError) = onResult(error, null)
}

/**
 * The recruiting page's view model: the genres and their recruiting events (GET /v5/live/events/recruit, as
 * EventRecruitResponse, loaded by SuspendLambdaTask kind 4 after the user's entered events); the list shows the
 * selected genre's events. errorState (the name GenreListFragment observes it by) carries a tapped row's event id,
 * which the fragment's kind-2 observer opens, or a failed load.
 */
class LiveRecruitViewModel(application: Application) : EventRecruitKindHandler(application) {
    val listController = EventRecruitListController().apply {
        onItemClickListener = object : RecruitItemClickListener {
            override fun onRecruitClick(id: Long) {
                errorState.value = id
            }
        }
    }
    val refreshing = MutableLiveData(false)
    val errorState = MutableLiveData<Any?>()
    val genreItems = MutableLiveData<List<EventGenre>>()
    val liveItems = MutableLiveData<List<EventRecruit>>()

    /** Every genre's recruiting events (the older hub's event tab, HomeEventFragment, lists them all). */
    val recruits = MutableLiveData<List<EventRecruit>>()

    /** GUESS: no file says what fills it; nothing does. */
    val adItems = MutableLiveData<List<EventRecruit>>()

    /** Loads the page again (pull to refresh). */
    fun load() {
        CoroutineLauncher.launch(viewModelScope, null, null, SuspendLambdaTask(4, this, null, true), 3)
    }

    override fun onRecruitLoaded(result: JSONObject?, error: ApiError?, refresh: Boolean) {
        refreshing.postValue(false)
        if (result == null) {
            errorState.postValue(error)
            return
        }
        val genres = moshi.adapter(EventRecruitResponse::class.java).fromJson(result.toString())!!.genres
        val kind = listController.selectedKind.ifEmpty { genres.firstOrNull()?.kind ?: "" }
        genreItems.postValue(genres.map { EventGenre(it.kind, it.name) })
        liveItems.postValue(genres.firstOrNull { it.kind == kind }?.events ?: emptyList())
        recruits.postValue(genres.flatMap { it.events })
    }
}

/** The recruiting list's load, launched by GenreListFragment. */
fun LiveRecruitLoadBlock(kind: Int, viewModel: LiveRecruitViewModel, continuation: Any?, refresh: Boolean) =
    SuspendLambdaTask(kind, viewModel, continuation as kotlin.coroutines.Continuation<Any?>?, refresh)

/** GenreListFragment's observers: 0-2 rebuild the list from the view model, 3 shows the refresh state. */
internal class GenreListObserver(private val fragment: GenreListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.fragmentViewModel
        if (kind == 3) {
            fragment.binding?.swipeRefresh?.isRefreshing = value == true
            return
        }
        fragment.binding?.errorView?.visibility = View.GONE
        viewModel.listController.setData(viewModel.genreItems.value ?: emptyList(), viewModel.liveItems.value ?: emptyList())
    }
}

/**
 * Kind 2: a tapped row's event id opens the event's recruiting (LambdaSwitchDispatcher kind 2's body); a failed
 * recruiting load shows the error toast and the error view.
 */
internal class GenreErrorObserver(private val fragment: GenreListFragment, private val activity: android.app.Activity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(error: Any?) {
        if (error == null) return
        fragment.fragmentViewModel.errorState.value = null
        if (error is Long) {
            fragment.startActivity(tv.quasalia.android.EventRecruitActivity.eventRecruitIntent(activity, error))
            return
        }
        MikkumaToast.generic(activity, error as ApiError?, android.widget.Toast.LENGTH_SHORT).show()
        fragment.binding?.errorView?.visibility = View.VISIBLE
    }
}

/** GenreListFragment's error view tap: ViewClickHandler kind 13 loads again. */
internal fun ErrorViewClickListener(fragment: GenreListFragment, kind: Int): View.OnClickListener = ViewClickHandler(fragment, kind)

/** GenreListFragment's pull-to-refresh: load again. */
internal class GenreRefreshListener(private val fragment: GenreListFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.fragmentViewModel.load()
}

/** An event's banner row (cell_event_banner), tapped to open it. */
class CellEventRecruitModel : EpoxyModelBase() {
    private var banner: String? = null
    private var clickListener: ((View) -> Unit)? = null

    fun banner(banner: String?) = apply { this.banner = banner }
    fun clickListener(clickListener: (View) -> Unit) = apply { this.clickListener = clickListener }

    override fun getDefaultLayout() = R.layout.cell_event_banner

    override fun setDataBindingVariables(binding: DataBindingBase2) {
        binding.root.findViewById<tv.quasalia.widget.NetworkImageView>(R.id.banner)?.setImageUrl(banner)
        binding.root.setOnClickListener { clickListener?.invoke(it) }
    }

    override fun setDataBindingVariables(binding: DataBindingBase2, previouslyBoundModel: EpoxyModel<*>) {
        setDataBindingVariables(binding)
    }
}


/** Epoxy's generated builders under the names the event list controllers call. */
fun EpoxyController.cellEventRecruit(init: CellEventRecruitModel.() -> Unit) = CellEventRecruitModel().apply(init).addTo(this)

fun EpoxyController.cellEventCategoryButton(init: CellEventCategoryButtonBuilder.() -> Unit) =
    CellEventCategoryButtonBuilder(CellEventCategoryButtonBindingModel()).apply(init).model.addTo(this)

/** The category bar's model (cell_event_category_button) with its setters in the form the controllers call them. */
class CellEventCategoryButtonBuilder(val model: CellEventCategoryButtonBindingModel) {
    fun id(id: Int) = model.id(id.toLong())

    fun defaultKind(kind: String) = model.defaultKind(kind)

    fun eventGenres(genres: List<EventGenre>) = model.eventGenres(ArrayList(genres))

    /** The bar reports only the genre picked, which is then the selected one. */
    fun listener(listener: (EventGenre, Boolean) -> Unit) = model.listener(GenreSelectListener { listener(it, true) })
}
