package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.util.Size
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONObject
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.streamerrank.StreamerRankGroup

/*
 * Names the broadcast start, the event ranking and the sign-up mode step's save (BroadcastStartCoroutine.kt)
 * read.
 */

/** A failed API request: the app's ApiError. */
typealias ApiException = tv.quasalia.service.ApiError

/** The server's localized error text of a failed request's body ({"message": {"ja", "ko", "en"}}), or null. */
fun ApiException.errorMessage(): LocalizedMessage? = runCatching {
    val message = JSONObject(readBody()).getJSONObject("message")
    LocalizedMessage(message.getString("ja"), message.optString("ko").ifEmpty { null }, message.optString("en").ifEmpty { null })
}.getOrNull()

/** The message's text in the device's language. */
val LocalizedMessage.localizedMessage: String get() = getLocalizedMessage()

/** A save failed: the error text to show, if the server gave one. */
class LoadErrorEvent(@JvmField val message: String?) : NavigationEvent

/** The hub's start of a broadcast in [mode] from [activity]. */
class BroadcastLaunchRequest(@JvmField val activity: BaseActivity, @JvmField val mode: LiveBroadcaster.MODE)

fun BaseActivity.dismissProgress() = hideProgress()

/** An alert with [message] (and [title] if any) and an OK button; [buttonText] 0 is OK. */
fun BaseActivity.showAlert(title: String?, message: String, buttonText: Int, listener: DialogInterface.OnClickListener?) {
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(if (buttonText != 0) buttonText else android.R.string.ok, listener)
        .show()
}

/**
 * The device's speed for the broadcast's capture size: the count of work rounds (10,000 float steps
 * each) one core runs in 100 ms, stored in [holder]. A score above 120 takes the larger size.
 */
fun measureDeviceScore(holder: IntHolder) {
    val end = SystemClock.elapsedRealtime() + 100
    var rounds = 0
    var x = 1.0f
    while (SystemClock.elapsedRealtime() < end) {
        for (i in 0 until 10_000) x = x * 1.000001f + 0.5f / (i + 1)
        rounds++
    }
    holder.value = if (x.isNaN()) 0 else rounds
}

/** The capture size the live and radio broadcasts are given (the encode sizes of LiveStreamProducer). */
object BroadcastVideoConfig {
    @JvmStatic
    fun preferredSize(highPerformance: Boolean): Size? = if (highPerformance) Size(1024, 576) else Size(854, 480)
}

/** Which ranking of an event to load (MovieUsers: the movie ranking). */
typealias RankRequest = KeyBase

/** The event's whole user ranking. */
class AllRankRequest(@JvmField val eventId: Long) : KeyBase()

/** The event's user ranking within one streamer rank group. */
class GroupRankRequest(@JvmField val eventId: Long, @JvmField val group: StreamerRankGroup?) : KeyBase()

/** An event's ranking loads: the shown ranking's answer and the request it answers. */
class RankingRepository(private val client: ApiClient2, @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    @JvmField val ranking = MutableStateFlow<JSONObject?>(null)
    @JvmField val error = MutableStateFlow(false)
    private var loaded: KeyBase? = null

    /** Loads [request]'s ranking, again only when [force] is set or another one is shown. */
    suspend fun updateRanking(request: KeyBase, force: Boolean) {
        if (!force && request == loaded && ranking.value != null) return
        val path = when (request) {
            is MovieUsers -> "/v5/live/event/${request.eventId}/movie/users/ranking"
            is GroupRankRequest -> "/v3/live/event/${request.eventId}/users/ranking" + (request.group?.let { "/" + it.value } ?: "")
            is AllRankRequest -> "/v3/live/event/${request.eventId}/users/ranking"
            else -> return
        }
        fetch(path)
            .onSuccess { ranking.value = it; loaded = request; error.value = false }
            .onFailure { error.value = true }
    }

    private suspend fun fetch(path: String): Result<JSONObject> = withContext(dispatcher) {
        suspendCancellableCoroutine { continuation ->
            client.execute(ApiClient2.buildApiUrl(path), object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) = continuation.resume(Result.success(result as JSONObject))
                override fun onError(error: ApiError?) =
                    continuation.resume(Result.failure(error ?: IllegalStateException("ranking request failed: $path")))
            })
        }
    }
}

/** An event ranking screen's load: its event, its repository and the running load. */
class RankingRequest(@JvmField val liveEvent: LiveEvent, @JvmField val repository: RankingRepository) {
    @JvmField var rankingJob: Job? = null
}
