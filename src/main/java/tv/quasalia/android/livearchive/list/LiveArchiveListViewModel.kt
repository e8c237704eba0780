package tv.quasalia.android.livearchive.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.livearchive.model.LiveArchiveList
import tv.quasalia.service.data.moshi.adapter.LiveArchiveVisibilityAdapter
import tv.quasalia.service.data.moshi.adapter.LiveKindAdapter
import unnamed.AuthTokenStore

/** One row of the archive list (the list's item: its archive). */
data class LiveArchiveListItem(val liveArchive: LiveArchive)

/** The list's name for the archive's live session id. */
val LiveArchive.sessionId: Long get() = liveSessionId

/**
 * LiveArchiveListActivity's view model (the activity names it PagingViewModel, a merged name of
 * another build): the signed-in user's live archives, page by page. load() asks for the page after
 * the last one (the first at creation, the next when the list is scrolled to its bottom); the
 * archives so far are [list], the state of the newest request [loadState], its failure [loadError].
 * The answers are read with MoshiAdapterProvider kind 8's adapters (LiveArchiveList).
 */
class LiveArchiveListViewModel(application: Application) : AndroidViewModel(application) {
  internal val archives = mutableListOf<LiveArchiveListItem>()
  private var nextCursor: Long? = null
  private val mutableList = MutableStateFlow(PagingData.empty<LiveArchiveListItem>())
  private val mutableLoadState = MutableStateFlow<LoadState>(LoadState.NotLoading(false))
  private val mutableLoadError = MutableStateFlow<ApiError?>(null)

  val list: StateFlow<PagingData<LiveArchiveListItem>> = mutableList
  val loadState: StateFlow<LoadState> = mutableLoadState
  val loadError: StateFlow<ApiError?> = mutableLoadError

  fun load() {
    val state = mutableLoadState.value
    if (state is LoadState.Loading || state.endOfPaginationReached) return
    val userId = AuthTokenStore.current(getApplication())?.userId ?: return
    mutableLoadState.value = LoadState.Loading
    ApiRequest(getApplication()).getLiveArchives(userId, nextCursor, object : ApiCallback<JSONObject> {
      override fun onSuccess(result: JSONObject) {
        val page = adapter.fromJson(result.toString())!!
        archives += page.archives.map(::LiveArchiveListItem)
        nextCursor = page.nextCursor
        mutableLoadError.value = null
        mutableList.value = PagingData.from(archives.toList())
        mutableLoadState.value = LoadState.NotLoading(!page.hasNext)
      }

      override fun onError(error: ApiError) {
        mutableLoadError.value = error
        mutableLoadState.value = LoadState.Error(error)
      }
    })
  }

  private companion object {
    val adapter = Moshi.Builder()
      .add(LiveKindAdapter())
      .add(LiveArchiveVisibilityAdapter())
      .addLast(KotlinJsonAdapterFactory())
      .build()
      .adapter(LiveArchiveList::class.java)
  }
}
