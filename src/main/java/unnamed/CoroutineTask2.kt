/*
 * Runs one of five suspend bodies as a hand-built state machine, with kind choosing which: 0 runs
 * a TaskBlock under a thread's lock, 1 posts a thanks form to a direct-message session, 2 uploads
 * an image and a thumbnail to a group chat, 3 fetches and parses a game room under a timeout and a
 * mutex, and 4 loops an animation that cycles an index. invoke asks create for a fresh copy and
 * runs invokeSuspend on that copy. owner, target and extra carry each kind's arguments, and kinds
 * 1 and 3 also store values in them before suspending, while state names the point a resume
 * continues from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.squareup.moshi.JsonAdapter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import tv.quasalia.service.data.livegame.GameRoom
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.job
import kotlinx.coroutines.delay

class CoroutineTask2 : z0c, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on a fresh instance, and each branch sets it just before a call that may
     * suspend, so the next invokeSuspend skips the steps already done. A value that a branch does
     * not expect ends in os7.i and a null return.
     */
    var state: Int = 0
    /**
     * Chooses the branch in create and invokeSuspend, and each constructor sets a different value
     * from 0 to 4.
     */
    val kind: Int
    /**
     * Goes into the request path in kinds 1 and 2, to GameRoomRequest in kind 3 and to TaskBlock
     * in kind 0, while kind 4 uses it as the initial delay in milliseconds.
     */
    val sessionId: Long
    /**
     * Holds the CoroutineScope for kind 0, the repository for kind 2 and the animatable for kind
     * 4, and kinds 1 and 3 write values into it before suspending.
     */
    var owner: Any? = null
    var target: Any? = null
    var extra: Any? = null
    /**
     * Fixed per instance: the task argument for kind 0, the message body for kind 1, the content
     * type for kind 2, the repository for kind 3 and the index state for kind 4.
     */
    val input: Any?

    constructor(sessionId: Long, owner: kr, target: rpc, extra: Array<Function2<Any?, Any?, Any?>>, input: MutableState<Any?>, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 4
        this.sessionId = sessionId
        this.owner = owner
        this.target = target
        this.extra = extra
        this.input = input
    }

    /**
     * Kind 3 needs only the repository and the room id, so owner, target and extra start null and
     * later hold saved state.
     */
    constructor(input: GameRoomRepository, sessionId: Long, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 3
        this.input = input
        this.sessionId = sessionId
    }

    constructor(target: TaskThread, extra: hwc, input: wu0, sessionId: Long, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 0
        this.target = target
        this.extra = extra
        this.input = input
        this.sessionId = sessionId
    }

    /**
     * Kind 2: target is the image bytes, extra is the thumbnail bytes and input is their content
     * type.
     */
    constructor(owner: GroupChatRepository, sessionId: Long, target: ByteArray, extra: ByteArray, input: String, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 2
        this.owner = owner
        this.sessionId = sessionId
        this.target = target
        this.extra = extra
        this.input = input
    }

    /**
     * Kind 1: extra holds the user ids and input holds the optional message body.
     */
    constructor(target: DirectMessageRepository, sessionId: Long, extra: List<*>, input: String?, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 1
        this.target = target
        this.sessionId = sessionId
        this.extra = extra
        this.input = input
    }

    /**
     * Each call builds a fresh instance so state starts at 0. Only kind 0 keeps value, storing it
     * in owner, where invokeSuspend reads it back as the CoroutineScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val input = this.input
        when (kind) {
            0 -> {
                val task = CoroutineTask2(target as TaskThread, extra as hwc, input as wu0, sessionId, completion)
                task.owner = value
                return task
            }
            1 -> {
                val repository = target as DirectMessageRepository
                val userIds = extra as List<*>
                val body = input as String?
                return CoroutineTask2(repository, sessionId, userIds, body, completion)
            }
            2 -> {
                val repository = owner as GroupChatRepository
                val image = target as ByteArray
                val thumb = extra as ByteArray
                val contentType = input as String
                return CoroutineTask2(repository, sessionId, image, thumb, contentType, completion)
            }
            3 -> return CoroutineTask2(input as GameRoomRepository, sessionId, completion)
            else -> {
                val animatable = owner as kr
                val spec = target as rpc
                @Suppress("UNCHECKED_CAST")
                val items = extra as Array<Function2<Any?, Any?, Any?>>
                val index = input as MutableState<Any?>
                return CoroutineTask2(sessionId, animatable, spec, items, index, completion)
            }
        }
    }

    /**
     * Kinds 0 to 3 return whatever the first run returns, either a finished value or the
     * suspension marker. Kind 4 returns the marker regardless, because its loop only leaves by
     * suspending or throwing.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        val unit = Unit
        val scope = param1 as CoroutineScope
        val continuation = param2 as Continuation<*>
        when (kind) {
            0, 1, 2, 3 -> return (create(scope, continuation) as CoroutineTask2).invokeSuspend(unit)
            else -> {
                (create(scope, continuation) as CoroutineTask2).invokeSuspend(unit)
                return jb2.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Every kind enters here on the first run and again on each resume, and branches on state to
     * find where to continue. The resumed value goes through pt7.h0 at each entry point before
     * anything else.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        when (kind) {
            0 -> {
                val thread = target as TaskThread
                val timer = thread.timer
                val suspended = jb2.COROUTINE_SUSPENDED

                // Clears the flags and finishes the timer with the cancellation cause, if any
                fun release(cause: CancellationException?) {
                    thread.running = false
                    timer.cancel(cause)
                    thread.busy = false
                }

                // Label 1 means the locked call has already run and only its result remains to be
                // checked.
                val label = state
                // Only the first run assigns job, and only that run reads it, to hand the scope's
                // Job to TaskBlock.
                lateinit var job: g46
                when (label) {
                    0 -> {
                        pt7.h0(result)
                        job = (owner as CoroutineScope).coroutineContext.job
                    }
                    1 -> {
                    }
                    else -> {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (label == 0) {
                        // running is raised before the lock is sought, and release lowers it after
                        // success, cancellation or any other error.
                        thread.running = true
                        val lock = thread.lock
                        val block = TaskBlock(extra as hwc, thread, input as wu0, sessionId, job, null)
                        // Set before the call so that a suspension resumes into the label-1 path.
                        state = 1
                        if ((suspend { lock.mutate(os8.Default, block) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        pt7.h0(result)
                    }
                    // Reached either directly or on resume, once the locked block has returned
                    // without throwing, and release(null) follows.
                    timer.complete()
                } catch (e: CancellationException) {
                    release(e)
                    throw e
                } catch (e: Throwable) {
                    release(null)
                    throw e
                }
                release(null)
                return Unit
            }
            1 -> {
                when (state) {
                    0 -> {
                        pt7.h0(result)
                        val repository = target as DirectMessageRepository
                        val sessionId = this.sessionId
                        val userIds = extra as List<*>
                        val body = input as String?
                        owner = userIds
                        state = 1
                        // Turns the callback API into a suspension: resume mode 1 is cancellable,
                        // and getResult returns the suspension marker until the callback resumes
                        // it, or the value if it already has.
                        val continuation = CancellableContinuationImpl(this.intercepted(), 1)
                        continuation.initCancellability()
                        val api = repository.api as ApiClient
                        val callback = ThanksCallback(continuation, repository, 3)
                        val path = ApiPaths.build(sessionId, "/v5/direct_message/session/", "/thanks/create")
                        val params = FormParams(0)
                        // Each id becomes its own user_ids[] field, so ids 7 and 9 give two fields
                        // with the values 7 and 9. An element that is not a Long makes the cast
                        // throw.
                        for (i in 0 until userIds.size) {
                            params.add("user_ids[]", (userIds[i] as Long).toString())
                        }
                        if (body != null) {
                            params.add("body", body)
                        }
                        api.post(path, params.build(), callback)
                        return continuation.getResult()
                    }
                    // On resume, whatever ThanksCallback delivered is returned as the result of
                    // the call.
                    1 -> {
                        pt7.h0(result)
                        return result
                    }
                    else -> {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            2 -> {
                when (state) {
                    0 -> {
                        pt7.h0(result)
                        val repository = owner as GroupChatRepository
                        val chatId = sessionId
                        val image = target as ByteArray
                        val thumb = extra as ByteArray
                        val contentType = input as String
                        state = 1
                        // The same callback-to-suspension bridge as kind 1, here resumed through
                        // ResultCallback.
                        val continuation = CancellableContinuationImpl(this.intercepted(), 1)
                        continuation.initCancellability()
                        val api = repository.api
                        val callback = ResultCallback(continuation, 11)
                        val body = MultipartBody.Builder()
                        body.setType(MultipartBody.FORM)
                        // A content type that OkHttp cannot parse gives null, and both parts are
                        // then sent with no media type.
                        val mediaType = contentType.toMediaTypeOrNull()
                        // Both parts share one media type and use their field name as the
                        // filename.
                        body.addFormDataPart("image", "image", image.toRequestBody(mediaType))
                        body.addFormDataPart("thumb", "thumb", thumb.toRequestBody(mediaType))
                        val sharedClient = synchronized(HttpClientHolder.lock) {
                            HttpClientHolder.client.getValue() as OkHttpClient
                        }
                        // Copy of the shared client with 300-second timeouts for the upload
                        val builder = sharedClient.newBuilder()
                        val unit = TimeUnit.SECONDS
                        builder.readTimeout(300L, unit)
                        builder.writeTimeout(300L, unit)
                        // newBuilder shares the connection pool and dispatcher of the shared
                        // client, while the longer timeouts apply only to this copy.
                        val uploadClient = builder.build()
                        val request = api.newRequest(ApiPaths.build(chatId, "/v5/groupchat/", "/images/upload"), true)
                        request.method("POST", body.build())
                        // The request runs on uploadClient, with ResultCallback wrapped in an
                        // ApiCallback together with the api's callbackHandler.
                        api.enqueue(uploadClient, request.build(), ApiCallback(api.callbackHandler, callback, 1))
                        return continuation.getResult()
                    }
                    1 -> {
                        pt7.h0(result)
                        return result
                    }
                    else -> {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            3 -> {
                // States: 0 starts the fetch, 1 resumes after it, 2 resumes holding the lock for
                // parsing and 3 resumes holding the lock for reading. States 2 and 3 restore the
                // repository and the mutex from extra and target.
                var repository = input as GameRoomRepository
                val suspended = jb2.COROUTINE_SUSPENDED
                val readMutex: Mutex
                if (state == 3) {
                    repository = extra as GameRoomRepository
                    readMutex = target as Mutex
                    pt7.h0(result)
                } else {
                    val parseMutex: Mutex
                    val parseTarget: GameRoomRepository
                    val response: JsonFetchSuccess
                    if (state == 2) {
                        parseTarget = extra as GameRoomRepository
                        parseMutex = target as Mutex
                        response = owner as JsonFetchSuccess
                        pt7.h0(result)
                    } else {
                        // Whether the fetch finishes at once or after a resume, a
                        // TimeoutCancellationException becomes a JsonFetchFailure, and its error
                        // is rethrown below.
                        val fetched: JsonFetchResult = when (state) {
                            0 -> {
                                pt7.h0(result)
                                try {
                                    val request = GameRoomRequest(repository, sessionId, null, 25)
                                    state = 1
                                    // withTimeout caps the request at 3000 ms, so a request still
                                    // running at that point is cancelled and ends in
                                    // TimeoutCancellationException.
                                    val value = (suspend { withTimeout(3000L, request as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                                    if (value === suspended) {
                                        return suspended
                                    }
                                    value as JsonFetchResult
                                } catch (e: TimeoutCancellationException) {
                                    JsonFetchFailure(e)
                                }
                            }
                            1 -> {
                                try {
                                    pt7.h0(result)
                                    result as JsonFetchResult
                                } catch (e: TimeoutCancellationException) {
                                    JsonFetchFailure(e)
                                }
                            }
                            else -> {
                                os7.i("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        // Only a JsonFetchSuccess goes on to parsing. A failure rethrows its
                        // error, and any other result calls os7.c and returns null.
                        if (fetched !is JsonFetchSuccess) {
                            if (fetched is JsonFetchFailure) {
                                throw fetched.error
                            }
                            os7.c()
                            return null
                        }
                        response = fetched
                        parseMutex = repository.mutex as Mutex
                        // The response, mutex and repository are stored before locking so that the
                        // state-2 resume can restore them.
                        owner = response
                        target = parseMutex
                        extra = repository
                        state = 2
                        if ((suspend { parseMutex.lock(null) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        parseTarget = repository
                    }
                    try {
                        // The adapter is built on first access through Lazy, and the JSON is
                        // parsed from its string form. The finally block releases the lock even if
                        // parsing throws.
                        parseTarget.gameRoom = ((parseTarget.adapter as Lazy<*>).value as JsonAdapter<*>).fromJson(response.json.toString()) as GameRoom?
                    } finally {
                        parseMutex.unlock(null)
                    }
                    // The same mutex is locked a second time for the read, after the parse lock
                    // was released, so another holder of the lock can change gameRoom in between.
                    readMutex = repository.mutex as Mutex
                    owner = null
                    target = readMutex
                    extra = repository
                    state = 3
                    if ((suspend { readMutex.lock(null) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    return repository.gameRoom as GameRoom?
                } finally {
                    readMutex.unlock(null)
                }
            }
            else -> {
                val spec = target as rpc
                val suspended = jb2.COROUTINE_SUSPENDED
                // step tracks the last suspension point passed, so after a resume the loop below
                // continues from that point instead of starting over.
                var step = state
                when (step) {
                    0 -> {
                        pt7.h0(result)
                        state = 1
                        // The first run waits sessionId milliseconds before the loop begins.
                        if ((suspend { delay(sessionId) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    1, 2, 3, 4 -> pt7.h0(result)
                    else -> {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Repeats: wait 4 s, animate to 0, advance the index, animate to 1
                while (true) {
                    // Steps 1 and 4, which come after the initial delay or a full cycle, start a
                    // pass with the 4-second wait. Steps 2 and 3 are resumes already past it.
                    if (step != 2 && step != 3) {
                        state = 2
                        if ((suspend { delay(4000L) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        step = 2
                    }
                    // Step 3 is a resume after the animation to 0, so it goes straight to
                    // advancing the index.
                    if (step == 2) {
                        state = 3
                        if ((suspend { (owner as kr).animateTo(0.0f, spec) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    val index = input as MutableState<Any?>
                    // Wraps around the item count: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
                    // An empty array makes the modulo divide by zero and throw
                    // ArithmeticException.
                    index.value = ((index.value as Number).toInt() + 1) % (extra as Array<*>).size
                    state = 4
                    if ((suspend { (owner as kr).animateTo(1.0f, spec) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    // Setting step to 4 sends the next pass back to the 4-second wait.
                    step = 4
                }
            }
        }
    }
}
