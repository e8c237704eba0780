package unnamed

import org.json.JSONObject
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.mirroringBroadcast.LiveStartData

/**
 * The mirroring muxer's broadcast state (MirroringBroadcastMuxer imports it as BroadcastState:
 * unnamed.BroadcastState is another class, the streamer's rank state): PREPARE until the stream
 * starts, CONNECTED while it is sent, DISCONNECTED after the live ends.
 */
enum class MirroringBroadcastState { PREPARE, CONNECTED, DISCONNECTED }

/** The muxer's and the broadcaster's names for a failed start or end (WrappedError or StartFailure). */
typealias WrappedErrorBase = RequestResult
typealias LiveError = RequestResult

/** The stream could not be prepared or started after the server accepted the live. */
object StartFailure : RequestResult()

/** The muxer's repository slot: it makes its requests through ApiClient itself and calls none of its members. */
class LiveRepository

/** `/v4/live/start`'s answer as the start data (= ApiResponseCallback kind 11's body), or the error. */
class LiveStartResponseHandler(val callback: LiveStartCallback2) : ResultCallback6<JSONObject> {
    override fun onSuccess(result: JSONObject) {
        callback.onSuccess(LiveStartData(result))
    }

    override fun onError(error: ApiError) {
        callback.onError(error)
    }
}

/**
 * `/v2/live/end`'s answer as the end response (bonus coin, recruitable ...); an answer that does not
 * parse ends with an empty response. GUESS: the handler's body is in no file of the tree.
 */
class LiveEndResponseHandler(val callback: LiveEndCallback) : ResultCallback6<JSONObject> {
    override fun onSuccess(result: JSONObject) {
        callback.onSuccess(LiveEndResponse.fromJson(result) ?: LiveEndResponse())
    }

    override fun onError(error: ApiError) {
        callback.onError(error)
    }
}

/** A request's form fields under the name the muxer and the comment/item senders use (= TaggedHolder2 kind 0). */
typealias FieldBuilder = TaggedHolder2
