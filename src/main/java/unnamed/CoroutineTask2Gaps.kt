package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import tv.quasalia.service.data.directmessage.ThanksMessageSentUsers

/*
 * CoroutineTask2's names that are in no other file of the tree: the library types its kinds name
 * under shrunk names (Compose's Animatable, AnimationSpec, MutatePriority; kotlinx' Job), kind 0's
 * worker and task, kind 1's thanks request and kind 2's upload client.
 */

/** Kind 4's animated value (Compose's Animatable of a Float) and its animation. */
typealias kr = Animatable<Float, AnimationVector1D>

typealias rpc = AnimationSpec<Float>

typealias g46 = Job

typealias os8 = MutatePriority

/** What kind 0's task hands to its body: the value the task was started with. */
typealias wu0 = Any

/**
 * Kind 0's worker: it runs one task at a time under [lock] (a newer task of a higher priority cancels the
 * running one); [running] while a task holds the lock, [busy] until it ended; [timer] completes when the
 * task ends, or is cancelled with the cause of a cancelled task.
 */
class TaskThread {
    @JvmField
    val timer: CompletableJob = Job()
    @JvmField
    var running = false
    @JvmField
    var busy = false
    @JvmField
    val lock = MutatorMutex()
}

/** The work of kind 0's task: what it does with its input and id; [job] is the job of the launching scope. */
interface hwc {
    suspend fun run(thread: TaskThread, input: wu0, id: Long, job: Job)
}

/** Kind 0's block under the worker's lock: runs [body] once. */
class TaskBlock(
    private val body: hwc,
    private val thread: TaskThread,
    private val input: wu0,
    private val id: Long,
    private val job: Job,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = body.run(thread, input, id, job)
}

/** Kind 1's repository: the direct messages' requests (PlaylistController sends the same thanks). */
typealias DirectMessageRepository = PlaylistController

val PlaylistController.api: ApiClient2 get() = client

/** Kind 1's form: FormBuilder. */
typealias FormParams = FormBuilder

/**
 * The thanks request's answer: the users the thanks went to ("sent_user_ids") as ThanksMessageSentUsers,
 * or FailureResult(error) for a failed call.
 */
class ThanksCallback(
    private val continuation: CancellableContinuation<*>,
    @Suppress("unused") private val repository: DirectMessageRepository,
    @JvmField val kind: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val ids = (result as JSONObject).optJSONArray("sent_user_ids")
        Continuations.resumeWithValue(ThanksMessageSentUsers((0 until (ids?.length() ?: 0)).map { ids!!.getLong(it) }), continuation)
    }

    override fun onError(error: ApiError) {
        Continuations.resumeWithValue(FailureResult(error), continuation)
    }
}

/** The app's shared HTTP client, read under [lock] (kind 2 copies it with longer timeouts). */
object HttpClientHolder {
    @JvmField
    val lock = Any()
    @JvmField
    val client = SharedClient()

    class SharedClient {
        fun getValue(): OkHttpClient = NetworkHeaders.INSTANCE.client
    }
}

/** A request to [url] with the app's headers ([auth]: with the login token). */
fun ApiClient2.newRequest(url: HttpUrl, auth: Boolean): Request.Builder = prepareRequest(url, auth)

/** Sends [request] through [client] (kind 2: a copy of the shared client), answering [callback]. */
fun ApiClient2.enqueue(client: OkHttpClient, request: Request, callback: Callback) = startCall(client, request, callback)

/** The context the client's answers are handed on with (ResponseCallbackWrapper). */
val ApiClient2.callbackHandler: Context get() = mContext
