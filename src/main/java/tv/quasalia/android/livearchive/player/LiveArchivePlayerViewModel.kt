package tv.quasalia.android.livearchive.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.livearchive.LiveArchiveInfo
import tv.quasalia.util.GiftResourceManager
import unnamed.EmsActivityEvent
import unnamed.MoshiAdapterSupplier
import kotlin.coroutines.resume

/**
 * LiveArchivePlayerActivity's view model (the activity names it StateHolderController, a class
 * that R8 merged with other screens' view models; the merged class is in no file of the tree).
 * Reads the archive from the extras LiveArchivePlayerIntents writes ("user_id", "live_session_id",
 * "playback_start_time"); [loadPlayingInfo] asks the server for it (LiveArchiveInfo: the liver, the
 * stream's URL, the viewer's relation), [collectLiveKind] keeps [state] at its live kind (the
 * texture's matrix depends on it), [play]/[pause] set whether the player plays. An archive that
 * can't be loaded closes the screen (EmsActivityEvent.finish). [archiveResource] is the gift
 * resources the archive's comments show (GiftResourceManager).
 */
class LiveArchivePlayerViewModel(application: Application, savedState: SavedStateHandle) : AndroidViewModel(application) {
  /** A value the screen reads as `.content` (the merged class's state cells). */
  class Cell<T>(initial: T) {
    val content = MutableStateFlow(initial)
  }

  /** What plays: the loaded archive, null until it is loaded. */
  data class PlayingInfo(val video: LiveArchiveInfo?)

  val userId: Long = savedState["user_id"] ?: 0L
  val liveSessionId: Long = savedState["live_session_id"] ?: 0L
  val playbackStartTime: Long = savedState["playback_start_time"] ?: 0L

  val playingInfo = Cell(PlayingInfo(null))
  val state = Cell<LiveKind?>(null)
  val playing = MutableStateFlow(true)

  /** Whether the viewer changed the archive's visibility here: nothing in this screen changes it. */
  var isVisibilityChanged = false

  val archiveResource: GiftResourceManager get() = GiftResourceManager.getInstance(getApplication())

  private val events = Channel<EmsActivityEvent>(Channel.BUFFERED)
  val eventFlow = events.receiveAsFlow()

  fun play() {
    playing.value = true
  }

  fun pause() {
    playing.value = false
  }

  suspend fun loadPlayingInfo() {
    val answer = suspendCancellableCoroutine<Result<JSONObject>> { continuation ->
      ApiRequest(getApplication()).getLiveArchive(userId, liveSessionId, object : ApiCallback<JSONObject> {
        override fun onSuccess(result: JSONObject) = continuation.resume(Result.success(result))
        override fun onError(error: ApiError) = continuation.resume(Result.failure(error))
      })
    }
    answer.mapCatching { json -> adapter.fromJson(json.toString())!! }
      .onSuccess { info -> playingInfo.content.value = PlayingInfo(info) }
      .onFailure { events.send(EmsActivityEvent.finish) }
  }

  suspend fun collectLiveKind() {
    playingInfo.content.mapNotNull { it.video?.liveArchive?.kind }.distinctUntilChanged().collect { kind ->
      state.content.value = kind
      events.send(EmsActivityEvent.textureTransform(getApplication<Application>().resources.configuration))
    }
  }

  private companion object {
    /** LiveArchiveInfo's adapter (MoshiAdapterSupplier kind 27). */
    @Suppress("UNCHECKED_CAST")
    val adapter = MoshiAdapterSupplier(27).invoke() as JsonAdapter<LiveArchiveInfo>
  }
}
