package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.GameTitleDataList
import tv.quasalia.util.JsonUtils

/**
 * The game title search page's state, as its binding (GameSearchItemBinding2 on fragment_search_game_title) reads it:
 * whether a search is running, whether the last one failed, and the titles found. The maker page
 * (GameMakerFragment) observes the titles as [count], the list's paging state as [title] and the
 * error texts as [errorEvent]; [loadTitles] fetches a maker's titles a page at a time.
 */
class GameTitleViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {
    @JvmField
    val loading = MutableLiveData(false)

    @JvmField
    val error = MutableLiveData(false)

    @JvmField
    val results = MutableLiveData<List<GameTitle>>()

    /** The titles loaded so far (the same LiveData as [results]). */
    val count: MutableLiveData<List<GameTitle>> get() = results

    /** Whether another page can be loaded, is loading, or failed. */
    @JvmField
    val title = MutableLiveData(PagingState.HAS_NEXT)

    /** An error text to show once. */
    @JvmField
    val errorEvent = MutableLiveData<String>()

    /** The word the titles were last searched with; the page keeps it across recreation. */
    @JvmField
    var searchWord: String? = null

    private var page = 1
    private var client: ApiClient2? = null

    /**
     * Loads the next page of the maker's titles that match [word]; a new word, or [refresh],
     * starts again at the first page.
     */
    fun loadTitles(makerId: Long, word: String, refresh: Boolean) {
        val restart = refresh || word != searchWord
        if (!restart && (loading.value == true || title.value != PagingState.HAS_NEXT)) return
        if (restart) {
            client?.currentCall?.cancel()
            page = 1
        }
        searchWord = word
        loading.postValue(true)
        title.postValue(PagingState.LOADING)
        val requested = page
        val url = ApiClient2.newApiUrlBuilder("/v4/game/makers/$makerId/titles")
        if (word.isNotEmpty()) url.addQueryParameter("word", word)
        url.addQueryParameter("page", requested.toString())
        url.addQueryParameter("limit", "100")
        val api = ApiClient2(getApplication())
        client = api
        api.execute(url.build(), object : ResultCallback6<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                if (client !== api) return
                val list = runCatching {
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(GameTitleDataList::class.java).fromJson(result.toString())
                }.getOrNull()
                loading.postValue(false)
                if (list == null) {
                    error.postValue(true)
                    title.postValue(PagingState.ERROR)
                    return
                }
                error.postValue(false)
                val before = if (requested == 1) emptyList() else results.value.orEmpty()
                results.postValue(before + list.gameTitles)
                page = requested + 1
                title.postValue(if (list.hasNext) PagingState.HAS_NEXT else PagingState.LIMIT_CONTENT)
            }

            override fun onError(error: ApiError) {
                if (client !== api) return
                loading.postValue(false)
                this@GameTitleViewModel.error.postValue(true)
                title.postValue(PagingState.ERROR)
                errorEvent.postValue(
                    JsonUtils.extractErrorMessageIfExist(error.responseBody(), getApplication<Application>().getString(2131953286))
                )
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        client?.currentCall?.cancel()
    }
}
