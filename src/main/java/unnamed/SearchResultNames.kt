package unnamed

import android.app.Application
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.GameMaker
import tv.quasalia.service.data.GameMakerList
import tv.quasalia.service.data.GameTitle
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.dp

/*
 * The game maker search page's names (SearchResultFragment, layout fragment_search_game_maker), in no file of
 * the tree: its view model, its list and its listeners. The page lists the makers whose name matches the word
 * typed in the search screen's bar; a tapped maker opens its titles (GameMakerFragment).
 */

/** The search screen's activity view model under the name the page reaches it by. */
typealias ViewModelStoreHelper = androidx.lifecycle.ViewModelProviders

/** The page's error texts, shown as the maker page's are (ErrorAndFeaturesHandler's toast of kind [kind]). */
class ActivityMessageObserver(activity: androidx.fragment.app.FragmentActivity, kind: Int) : (Any?) -> Unit {
    private val handler = ErrorAndFeaturesHandler(activity, kind)

    override fun invoke(value: Any?) {
        handler.invoke(value)
    }
}

/**
 * The maker search's state: the makers found ([results]), the list's paging state ([pageState]), an error
 * text to show once ([activityEvent]) and the maker picked ([navigationEvent]). [search] fetches the makers
 * matching a word a page at a time (GET /v4/game/makers).
 */
class FragmentViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver, GameTitleListener {
    @JvmField
    val results = MutableLiveData<List<GameMaker>>()

    /** The game title the page asked for outside the makers' lists (GET /v4/game/title/other). */
    @JvmField
    val otherGameTitle = MutableLiveData<GameTitle>()

    @JvmField
    val pageState = MutableLiveData(LoadMoreState.HAS_NEXT)

    @JvmField
    val activityEvent = MutableLiveData<String>()

    @JvmField
    val navigationEvent = MutableLiveData<GameMaker>()

    /** The word the makers were last searched with; the page keeps it across recreation. */
    @JvmField
    var searchWord: String? = null

    private var page = 1
    private var loading = false
    private var lastPage = false
    private var client: ApiClient2? = null

    /** Searches the makers matching [word] from the first page (a new word drops the running search). */
    fun search(word: String) {
        client?.currentCall?.cancel()
        loading = false
        lastPage = false
        page = 1
        searchWord = word
        load()
    }

    /** Loads the next page of the current word's makers, unless one is loading or none is left. */
    fun loadMore() {
        if (loading || lastPage || pageState.value != LoadMoreState.HAS_NEXT) return
        load()
    }

    private fun load() {
        loading = true
        pageState.postValue(LoadMoreState.LOADING)
        val requested = page
        val word = searchWord.orEmpty()
        val url = ApiClient2.newApiUrlBuilder("/v4/game/makers")
        if (word.isNotEmpty()) url.addQueryParameter("word", word)
        url.addQueryParameter("page", requested.toString())
        url.addQueryParameter("limit", "100")
        val api = ApiClient2(getApplication())
        client = api
        api.execute(url.build(), object : ResultCallback6<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                if (client !== api) return
                loading = false
                val list = runCatching {
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(GameMakerList::class.java).fromJson(result.toString())
                }.getOrNull()
                if (list == null) {
                    pageState.postValue(LoadMoreState.ERROR)
                    activityEvent.postValue(getApplication<Application>().getString(2131953286))
                    return
                }
                val before = if (requested == 1) emptyList() else results.value.orEmpty()
                results.postValue(before + list.gameMakers)
                page = requested + 1
                // After the last page the list stays as it is: no more pages are asked for.
                lastPage = !list.hasNext
                pageState.postValue(LoadMoreState.HAS_NEXT)
            }

            override fun onError(error: ApiError) {
                if (client !== api) return
                loading = false
                pageState.postValue(LoadMoreState.ERROR)
                activityEvent.postValue(
                    JsonUtils.extractErrorMessageIfExist(error.responseBody(), getApplication<Application>().getString(2131953286))
                )
            }
        })
    }

    override fun onGameTitle(gameTitle: GameTitle) {
        otherGameTitle.postValue(gameTitle)
    }

    override fun onError(error: ApiError) {
        activityEvent.postValue(
            JsonUtils.extractErrorMessageIfExist(error.responseBody(), getApplication<Application>().getString(2131953286))
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        client?.currentCall?.cancel()
    }
}

/** The page's list scroll listener: the merged scroll listener (its kind 13 asks for the next page at the end). */
typealias FragmentScrollListener = ScrollListener3

/**
 * The maker search's list: a row a maker (its name; a tap goes to [loadMoreListener]), then a progress row
 * while a page loads. The last maker's row shown asks [loadMoreListener] for the next page.
 */
class SearchResultAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<GameMaker> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var state: LoadMoreState = LoadMoreState.HAS_NEXT
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /** The page's listener: a tapped maker, and the end of the list reached. */
    var loadMoreListener: FragmentLoadMoreListener? = null

    private class Row(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size + if (state == LoadMoreState.LOADING) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = if (viewType == 0) {
            TextView(parent.context).apply {
                textSize = 15f
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16.dp, 14.dp, 16.dp, 14.dp)
            }
        } else {
            ProgressBar(parent.context)
        }
        view.layoutParams = params
        return Row(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= items.size) return
        val maker = items[position]
        (holder.itemView as TextView).text = maker.name
        holder.itemView.setOnClickListener { loadMoreListener?.onMakerClick(maker) }
        if (position == items.size - 1 && state == LoadMoreState.HAS_NEXT) loadMoreListener?.onLoadMore()
    }
}

/** The maker search's list listener over the page: the next page at the list's end; a tapped maker opens its titles. */
class FragmentLoadMoreListener(private val fragment: SearchResultFragment, private val kind: Int) {
    fun onLoadMore() = fragment.fragmentViewModel.loadMore()

    fun onMakerClick(maker: GameMaker) {
        fragment.fragmentViewModel.navigationEvent.value = maker
    }
}

/**
 * The page's observers and its search box background: 0 the makers found, 1 the list's paging state, 2 a
 * picked maker (its titles page, GameMakerFragment, replaces the search; back returns to it), 3 a word from
 * the search bar (searched), 4 the background (18dp corners).
 */
class SearchResultCallback(private val fragment: SearchResultFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.items = value as List<GameMaker>
            }
            1 -> fragment.adapter.state = value as LoadMoreState
            2 -> {
                val maker = value as GameMaker
                fragment.activityViewModel.showSearchPanel.postValue(false)
                val fragmentManager = fragment.parentFragmentManager
                val titles = GameMakerFragment()
                titles.arguments = android.os.Bundle().apply { putParcelable("maker", maker) }
                fragmentManager.beginTransaction()
                    .replace(R.id.container, titles, null)
                    .addToBackStack("SearchGameTitleFragment")
                    .commit()
            }
            3 -> if (value is String) fragment.fragmentViewModel.search(value)
            else -> {
                val background = value as BackgroundModel
                background.cornerRadius = 18.dp
                background.setColor(fragment.resources.getColor(2131100522, null))
            }
        }
    }
}

/** The page's taps outside the list (its button, its background): the search panel closes. */
class SearchResultClickListener(private val fragment: SearchResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activityViewModel.showSearchPanel.postValue(false)
    }
}
