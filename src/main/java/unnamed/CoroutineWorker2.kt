package unnamed
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.GlobalScope
import unnamed.jb2 as CoroutineState
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.TextureView
import android.view.Window
import android.view.textclassifier.TextClassifier
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLConnection
import java.util.Locale
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject
import tv.quasalia.android.ItemListSource
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.bonus.Bonus.LivePromote
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.Karaoke
import tv.quasalia.service.data.LocalSettings
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.RemoteSettings
import tv.quasalia.service.data.Settings
import tv.quasalia.service.data.User
import tv.quasalia.service.data.directmessage.DirectMessageCreateOptions
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.service.data.notice.NoticeCategoryNodeList
import tv.quasalia.service.data.notice.NoticeCategoryUnread
import tv.quasalia.service.data.notice.NoticeCategoryUnreadList
import tv.quasalia.service.log.ItemConsumeDuringKaraokePlaybackLog
import tv.quasalia.util.BitmapUtilsKt
import tv.quasalia.util.show
import tv.quasalia.util.ImageUtils
import tv.quasalia.util.KotlinCommonUtilsKt
import tv.quasalia.util.lifecycleContext
import tv.quasalia.util.ShareSheetIntentBuilder
import kotlin.math.roundToInt

/**
 * Suspend lambda shared by many call sites; [kind] selects which body runs and
 * [label] holds the resume point of its state machine.
 */
class CoroutineWorker2 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /** Resume point of the state machine. */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and copied by create(), so every copy runs the same body. Kinds 20 to
     * 28 delegate to the private methods; any other value past 19 uses the final branch.
     */
    @JvmField
    val kind: Int

    // Captured values and spilled locals; their meaning depends on [kind].
    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * The only slot declared val. It is set once by a constructor and never reused for stored
     * state, so every body can read it as its owner at any label.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Used for kind 15 only. initialValue lands in first and is handed on to the kind 14 blocks
     * that body starts.
     */
    constructor(
        strategy: ShareStrategy?,
        upstream: DataFlow?,
        emitter: SharedEmitter?,
        initialValue: Any?,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        kind = 15
        second = strategy
        third = upstream
        fourth = emitter
        first = initialValue
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Slots a constructor does not take start as null; create() or the body fills them before they
     * are read.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(third: Any?, fourth: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
    }

    constructor(fourth: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.fourth = fourth
    }

    /**
     * Kind 20. Wraps the swipe controller in two callbacks, one with the value ref and one with
     * the release state. It then runs gesture detection as a kind 19 block through
     * ScopeHelpers.coroutineScope; label 1 is its only resume point.
     */
    private fun runSwipeGestures(result: Any?): Any? {
        val state = label
        val unit = UnitResult.INSTANCE
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            val input = first as InputScope
            val controller = second as SwipeController
            val ref = third as ValueRef
            val onStart = GestureCallback(controller, ref, 15)
            val release = fourth as ReleaseState
            val onEnd = GestureCallback(controller, release, 16)
            label = 1
            val outcome = ScopeHelpers.coroutineScope(CoroutineWorker2(input, onStart, onEnd, null, 19), this)
            val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
            // Any result other than COROUTINE_SUSPENDED is treated as Unit, so the value the scope
            // returns is discarded.
            if ((if (outcome != suspended) unit else outcome) == suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Kind 21. Returns the top-page URL, fetching it at most once per successful call sequence. A
     * successful fetch stores body.optString("url"), which is never null, so later calls skip the
     * request and only read under the mutex. A failed response throws its error and stores
     * nothing, so the next call fetches again.
     */
    @Throws(ApiException::class)
    private fun loadLiveGameTopPageUrl(result: Any?): Any? {
        var repository = fourth as LiveGameRepository
        val state = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        lateinit var heldLock: LockLike
        run l1@{
            run l2@{
                lateinit var target: LiveGameRepository
                lateinit var lock: LockLike
                lateinit var response: ApiResponse
                run l3@{
                    var fetched: Any? = result
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    repository = second as LiveGameRepository
                                    heldLock = first as LockLike
                                    CoroutineHelpers.throwOnFailure(result)
                                    return@l1
                                }
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            target = third as LiveGameRepository
                            lock = second as LockLike
                            response = first as ApiResponse
                            CoroutineHelpers.throwOnFailure(result)
                            return@l3
                        }
                        CoroutineHelpers.throwOnFailure(result)
                    } else {
                        CoroutineHelpers.throwOnFailure(result)
                        // This check reads without the mutex; only the write and the final read
                        // take it. Callers that arrive before the first write each send their own
                        // request, and the last write stays.
                        if (repository.topPageUrl != null) {
                            return@l2
                        }
                        label = 1
                        // Bridges the callback API. getOrThrow yields the value at once if the
                        // callback already fired; otherwise it yields COROUTINE_SUSPENDED, and the
                        // callback resumes this block at label 1.
                        val continuation =
                            SafeResumer(ContinuationHelpers.intercepted(this), CoroutineState.UNDECIDED)
                        val callback = ApiResultCallback(continuation, 4)
                        val api = repository.api
                        val locale = Locale.US
                        val request = ApiClient.buildRequest("/v5/livegame/toppage")
                        request.addParam("kind", "1")
                        api.get(request.build(), callback)
                        fetched = continuation.getOrThrow()
                        if (fetched == suspended) {
                            return suspended
                        }
                    }
                    response = fetched as ApiResponse
                    // The response is expected to be one of these two; anything else ends in
                    // noBranchMatched.
                    if (response !is ApiResponseSuccess) {
                        if (response is ApiResponseFailure) {
                            throw (response as ApiResponseFailure).error
                        }
                        Errors.noBranchMatched()
                        return null
                    }
                    // Response, mutex and repository are stored before lock() so label 2 can
                    // restore them if the lock suspends.
                    val mutex = repository.mutex
                    first = response
                    second = mutex
                    third = repository
                    label = 2
                    if (mutex.lock(this) == suspended) {
                        return suspended
                    }
                    lock = mutex
                    target = repository
                }
                // The URL is written while holding the mutex, and finally releases it even if
                // reading the body throws.
                try {
                    target.topPageUrl = (response as ApiResponseSuccess).body.optString("url")
                } finally {
                    lock.unlock(null)
                }
            }
            // Both the cached path and the path after a fresh write end here. The result is read
            // under the same mutex, so it observes the completed write.
            val mutex = repository.mutex
            first = mutex
            second = repository
            third = null
            label = 3
            if (mutex.lock(this) == suspended) {
                return suspended
            }
            heldLock = mutex
        }
        try {
            return repository.topPageUrl
        } finally {
            heldLock.unlock(null)
        }
    }

    /**
     * Kind 22. Loads category nodes and unread counts in parallel and publishes both in one
     * uiState update. If either load failed, the state moves to Error instead, so no Loaded state
     * with only half the data is published.
     */
    private fun loadNoticeCategories(result: Any?): Any? {
        val viewModel = fourth as NoticeCategoryViewModel
        val uiState = viewModel.uiState
        val scope = third as TaskScope?
        val state = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        var nodesResult: Any? = null
        var unreadValue: Any? = null
        run l1@{
            val unreadTask: AwaitableValue
            val nodesValue: Any?
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        nodesResult = first
                        CoroutineHelpers.throwOnFailure(result)
                        unreadValue = result
                        return@l1
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unreadTask = second as DeferredTask
                CoroutineHelpers.throwOnFailure(result)
                nodesValue = result
            } else {
                CoroutineHelpers.throwOnFailure(result)
                // Both async tasks start before either is awaited, so the two loads overlap. The
                // unread task is kept in second so label 1 can await it after resuming.
                val nodesTask = CoroutineHelpers.async(scope, null, NoticeLoadBlock(viewModel, null, 2), 3)
                unreadTask = CoroutineHelpers.async(scope, null, NoticeLoadBlock(viewModel, null, 3), 3)
                // Slots no longer needed are cleared before suspending, so the suspended block
                // does not keep those objects reachable.
                third = null
                second = unreadTask
                label = 1
                nodesValue = nodesTask.await(this)
                if (nodesValue == suspended) {
                    return suspended
                }
            }
            nodesResult = (nodesValue as BoxedResult).value
            third = null
            second = null
            first = nodesResult
            label = 2
            unreadValue = unreadTask.await(this)
            if (unreadValue == suspended) {
                return suspended
            }
        }
        val unreadResult = (unreadValue as BoxedResult).value
        // A failure of either load arrives as a FailedResult value rather than a thrown exception,
        // so both must be checked here.
        if (ResultUtils.exceptionOrNull(nodesResult) == null && ResultUtils.exceptionOrNull(unreadResult) == null) {
            // The new state is rebuilt from the latest value on every retry. An update made by
            // another writer between read and compareAndSet is therefore not overwritten.
            do {
                val value = uiState.value
                val current = value as NoticeUiState
                val list = nodesResult as NoticeCategoryNodeList
                val nodes = NoticeNodes(list.nodes)
                val unread = (unreadResult as NoticeCategoryUnreadList).unread
                // Capacity comes from sizeOrDefault(unread, 10) and is never below 16. When
                // category ids repeat, the map keeps the count of the last entry.
                var capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault(unread, 10))
                if (capacity < 16) {
                    capacity = 16
                }
                val unreadCounts = LinkedHashMap<Long, Int>(capacity)
                for (item: NoticeCategoryUnread in unread) {
                    val categoryId = item.categoryId
                    val count = item.count
                    unreadCounts[categoryId] = count
                }
                var selected: NoticeCategoryNode? = null
                // When the current selection passes isSelectable, it is replaced by the first node
                // of the new list that passes isSelectable, or by null when none does. Otherwise
                // the current selection is kept as is.
                if (NodeChecks.isSelectable(current.selectedNode)) {
                    val iterator = list.nodes.iterator()
                    while (true) {
                        var candidate: Any?
                        if (iterator.hasNext()) {
                            candidate = iterator.next()
                            if (!NodeChecks.isSelectable(candidate as NoticeCategoryNode)) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        selected = candidate as NoticeCategoryNode?
                        break
                    }
                } else {
                    selected = current.selectedNode
                }
            } while (!uiState.compareAndSet(
                    value,
                    NoticeUiState.copy(current, NoticeLoadStatus.Loaded, nodes, unreadCounts, selected, 0, 16)
                )
            )
        } else {
            do {
                val value = uiState.value
            } while (!uiState.compareAndSet(
                    value,
                    NoticeUiState.copy(value as NoticeUiState, NoticeLoadStatus.Error, null, null, null, 0, 30)
                )
            )
        }
        return UnitResult.INSTANCE
    }

    /**
     * Kind 23. Starts paging for one collector. It marks the fetcher collected, launches its
     * worker tasks and waits until the fetcher is ready. It then asks for a refresh unless the
     * refresh state is already pending.
     */
    private fun collectPageEvents(result: Any?): Any? {
        val fetcher = fourth as PageFetcher
        val state = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        lateinit var lock: LockLike
        lateinit var holder: PageStateHolder
        lateinit var scope: PageEmitterScope
        run l1@{
            if (state != 0) {
                if (state == 1) {
                    val lockHolder = (third as MutexLock) as Any as PageStateHolder
                    if (second as PageStateHolder? != null) {
                        StateChecks.fail()
                        return null
                    }
                    first as PageEmitterScope
                    CoroutineHelpers.throwOnFailure(result)
                    try {
                        lockHolder.state.release(null)
                    } catch (e: Throwable) {
                        throw NullPointerException()
                    }
                    throw NullPointerException()
                }
                if (state != 2) {
                    if (state == 3) {
                        lock = third as MutexLock
                        holder = second as PageStateHolder
                        scope = first as PageEmitterScope
                        CoroutineHelpers.throwOnFailure(result)
                        return@l1
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = first as PageEmitterScope
                CoroutineHelpers.throwOnFailure(result)
            } else {
                CoroutineHelpers.throwOnFailure(result)
                scope = first as PageEmitterScope
                // compareAndSet makes the check and the mark one step, so a second collector fails
                // here even when both start at once. Nothing in this block resets the flag, so
                // each fetcher serves one collection.
                if (!fetcher.collected.compareAndSet(false, true)) {
                    Errors.illegalState(
                        "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
                    )
                    return null
                }
                // The queue created below is shared by the second and third tasks. All three are
                // launched before awaitReady so they can run while this block waits.
                CoroutineHelpers.launch(scope, null, null, TaskBlock(fetcher, scope, null, 15), 3)
                val queue = kotlinx.coroutines.channels.Channel<Any?>(0)
                CoroutineHelpers.launch(scope, null, null, TaskBlock(fetcher, queue, null, 16), 3)
                CoroutineHelpers.launch(scope, null, null, BackgroundBlock(queue, fetcher, null, 27), 3)
                first = scope
                second = null
                third = null
                label = 2
                if (fetcher.awaitReady(this) == suspended) {
                    return suspended
                }
            }
            holder = fetcher.stateHolder
            val mutex = holder.lock
            first = scope
            second = holder
            third = mutex
            label = 3
            if (mutex.lock(this) == suspended) {
                return suspended
            }
            lock = mutex
        }
        // The REFRESH state is read under the holder's lock. The lock is released before
        // requestRefresh, so that call never runs while holding it.
        val refreshState = try {
            holder.state.sourceStates.stateOf(LoadKind.REFRESH)
        } finally {
            lock.unlock(null)
        }
        if (refreshState !is LoadStatusPending) {
            PageFetcher.requestRefresh(fetcher, scope)
        }
        return UnitResult.INSTANCE
    }

    /**
     * Kind 24. Sends one LoadStatesEvent holding a snapshot of the source states. The snapshot is
     * taken under the holder's lock and the emit happens after unlocking, so a slow collector
     * never holds the lock.
     */
    private fun emitLoadStates(result: Any?): Any? {
        val state = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val collector: ValueCollector
        val lock: LockLike
        val holder: PageStateHolder
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    CoroutineHelpers.throwOnFailure(result)
                    return UnitResult.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            collector = third as ValueCollector
            lock = second as MutexLock
            holder = first as PageStateHolder
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            collector = first as ValueCollector
            holder = (fourth as PageFetcher).stateHolder
            val mutex = holder.lock
            first = holder
            second = mutex
            third = collector
            label = 1
            if (mutex.lock(this) == suspended) {
                return suspended
            }
            lock = mutex
        }
        val states = try {
            holder.state.sourceStates.snapshot()
        } finally {
            lock.unlock(null)
        }
        val event = LoadStatesEvent(states, null)
        first = null
        second = null
        third = null
        label = 2
        if (collector.emit(event, this) == suspended) {
            return suspended
        }
        return UnitResult.INSTANCE
    }

    /**
     * Kind 25. Runs the block in fourth with a shared TextClassifier. The holder's mutex is held
     * while checking and, if needed, creating the classifier, so concurrent callers wait for one
     * creation instead of each making their own. A missing or destroyed classifier is replaced.
     */
    private fun withTextClassifier(result: Any?): Any? {
        var value = result
        val state = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        lateinit var lock: LockLike
        var classifier: TextClassifier? = null
        run l1@{
            run l2@{
                val holder: TextClassifierHolder
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                CoroutineHelpers.throwOnFailure(result)
                                return result
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lock = first as LockLike
                        try {
                            CoroutineHelpers.throwOnFailure(result)
                            return@l2
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                    }
                    holder = second as TextClassifierHolder
                    lock = first as LockLike
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    holder = third as TextClassifierHolder
                    val mutex = holder.mutex
                    lock = mutex
                    first = lock
                    second = holder
                    label = 1
                    if (mutex.lock(this) == suspended) {
                        return suspended
                    }
                }
                try {
                    val current = holder.classifier
                    classifier = current
                    if (current != null && !current.isDestroyed) {
                        return@l1
                    }
                    val create = ClassifierCreateBlock(holder, null, 12)
                    first = lock
                    second = null
                    label = 2
                    // Creation is bounded by the 300 limit. Its result, which may be null, becomes
                    // the classifier passed on below.
                    val created = Timeouts.withTimeoutOrNull(300L, create, this)
                    if (created == suspended) {
                        return suspended
                    }
                    value = created
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
            }
            lateinit var failure: Throwable
            try {
                classifier = value as TextClassifier?
                return@l1
            } catch (e: Throwable) {
                failure = e
            }
            lock.unlock(null)
            throw failure
        }
        // The mutex is released before the caller's block runs, so that block never holds it. The
        // block is bounded by the 200 limit, and its result is what this body returns.
        lock.unlock(null)
        val task = TaskBlock(classifier, fourth as CoroutineBlock, null, 17)
        first = null
        second = null
        label = 3
        val outcome = Timeouts.withTimeoutOrNull(200L, task, this)
        if (outcome != suspended) {
            return outcome
        }
        return suspended
    }

    /**
     * Kind 26. Runs the action in second. On success it calls onSuccess, sets completed to true
     * and sends ActionSucceeded. On failure it logs the exception and sends ActionFailed. Exactly
     * one of the two events is sent per run.
     */
    private fun runAction(result: Any?): Any? {
        var value = result
        val viewModel = fourth as ActionViewModel
        val events = viewModel.events
        val state = label
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        var outcome: Any? = null
        run l1@{
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            CoroutineHelpers.throwOnFailure(result)
                            return UnitResult.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = first
                    CoroutineHelpers.throwOnFailure(result)
                    return@l1
                }
                CoroutineHelpers.throwOnFailure(result)
            } else {
                CoroutineHelpers.throwOnFailure(result)
                val action = second as SingleArgBlock
                label = 1
                value = action.invoke(this)
                if (value == suspended) {
                    return suspended
                }
            }
            outcome = (value as BoxedResult).value
            val onSuccess = third as NoArgBlock
            if (ResultUtils.exceptionOrNull(outcome) == null) {
                // A successful action must yield Unit; any other value fails this cast.
                outcome as Unit
                onSuccess.invoke()
                val completed = viewModel.completed
                // completed becomes true whatever it held before; the loop only retries if another
                // writer changed it in between.
                do {
                    val current = completed.value
                    current as Boolean
                } while (!completed.compareAndSet(current, true))
                first = outcome
                label = 2
                if (events.send(ActionSucceeded.INSTANCE, this) == suspended) {
                    return suspended
                }
            }
        }
        if (ResultUtils.exceptionOrNull(outcome) != null) {
            // The failure must carry an Exception, not just any Throwable, for this cast to pass.
            DebugLog.error(ResultUtils.exceptionOrNull(outcome) as Exception, null)
            first = outcome
            label = 3
            if (events.send(ActionFailed.INSTANCE, this) == suspended) {
                return suspended
            }
        }
        return UnitResult.INSTANCE
    }

    /**
     * Kind 27. Stores session settings from a fetched JSON object, writing each present field in a
     * fixed order: sessions_enabled, session_timeout_seconds, sampling_rate, cache_duration, then
     * the update time. Each write may suspend, so labels 1 to 6 mark the point after each one.
     * Example: {"app_quality":{"sessions_enabled":true,"cache_duration":3600}} writes
     * SESSIONS_ENABLED=true, CACHE_DURATION=3600 and CACHE_UPDATED_TIME. An empty object {} writes
     * CACHE_DURATION=86400 and CACHE_UPDATED_TIME only.
     */
    @Throws(JSONException::class)
    private fun applySessionSettings(result: Any?): Any? {
        val holder = fourth as SessionSettingsHolder
        val state = label
        val cacheDurationKey = SessionSettingsStore.CACHE_DURATION
        val unit = UnitResult.INSTANCE
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        run l1@{
            var written: Any? = null
            run l2@{
                run l3@{
                    lateinit var cacheDuration: ValueRef
                    run l4@{
                        lateinit var samplingRate: ValueRef
                        run l5@{
                            lateinit var sessionTimeout: ValueRef
                            when (state) {
                                0 -> {
                                    CoroutineHelpers.throwOnFailure(result)
                                    val settings = first as JSONObject
                                    Log.d("SessionConfigFetcher", "Fetched settings: " + settings)
                                    // The three values live in ValueRef holders so they survive
                                    // suspension. The holders are stored in first to third and
                                    // restored at each label.
                                    samplingRate = ValueRef()
                                    sessionTimeout = ValueRef()
                                    cacheDuration = ValueRef()
                                    var sessionsEnabled: Boolean?
                                    if (settings.has("app_quality")) {
                                        val appQuality = settings.get("app_quality") as JSONObject
                                        sessionsEnabled = null
                                        // A JSONException part way through keeps whatever was read
                                        // before it, including sessions_enabled. The fields after
                                        // it stay unset.
                                        try {
                                            if (appQuality.has("sessions_enabled")) {
                                                sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                                            } else {
                                                sessionsEnabled = null
                                            }
                                            if (appQuality.has("sampling_rate")) {
                                                samplingRate.value = appQuality.get("sampling_rate") as Double?
                                            }
                                            if (appQuality.has("session_timeout_seconds")) {
                                                sessionTimeout.value =
                                                    appQuality.get("session_timeout_seconds") as Int?
                                            }
                                            if (appQuality.has("cache_duration")) {
                                                cacheDuration.value = appQuality.get("cache_duration") as Int?
                                            }
                                        } catch (e: JSONException) {
                                            Log.e(
                                                "SessionConfigFetcher",
                                                "Error parsing the configs remotely fetched: ", e
                                            )
                                        }
                                    } else {
                                        sessionsEnabled = null
                                    }
                                    if (sessionsEnabled != null) {
                                        val store = holder.settingsStore()
                                        first = samplingRate
                                        second = sessionTimeout
                                        third = cacheDuration
                                        label = 1
                                        val outcome =
                                            store.update(SessionSettingsStore.SESSIONS_ENABLED, sessionsEnabled, this)
                                        if ((if (outcome != suspended) unit else outcome) == suspended) {
                                            return suspended
                                        }
                                    }
                                }
                                1 -> {
                                    cacheDuration = third as ValueRef
                                    sessionTimeout = second as ValueRef
                                    samplingRate = first as ValueRef
                                    CoroutineHelpers.throwOnFailure(result)
                                }
                                2 -> {
                                    cacheDuration = second as ValueRef
                                    samplingRate = first as ValueRef
                                    CoroutineHelpers.throwOnFailure(result)
                                    return@l5
                                }
                                3 -> {
                                    cacheDuration = first as ValueRef
                                    CoroutineHelpers.throwOnFailure(result)
                                    return@l4
                                }
                                4 -> {
                                    CoroutineHelpers.throwOnFailure(result)
                                    return@l3
                                }
                                5 -> {
                                    CoroutineHelpers.throwOnFailure(result)
                                    return@l1
                                }
                                6 -> {
                                    CoroutineHelpers.throwOnFailure(result)
                                    return unit
                                }
                                else -> {
                                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            if (sessionTimeout.value as Int? != null) {
                                val store = holder.settingsStore()
                                val timeout = sessionTimeout.value as Int?
                                first = samplingRate
                                second = cacheDuration
                                third = null
                                label = 2
                                val outcome = store.update(SessionSettingsStore.SESSION_TIMEOUT, timeout, this)
                                if ((if (outcome != suspended) unit else outcome) == suspended) {
                                    return suspended
                                }
                            }
                        }
                        if (samplingRate.value as Double? != null) {
                            val store = holder.settingsStore()
                            val rate = samplingRate.value as Double?
                            first = cacheDuration
                            second = null
                            third = null
                            label = 3
                            val outcome = store.update(SessionSettingsStore.SAMPLING_RATE, rate, this)
                            if ((if (outcome != suspended) unit else outcome) == suspended) {
                                return suspended
                            }
                        }
                    }
                    // A missing or null cache_duration stores the fallback 86400 instead, at label
                    // 5.
                    if (cacheDuration.value as Int? == null) {
                        written = null
                        return@l2
                    }
                    val store = holder.settingsStore()
                    val duration = cacheDuration.value as Int?
                    first = null
                    second = null
                    third = null
                    label = 4
                    val outcome = store.update(cacheDurationKey, duration, this)
                    if ((if (outcome != suspended) unit else outcome) == suspended) {
                        return suspended
                    }
                }
                written = unit
            }
            if (written == null) {
                val store = holder.settingsStore()
                first = null
                second = null
                third = null
                label = 5
                val outcome = store.update(cacheDurationKey, 86400, this)
                if ((if (outcome != suspended) unit else outcome) == suspended) {
                    return suspended
                }
            }
        }
        val store = holder.settingsStore()
        val currentTimeMillis = System.currentTimeMillis()
        first = null
        second = null
        third = null
        label = 6
        // The update time is written on every run, after all other writes, even when app_quality
        // is absent.
        val outcome = store.update(SessionSettingsStore.CACHE_UPDATED_TIME, currentTimeMillis, this)
        if ((if (outcome != suspended) unit else outcome) != suspended) {
            return unit
        }
        return suspended
    }

    /**
     * Kind 28. Fetches settings with a blocking GET on whatever thread runs this block, then hands
     * the parsed JSON to the success callback. Every failure ends in onError with a message. That
     * covers a non-200 status, an I/O or JSON error, a URL whose connection is not an
     * HttpsURLConnection, and a failure resumed into label 1 or 2.
     */
    private fun fetchSessionSettings(result: Any?): Any? {
        val onError = fourth as ErrorCallbackBlock
        val state = label
        val unit = UnitResult.INSTANCE
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        lateinit var failure: Exception
        if (state != 0) {
            if (state != 1 && state != 2) {
                if (state == 3) {
                    CoroutineHelpers.throwOnFailure(result)
                    return unit
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                CoroutineHelpers.throwOnFailure(result)
                return unit
            } catch (e: Exception) {
                failure = e
            }
        } else {
            CoroutineHelpers.throwOnFailure(result)
            try {
                val connection: URLConnection = SettingsEndpoint.url(first as SettingsEndpoint).openConnection()
                val httpsConnection = connection as HttpsURLConnection
                httpsConnection.requestMethod = "GET"
                httpsConnection.setRequestProperty("Accept", "application/json")
                // Every key and value in the header map must be a String; anything else fails the
                // cast and is reported through onError.
                for (entry in (second as Map<*, *>).entries) {
                    httpsConnection.setRequestProperty(entry.key as String, entry.value as String)
                }
                val responseCode = httpsConnection.responseCode
                // Only 200 counts as success. Any other status, including other 2xx codes, is
                // reported as "Bad response code: " followed by the code.
                if (responseCode == 200) {
                    val inputStream: InputStream = httpsConnection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    // readLine strips line endings, so the lines are joined without separators
                    // before parsing.
                    try {
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                    } finally {
                        reader.close()
                        inputStream.close()
                    }
                    val settings = JSONObject(builder.toString())
                    val onSuccess = third as CoroutineWorker2
                    label = 1
                    if (onSuccess.invoke(settings, this) == suspended) {
                        return suspended
                    }
                    return unit
                }
                val message = "Bad response code: " + responseCode
                label = 2
                if (onError.invoke(message, this) == suspended) {
                    return suspended
                }
                return unit
            } catch (e: Exception) {
                failure = e
            }
        }
        // A null exception message falls back to the exception's toString().
        val message = failure.message
        val text = message ?: failure.toString()
        label = 3
        if (onError.invoke(text, this) != suspended) {
            return unit
        }
        return suspended
    }

    /**
     * Copies the captured slots into a new instance for [completion]. [kind] is carried over, so
     * the copy runs the same body. Where the body needs the lambda argument, [value] is stored in
     * first. Kinds 8 and 22 keep it in third instead. Kind 15 does not store it, because its first
     * already holds the initial value for sharing. For kind 14, fourth is passed through uncast
     * because it is the value to re-emit, which may be ComposeDefaults.DEFAULT_POOL.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val owner = fourth
        when (kind) {
            0 -> {
                val block = CoroutineWorker2(
                    second as SingleArgBlock?, third as ContentController?, owner as LayoutState?, completion, 0
                )
                block.first = value
                return block
            }
            1 -> return CoroutineWorker2(
                first, second as AnimatableValue?, third as MutableValue?, owner as MutableValue?, completion, 1
            )
            2 -> return CoroutineWorker2(third as GiftCommentHandler?, owner as GiftCommentProtocol?, completion, 2)
            3 -> {
                val block = CoroutineWorker2(
                    second as ChatScrollTarget?, third as PagingItems?, owner as ListScrollState?, completion, 3
                )
                block.first = value
                return block
            }
            4 -> return CoroutineWorker2(
                first as ScrollCaptureHandler?,
                second as ScrollCaptureSession?,
                third as Rect?,
                owner as Consumer<*>?,
                completion,
                4
            )
            5 -> return CoroutineWorker2(owner as EventLivesLoader?, completion, 5)
            6 -> {
                val block = CoroutineWorker2(owner as SettingsRepository?, completion, 6)
                block.first = value
                return block
            }
            7 -> return CoroutineWorker2(
                first as ScrollPosition?, second as MutableValue?, third as MutableValue?,
                owner as IntStateValue?, completion, 7
            )
            8 -> {
                val block = CoroutineWorker2(owner as DirectMessageCreateViewModel?, completion, 8)
                block.third = value
                return block
            }
            9 -> return CoroutineWorker2(
                second as Context?, third as LoadRequest?, owner as MutableValue?, completion, 9
            )
            10 -> return CoroutineWorker2(
                first as ShareDialogFragment?,
                second as RelativeLayout?,
                third as String?,
                owner as androidx.fragment.app.FragmentActivity?,
                completion,
                10
            )
            11 -> {
                val block = CoroutineWorker2(third as ProviderHolder?, owner as RequestOwner?, completion, 11)
                block.first = value
                return block
            }
            12 -> {
                val block = CoroutineWorker2(
                    second as LifecycleRef?, third as LifecycleStage?, owner as DataFlow?, completion, 12
                )
                block.first = value
                return block
            }
            13 -> {
                val block = CoroutineWorker2(third as UpstreamFlow?, owner as ValueMapper?, completion, 13)
                block.first = value
                return block
            }
            14 -> {
                val block = CoroutineWorker2(second as DataFlow?, third as SharedEmitter?, fourth, completion, 14)
                block.first = value
                return block
            }
            15 -> return CoroutineWorker2(
                second as ShareStrategy?, third as DataFlow?, owner as SharedEmitter?, first, completion
            )
            16 -> return CoroutineWorker2(
                second as ValueRef?, third as ItemListSource?, owner as List<*>?, completion, 16
            )
            17 -> {
                val block = CoroutineWorker2(third as MutableValue?, owner as FrameTarget?, completion, 17)
                block.first = value
                return block
            }
            18 -> return CoroutineWorker2(
                first as LiveActivitySub?, second as Bitmap?, third as Matrix?, owner as TextureView?, completion, 18
            )
            19 -> {
                val block = CoroutineWorker2(
                    second as InputScope?, third as NoArgBlock?, owner as NoArgBlock?, completion, 19
                )
                block.first = value
                return block
            }
            20 -> return CoroutineWorker2(
                first as InputScope?, second as SwipeController?, third as ValueRef?, owner as ReleaseState?,
                completion, 20
            )
            21 -> return CoroutineWorker2(owner as LiveGameRepository?, completion, 21)
            22 -> {
                val block = CoroutineWorker2(owner as NoticeCategoryViewModel?, completion, 22)
                block.third = value
                return block
            }
            23 -> {
                val block = CoroutineWorker2(owner as PageFetcher?, completion, 23)
                block.first = value
                return block
            }
            24 -> {
                val block = CoroutineWorker2(owner as PageFetcher?, completion, 24)
                block.first = value
                return block
            }
            25 -> return CoroutineWorker2(third as TextClassifierHolder?, owner as CoroutineBlock?, completion, 25)
            26 -> return CoroutineWorker2(
                second as SingleArgBlock?, third as NoArgBlock?, owner as ActionViewModel?, completion, 26
            )
            27 -> {
                val block = CoroutineWorker2(owner as SessionSettingsHolder?, completion, 27)
                block.first = value
                return block
            }
            // The success callback is itself an instance of this class; fetchSessionSettings
            // invokes it with the parsed JSONObject.
            28 -> return CoroutineWorker2(
                first as SettingsEndpoint?, second as Map<*, *>?, third as CoroutineWorker2?,
                owner as ErrorCallbackBlock?, completion, 28
            )
            else -> return CoroutineWorker2(third as MutexLock?, owner as CoroutineBlock?, completion, 29)
        }
    }

    /**
     * Creates a fresh instance bound to p2 and runs its first step with Unit as the resume value.
     * Kinds 0 and 17 always report COROUTINE_SUSPENDED. Body 0 fails if its scope ever returns
     * normally, and body 17 leaves its loop only by suspending, so neither has a completion value
     * to pass back here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitResult.INSTANCE
        val continuation = p2 as Continuation<*>
        when (kind) {
            0 -> {
                (create(p1 as ContentScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
                return suspended
            }
            1 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            2 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            3 -> return (create(p1 as LoadStatus?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            4 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            5 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            6 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            7 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            8 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            9 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            10 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            11 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            12 -> return (create(p1 as EmitterScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            13 -> return (create(p1 as ValueCollector?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            14 -> return (create(p1 as ShareCommand?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            15 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            16 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            17 -> {
                (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
                return suspended
            }
            18 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            19 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            20 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            21 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            22 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            23 -> return (create(p1 as PageEmitterScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            24 -> return (create(p1 as ValueCollector?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            25 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            26 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            27 -> return (create(p1 as JSONObject?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            28 -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
            else -> return (create(p1 as TaskScope?, continuation) as CoroutineWorker2).invokeSuspend(unit)
        }
    }

    /**
     * Runs one step of the body chosen by [kind]. Every body follows the same protocol. Label 0 is
     * the first entry. Before each suspension point the body stores the locals it needs later into
     * first, second or third and sets label. On resume it restores them and calls throwOnFailure,
     * so a failure passed to resume is rethrown at that point. Any label a body does not use fails
     * with the "resume before invoke" error. Returning COROUTINE_SUSPENDED hands control back; any
     * other return value completes the block.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val undecided = CoroutineState.UNDECIDED
        var unit: Any? = UnitResult.INSTANCE
        val owner = fourth
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        when (kind) {
            // Kind 0. Runs the content launcher inside coroutineScope and is not expected to
            // return from it.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = first as ContentScope
                    val onChange = second as SingleArgBlock
                    val controller = third as ContentController
                    val layoutState = owner as LayoutState
                    val block = ContentLauncherBlock(scope, onChange, controller, layoutState, null, 0)
                    label = 1
                    if (ScopeHelpers.coroutineScope(block, this) == suspended) {
                        return suspended
                    }
                }
                // The scope above is expected never to complete normally; if it does, this call
                // fails.
                NothingChecks.unreachable()
                return null
            }
            // Kind 1. Animates to the target in first using the spec held in third, then reports
            // the resulting current value to the listener in fourth. When the target already
            // equals the animation's target value, it returns at once and the listener is not
            // called.
            1 -> {
                val animatable = second as AnimatableValue
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    if (CommonUtils.areEqual(first, (animatable.targetValue as ObservableState).value)) {
                        return unit
                    }
                    val target = second as AnimatableValue
                    val targetValue = first
                    val specState: ValueHolder = third as MutableValue
                    val defaultSpec = AnimationDefaults.defaultSpec
                    val spec = specState.value as AnimationSpecValue
                    label = 1
                    if (AnimatableValue.animateTo(target, targetValue, spec, null, this, 12) == suspended) {
                        return suspended
                    }
                }
                // The listener is read after the animation resumes, so a listener replaced during
                // the animation is the one called. A null listener is skipped.
                val listenerState: ValueHolder = owner as MutableValue
                val defaultSpec = AnimationDefaults.defaultSpec
                val listener = listenerState.value as SingleArgBlock?
                if (listener != null) {
                    listener.invoke(animatable.currentValue())
                }
                return unit
            }
            // Kind 2. Updates the view stat for the gift purchase on the repository's dispatcher.
            // On success during karaoke playback with a track loaded, it also logs the item use
            // against that track. An error goes to the handler together with the purchase id.
            2 -> {
                var protocol = owner as GiftCommentProtocol
                val state = label
                val handler: GiftCommentHandler
                val outcomeValue: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    protocol = second as GiftCommentProtocol
                    handler = first as GiftCommentHandler
                    CoroutineHelpers.throwOnFailure(result)
                    outcomeValue = result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    handler = third as GiftCommentHandler
                    val repository = handler.repository
                    val purchaseId = protocol.purchaseId
                    val viewStat = protocol.viewStat
                    first = handler
                    second = protocol
                    label = 1
                    outcomeValue = CoroutineHelpers.withContext(
                        repository.dispatcher, UpdateViewStatBlock(repository, purchaseId, viewStat, null), this
                    )
                    if (outcomeValue == suspended) {
                        return suspended
                    }
                }
                val outcome = outcomeValue as ApiOutcome
                if (outcome is ApiSuccess) {
                    if (KaraokeSession.isPlaying) {
                        val playingMusic: Karaoke? = KaraokeSession.playingMusic
                        if (playingMusic != null) {
                            val id = playingMusic.id
                            val purchaseId = protocol.purchaseId
                            LogSender.send(ItemConsumeDuringKaraokePlaybackLog(purchaseId, id))
                            return unit
                        }
                    }
                    return unit
                }
                if (outcome is ApiError) {
                    handler.handleViewStatError(protocol.purchaseId, outcome.error)
                    return unit
                }
                Errors.noBranchMatched()
                return null
            }
            // Kind 3. Scrolls the chat list after a paging refresh. Nothing happens unless there
            // is a target message id, the list is not empty and the load status is idle. An
            // unhandled target id scrolls to that message, or nowhere if it is not in the
            // snapshot. Otherwise the list scrolls to its last item.
            3 -> {
                val scrollState = owner as ListScrollState
                val items = third as PagingItems
                val target = second as ChatScrollTarget
                val loadStatus = first as LoadStatus?
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    } else {
                        CoroutineHelpers.throwOnFailure(result)
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    DebugLog.debug("refresh: " + loadStatus)
                    val messageId = target.targetMessageId
                    val targetId = target.targetMessageId
                    if (messageId != null && !items.snapshot().isEmpty() && loadStatus is LoadStatusIdle) {
                        if (targetId.length != 0 && !target.handled) {
                            val snapshot = items.snapshot()
                            val iterator = SnapshotIterator(snapshot, 0)
                            // Linear search of the snapshot. With the target at position 3 of 5
                            // the list scrolls to item 3; with no match the index becomes -1 and
                            // nothing scrolls.
                            var index = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                val message = iterator.next() as GroupchatMessage?
                                if (CommonUtils.areEqual(message?.messageId, targetId)) {
                                    break
                                }
                                index++
                            }
                            var position: Int? = index
                            if (position == -1) {
                                position = null
                            }
                            if (position == null) {
                                return unit
                            }
                            val intValue: Int = position
                            DebugLog.debug("scrollToItem: " + intValue)
                            first = null
                            label = 2
                            if (ListScrollState.scrollToItem(scrollState, intValue, this) != suspended) {
                                return unit
                            }
                        } else {
                            DebugLog.debug("scrollToItem: latest")
                            // Index of the last item: a snapshot of 5 scrolls to 4. The non-empty
                            // check above keeps this from being -1.
                            val lastIndex = items.snapshot().count() - 1
                            first = null
                            label = 1
                            if (ListScrollState.scrollToItem(scrollState, lastIndex, this) != suspended) {
                                return unit
                            }
                        }
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 4. Runs a scroll capture for the requested rect. The consumer receives the
            // bounds returned by the capture, not the requested ones, converted back to a Rect.
            4 -> {
                val state = label
                val boundsValue: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                    boundsValue = result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val handler = first as ScrollCaptureHandler
                    val session = second as ScrollCaptureSession
                    val rect = third as Rect
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    val bounds = IntBounds(left, top, right, bottom)
                    label = 1
                    boundsValue = ScrollCaptureHandler.performCapture(handler, session, bounds, this)
                    if (boundsValue == suspended) {
                        return suspended
                    }
                }
                val bounds = boundsValue as IntBounds
                (owner as Consumer<Any?>).accept(RectConversions.toRect(bounds))
                return unit
            }
            // Kind 5. Refreshes the event's live list. The state first switches to loading while
            // keeping the current data. The request then runs with the mutex released, and the
            // result replaces the state under the mutex again. Holding the lock only around the
            // state changes keeps other users of the mutex from waiting on the network.
            5 -> {
                var loader = owner as EventLivesLoader
                val state = label
                lateinit var heldLock: LockLike
                lateinit var loaded: EventLivesState
                run l2@{
                    var fetched: Any? = null
                    run l3@{
                        val lockedLoader: EventLivesLoader
                        val lock: LockLike
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state == 3) {
                                        loader = third as EventLivesLoader
                                        heldLock = second as LockLike
                                        loaded = first as EventLivesState
                                        CoroutineHelpers.throwOnFailure(result)
                                        return@l2
                                    }
                                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                CoroutineHelpers.throwOnFailure(result)
                                fetched = result
                                return@l3
                            }
                            lockedLoader = second as EventLivesLoader
                            lock = first as LockLike
                            CoroutineHelpers.throwOnFailure(result)
                        } else {
                            CoroutineHelpers.throwOnFailure(result)
                            val mutex = loader.mutex
                            lock = mutex
                            first = lock
                            second = loader
                            label = 1
                            if (mutex.lock(this) == suspended) {
                                return suspended
                            }
                            lockedLoader = loader
                        }
                        try {
                            val stateCell = lockedLoader.state
                            do {
                                val value = stateCell.value
                                val data: JSONObject? = (value as EventLivesState).data()
                            } while (!stateCell.compareAndSet(value, EventLivesLoading(data)))
                        } finally {
                            lock.unlock(null)
                        }
                        first = null
                        second = null
                        label = 2
                        val continuation = SafeResumer(ContinuationHelpers.intercepted(this), undecided)
                        val callback = ApiResultCallback(continuation, 0)
                        val api = loader.api
                        val eventId = loader.eventId
                        val locale = Locale.US
                        // The request path is built from the event id together with
                        // "/v3/live/event/" and "/lives".
                        api.get(PathFormat.join(eventId, "/v3/live/event/", "/lives"), callback)
                        fetched = continuation.getOrThrow()
                        if (fetched == suspended) {
                            return suspended
                        }
                    }
                    loaded = fetched as EventLivesState
                    val mutex = loader.mutex
                    heldLock = mutex
                    first = loaded
                    second = heldLock
                    third = loader
                    label = 3
                    if (mutex.lock(this) == suspended) {
                        return suspended
                    }
                }
                try {
                    val stateCell = loader.state
                    do {
                        val value = stateCell.value
                        value as EventLivesState
                    } while (!stateCell.compareAndSet(value, loaded))
                } finally {
                    heldLock.unlock(null)
                }
                return unit
            }
            // Kind 6. Fetches remote and local settings in parallel, both started before either is
            // awaited, and combines them into one Settings. The remote result is kept in third
            // while the local task is awaited.
            6 -> {
                val repository = owner as SettingsRepository
                val scope = first as TaskScope?
                val state = label
                lateinit var remote: RemoteSettings
                var localValue: Any? = null
                run l4@{
                    val localTask: AwaitableValue
                    val remoteValue: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                remote = third as RemoteSettings
                                CoroutineHelpers.throwOnFailure(result)
                                localValue = result
                                return@l4
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        localTask = second as DeferredTask
                        CoroutineHelpers.throwOnFailure(result)
                        remoteValue = result
                    } else {
                        CoroutineHelpers.throwOnFailure(result)
                        val remoteTask =
                            CoroutineHelpers.async(scope, null, SettingsFetchBlock(1, repository, null), 3)
                        localTask = CoroutineHelpers.async(scope, null, SettingsFetchBlock(0, repository, null), 3)
                        first = null
                        second = localTask
                        label = 1
                        remoteValue = remoteTask.await(this)
                        if (remoteValue == suspended) {
                            return suspended
                        }
                    }
                    remote = remoteValue as RemoteSettings
                    first = null
                    second = null
                    third = remote
                    label = 2
                    localValue = localTask.await(this)
                    if (localValue == suspended) {
                        return suspended
                    }
                }
                val settings = localValue as LocalSettings
                return Settings(remote, settings)
            }
            // Kind 7. Keeps the line holding the selection offset inside the viewport by scrolling
            // the least amount needed. Example: with viewport 500, offset 100 and line bottom 700,
            // the target is 200 and the scroll is scrollBy(100). With line top 50 and offset 100,
            // the target is 50 and the scroll is scrollBy(-50). A line already fully visible
            // causes no scroll.
            7 -> {
                val viewportSize = owner as IntStateValue
                val position = first as ScrollPosition
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val layoutHolder = (second as MutableValue).value as TextLayoutResultHolder?
                    if (layoutHolder != null) {
                        val layout = layoutHolder.layout
                        val selection = ((third as MutableValue).value as TextSelectionValue).selection
                        val defaultRange = TextRangeInfo.DEFAULT
                        // Only the low 32 bits of the packed selection are used as the character
                        // offset for the line lookup.
                        val line = layout.lineForOffset((selection and 0xffffffffL).toInt())
                        val bottom = layout.lineBottom(line).roundToInt()
                        val top = layout.lineTop(line).roundToInt()
                        val offsetState = position.offset
                        val currentOffset = position.offset
                        val offset = offsetState.intValue()
                        val target: Int?
                        if (bottom > viewportSize.intValue() + offset) {
                            target = bottom - viewportSize.intValue()
                        } else if (top < currentOffset.intValue()) {
                            target = top
                        } else {
                            target = null
                        }
                        if (target != null) {
                            // The target is clamped to 0..maxOffset, so scrolling never passes
                            // either end.
                            val clamped = target.coerceIn(0, position.maxOffset.intValue())
                            label = 1
                            if (ScrollHelpers.scrollBy(position, clamped - currentOffset.intValue(), this) == suspended) {
                                unit = suspended
                            }
                        }
                    }
                }
                return unit
            }
            // Kind 8. Loads the message options and, unless skipCoinFetch is set, the coin
            // balance, in parallel. Each successful part is applied to uiState on its own, so one
            // can be shown even when the other failed; failures are logged. When both succeed the
            // state is marked loaded. Otherwise a ShowErrorEvent is sent and the state is marked
            // failed.
            8 -> {
                val viewModel = owner as DirectMessageCreateViewModel
                val uiState = viewModel.uiState
                val scope = third as TaskScope?
                val state = label
                run l5@{
                    var options: Any? = null
                    var coin: Any? = null
                    run l6@{
                        val coinTask: AwaitableValue?
                        val optionsValue: Any?
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state == 3) {
                                        CoroutineHelpers.throwOnFailure(result)
                                        return@l5
                                    }
                                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                options = first
                                CoroutineHelpers.throwOnFailure(result)
                                coin = (result as BoxedResult).value
                                return@l6
                            }
                            coinTask = second as DeferredTask?
                            CoroutineHelpers.throwOnFailure(result)
                            optionsValue = result
                        } else {
                            CoroutineHelpers.throwOnFailure(result)
                            val optionsTask =
                                CoroutineHelpers.async(scope, null, DirectMessageLoadBlock(viewModel, null, 2), 3)
                            if (!viewModel.skipCoinFetch) {
                                coinTask =
                                    CoroutineHelpers.async(scope, null, DirectMessageLoadBlock(viewModel, null, 3), 3)
                            } else {
                                coinTask = null
                            }
                            third = null
                            second = coinTask
                            label = 1
                            optionsValue = optionsTask.await(this)
                            if (optionsValue == suspended) {
                                return suspended
                            }
                        }
                        options = (optionsValue as BoxedResult).value
                        if (coinTask == null) {
                            // With skipCoinFetch set, the coin already in the state is reused; it
                            // must be a MyCoin for the cast below.
                            coin = (viewModel.readOnlyState.flow.value as DirectMessageUiState).coin
                        } else {
                            third = null
                            second = null
                            first = options
                            label = 2
                            val awaited = coinTask.await(this)
                            if (awaited == suspended) {
                                return suspended
                            }
                            coin = (awaited as BoxedResult).value
                        }
                    }
                    val optionsFailed = ResultUtils.exceptionOrNull(options) != null
                    if (!optionsFailed) {
                        val createOptions = options as DirectMessageCreateOptions
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(
                                value,
                                DirectMessageUiState.copy(
                                    value as DirectMessageUiState, null, createOptions, null, 0, 0L, null, 507
                                )
                            )
                        )
                    }
                    if (optionsFailed) {
                        DebugLog.error(ResultUtils.exceptionOrNull(options) as Throwable, null)
                    }
                    val coinFailed = ResultUtils.exceptionOrNull(coin) != null
                    if (!coinFailed) {
                        val myCoin = coin as MyCoin
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(
                                value,
                                DirectMessageUiState.copy(value as DirectMessageUiState, myCoin, null, null, 0, 0L, null, 509)
                            )
                        )
                    }
                    if (coinFailed) {
                        DebugLog.error(ResultUtils.exceptionOrNull(coin) as Throwable, null)
                    }
                    if (!optionsFailed && !coinFailed) {
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(
                                value,
                                DirectMessageUiState.copy(
                                    value as DirectMessageUiState, null, null, null, 0, 0L, LoadedStatus.INSTANCE, 255
                                )
                            )
                        )
                        return unit
                    }
                    val events = viewModel.events
                    val event = ShowErrorEvent(null)
                    third = null
                    second = null
                    first = null
                    label = 3
                    if (events.send(event, this) == suspended) {
                        return suspended
                    }
                }
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        DirectMessageUiState.copy(
                            value as DirectMessageUiState, null, null, null, 0, 0L, FailedStatus.INSTANCE, 255
                        )
                    )
                )
                return unit
            }
            // Kind 9. Loads the request with a loader bound to the context and stores the outcome
            // in owner as a ResultState. Any Throwable is wrapped in ResultFailure, whether it
            // comes from starting the load, from the resumed result or from the result cast. On
            // these paths the target is therefore always set.
            9 -> {
                var depth = 20
                val state = label
                lateinit var target: MutableValue
                var outcome: Any? = null
                run l7@{
                    lateinit var error: Throwable
                    run l8@{
                        var loaded: Any? = null
                        if (state == 0) {
                            CoroutineHelpers.throwOnFailure(result)
                            target = owner as MutableValue
                            var context = second as Context
                            val request = third as LoadRequest
                            try {
                                first = target
                                label = 1
                                val continuation = SafeResumer(ContinuationHelpers.intercepted(this), undecided)
                                val requestId = request.id
                                val loader = ContextLoader(context, requestId)
                                val callback = ResumeCallback(continuation, 18)
                                // Unwrap the context until a lifecycle owner is found, at most 20 levels deep.
                                while (true) {
                                    val remaining = depth - 1
                                    if (depth <= 0 || context is LifecycleHost) {
                                        break
                                    }
                                    // A context that is neither a lifecycle host nor a
                                    // ContextWrapper fails this cast. The failure is caught below
                                    // and stored as a ResultFailure.
                                    context = (context as ContextWrapper).baseContext
                                    depth = remaining
                                }
                                // After 20 unwraps without finding a host, the load is launched in
                                // GlobalTaskScope instead of a lifecycle scope.
                                val host: LifecycleHost? = if (context is LifecycleHost) context else null
                                CoroutineHelpers.launch(
                                    if (host != null) LifecycleScopes.scopeOf(host) else GlobalScope,
                                    null,
                                    null,
                                    LoadLaunchBlock(callback, loader, null, 2),
                                    3
                                )
                                loaded = continuation.getOrThrow()
                                if (loaded == suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                error = e
                                return@l8
                            }
                        } else {
                            if (state != 1) {
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            target = first as MutableValue
                            try {
                                CoroutineHelpers.throwOnFailure(result)
                                loaded = result
                            } catch (e: Throwable) {
                                error = e
                                return@l8
                            }
                        }
                        try {
                            outcome = loaded as LoadResult
                            return@l7
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    outcome = ResultUtils.failureOf(error)
                }
                val wrapped = ResultState(outcome)
                val defaultKey = LoadDefaults.key
                target.value = wrapped
                return unit
            }
            // Kind 10. Renders the given RelativeLayout to an ARGB_8888 bitmap and caches it. It
            // then opens the system chooser for a share intent carrying the text and the cached
            // image. A fragment without a dialog passes a null window.
            10 -> {
                val fragment = first as ShareDialogFragment
                val state = label
                val bitmapValue: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                    bitmapValue = result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val dialog: Dialog? = fragment.dialog
                    val window: Window? = dialog?.window
                    val views = listOf(second as RelativeLayout)
                    val config = Bitmap.Config.ARGB_8888
                    label = 1
                    bitmapValue = BitmapUtilsKt.`makeLayeredBitmapAsync$default`(
                        window, views, false, config, null, null, true, this, 52, null
                    )
                    if (bitmapValue == suspended) {
                        return suspended
                    }
                }
                val bitmap = bitmapValue as Bitmap
                val text = third as String
                val cachedBitmap = ImageUtils.getCachedBitmap(owner as androidx.fragment.app.FragmentActivity, bitmap)
                val intent: Intent = ShareSheetIntentBuilder(text, cachedBitmap).build()
                fragment.shareLauncher.launch(Intent.createChooser(intent, null))
                return unit
            }
            // Kind 11. Asks the provider for a value, waits until the condition on the ref holds,
            // then returns the ref's value.
            11 -> {
                val scope = first as TaskScope?
                val state = label
                val ref: ValueRef
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = second as ValueRef
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    ref = ValueRef()
                    val provider = (third as ProviderHolder).provider as ValueProvider?
                    if (provider != null) {
                        provider.request(owner as RequestOwner, RefSetter(ref, 19))
                    }
                    val condition = RefCondition(ref, 2)
                    first = null
                    second = ref
                    label = 1
                    if (KotlinCommonUtilsKt.`waitUntil$default`(scope, 0L, condition, this, 1, null) == suspended) {
                        return suspended
                    }
                }
                return ref.value
            }
            // Kind 12. Collects upstream into the emitter's scope through repeatOnState with the
            // given lifecycle and stage. The channel is closed only after repeatOnState returns.
            12 -> {
                val state = label
                val emitterScope: EmitterScope
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    emitterScope = first as EmitterScope
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    emitterScope = first as EmitterScope
                    val lifecycle = second as LifecycleRef
                    val stage = third as LifecycleStage
                    val upstream = owner as DataFlow
                    val block = CollectIntoBlock(upstream, emitterScope, null, 3)
                    first = emitterScope
                    label = 1
                    if (CommonUtils.repeatOnState(lifecycle, stage, block, this) == suspended) {
                        return suspended
                    }
                }
                emitterScope.channel.close(false, null)
                return unit
            }
            // Kind 13. Sends null to the collector before collecting upstream, so collectors
            // always see null first. Later values go through the mapper together with the shared
            // ref.
            13 -> {
                val state = label
                val ref: ValueRef
                val collector: ValueCollector
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineHelpers.throwOnFailure(result)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = second as ValueRef
                    collector = first as ValueCollector
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    collector = first as ValueCollector
                    ref = ValueRef()
                    ref.value = null
                    first = collector
                    second = ref
                    label = 1
                    if (collector.emit(null, this) == suspended) {
                        return suspended
                    }
                }
                val upstream = third as UpstreamFlow
                val mapper = owner as ValueMapper
                val mapping = MappingCollector(3, ref, mapper, collector)
                first = null
                second = null
                label = 2
                if (upstream.collect(mapping, this) != suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            // Kind 14. Applies one sharing command to the emitter. Ordinal 0 collects upstream
            // into the emitter, and 1 does nothing. Ordinal 2 clears the replay cache when owner
            // is ComposeDefaults.DEFAULT_POOL and otherwise re-emits owner. Any other ordinal ends in
            // noBranchMatched.
            14 -> {
                val emitter = third as SharedEmitter
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                        return unit
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val ordinal = (first as ShareCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = second as DataFlow
                        label = 1
                        if (upstream.collect(emitter, this) == suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        if (owner === ComposeDefaults.DEFAULT_POOL) {
                            emitter.resetReplayCache()
                            return unit
                        }
                        emitter.tryEmit(owner)
                        return unit
                    }
                    Errors.noBranchMatched()
                }
                return null
            }
            // Kind 15. Starts sharing upstream into the emitter according to the strategy. EAGER
            // collects at once. LAZY waits until the subscription count passes the predicate, then
            // collects. Any other strategy turns the subscription count into distinct commands and
            // runs a kind 14 block for each.
            15 -> {
                val upstream = third as DataFlow
                val emitter = owner as SharedEmitter
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                        return unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineHelpers.throwOnFailure(result)
                        return unit
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val strategy = second as ShareStrategy
                    if (strategy === ShareStrategies.EAGER) {
                        label = 1
                        if (upstream.collect(emitter, this) == suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (strategy !== ShareStrategies.LAZY) {
                        val commands = StdHelpers.distinctUntilChanged(
                            strategy.command(emitter.subscriptionCount)
                        )
                        val initial = first
                        // Kind 14 reads second as upstream, third as emitter and fourth as the
                        // initial value, matching this argument order.
                        val block = CoroutineWorker2(upstream, emitter, initial, null, 14)
                        label = 4
                        if (StdHelpers.collectLatest(commands, block, this) == suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val subscriptionCount = emitter.subscriptionCount
                    val predicate = PositiveCountPredicate(2, null, 3)
                    label = 2
                    if (StdHelpers.first(subscriptionCount, predicate, this) == suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(emitter, this) != suspended) {
                    return unit
                }
                unit = suspended
                return unit
            }
            // Kind 16. Merges the incoming list into the current one on
            // BackgroundDispatchers.DEFAULT and stores the result in the ref after resuming. The
            // current value is read before switching, so a write to the ref in between is replaced
            // by the merge.
            16 -> {
                val state = label
                val ref: ValueRef
                val merged: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = first as ValueRef
                    CoroutineHelpers.throwOnFailure(result)
                    merged = result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    ref = second as ValueRef
                    val source = third as ItemListSource
                    val current = ref.value as List<*>?
                    val incoming = owner as List<*>?
                    first = ref
                    label = 1
                    val version = ItemListSource.version
                    merged = CoroutineHelpers.withContext(
                        BackgroundDispatchers.DEFAULT, BackgroundBlock(source, incoming, current, null), this
                    )
                    if (merged == suspended) {
                        return suspended
                    }
                }
                ref.value = merged
                return unit
            }
            // Kind 17. Drives frame steps without end. progress starts at 1.0. Whenever a step
            // leaves it at 0.0, the loop waits for the condition on the scope's values before the
            // next frame. The loop leaves only by suspending, and each resume re-enters it at
            // label 1 or 2.
            17 -> {
                val state = label
                val scope: TaskScope?
                val progress: FloatHolder
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        progress = second as FloatHolder
                        scope = first as TaskScope?
                        CoroutineHelpers.throwOnFailure(result)
                    } else {
                        progress = second as FloatHolder
                        scope = first as TaskScope?
                        CoroutineHelpers.throwOnFailure(result)
                        if (progress.value == 0.0f) {
                            val source = snapshotFlow(ScopeValueReader(scope, 23))
                            val condition = FrameCondition(2, null)
                            first = scope
                            second = progress
                            label = 2
                            if (StdHelpers.first(source, condition, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    scope = first as TaskScope?
                    progress = FloatHolder()
                    progress.value = 1.0f
                }
                while (true) {
                    val target = third as MutableValue
                    val frameTarget = owner as FrameTarget
                    val step = FrameStepBlock(5, target, frameTarget, progress, scope)
                    first = scope
                    second = progress
                    label = 1
                    if (FrameHelpers.awaitFrame(step, this) == suspended) {
                        break
                    }
                    if (progress.value == 0.0f) {
                        val source = snapshotFlow(ScopeValueReader(scope, 23))
                        val condition = FrameCondition(2, null)
                        first = scope
                        second = progress
                        label = 2
                        if (StdHelpers.first(source, condition, this) == suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Kind 18. Captures the live screen into a bitmap and opens the social share dialog
            // with it. capturing is true for the whole capture, and observers are notified on both
            // changes. The texture view, the content layout and, when visible, the secondary video
            // view are layered in that order.
            18 -> {
                val activity = first as LiveActivitySub
                val state = label
                val bitmapValue: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                    bitmapValue = result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val binding = activity.binding
                    if (binding != null) {
                        val viewState = binding.viewState
                        if (viewState != null) {
                            viewState.capturing = true
                            viewState.notifyChanged(42)
                        }
                    }
                    val textureView = owner as TextureView?
                    val views = mutableListOf<android.view.View>()
                    if (textureView != null) {
                        views.add(textureView)
                    }
                    val layout: ConstraintLayout = activity.binding.contentLayout
                    views.add(layout)
                    if (activity.binding.secondaryVideoView.visibility == 0) {
                        val secondaryView: TextureView = activity.binding.secondaryVideoView
                        views.add(secondaryView)
                    }
                    val viewList = views.toList()
                    val window: Window? = activity.window
                    val currentState = activity.binding?.viewState
                    val overlayHidden = currentState != null && !currentState.overlayVisible
                    // The overlay is kept unless a view state exists and says the overlay is
                    // hidden.
                    val keepOverlay = !overlayHidden
                    val config = Bitmap.Config.ARGB_8888
                    val baseBitmap = second as Bitmap?
                    val matrix = third as Matrix?
                    label = 1
                    bitmapValue = BitmapUtilsKt.`makeLayeredBitmapAsync$default`(
                        window, viewList, keepOverlay, config, baseBitmap, matrix, false, this, 64, null
                    )
                    if (bitmapValue == suspended) {
                        return suspended
                    }
                }
                val bitmap = bitmapValue as Bitmap
                val config = Bitmap.Config.ARGB_8888
                if (!AppPreferences.factory.of(activity).omitSaveScreenshot.get(AppPreferences.delegates[20])) {
                    // The background save gets its own copy, so the bitmap handed to the dialog is
                    // not shared with that task.
                    val copy = bitmap.copy(config, false)
                    activity.executor.submit(SaveBitmapTask(activity, copy, 10))
                }
                val dialogFactory = SocialShareDialog.factory
                val user: User = activity.user
                val title = activity.liveInfo.title
                val eventId = activity.liveEvent.eventId
                val currentUser: User? = activity.user
                val id: Long
                if (currentUser != null) {
                    id = currentUser.id
                } else {
                    // Without a user, -1 is used as the id for both the promote check and its
                    // request.
                    id = -1L
                }
                val promote = LivePromote(id)
                val dialog = SocialShareDialog()
                val properties = SocialShareDialog.PROPERTIES
                val userProperty = properties[0]
                dialog.userDelegate.setValue(dialog, userProperty, user)
                dialog.titleDelegate.setValue(dialog, properties[1], title)
                val eventIdProperty = properties[2]
                dialog.eventIdDelegate.setValue(dialog, eventIdProperty, eventId)
                dialog.bitmap = bitmap
                EventHub.getDefault().post(dialog)
                val callback = PromoteAvailabilityCallback(promote, 0)
                val lifecycleContext: Context? = activity.lifecycleContext
                if (lifecycleContext != null) {
                    val api = ApiClient(lifecycleContext)
                    val locale = Locale.US
                    val request = ApiClient.buildRequest("/v3/bonus/live/promote/available")
                    request.addParam("target_id", id.toString())
                    api.get(request.build(), callback)
                } else {
                    // Without a lifecycle context no request is made, and the callback gets
                    // onError(null) instead.
                    callback.onError(null)
                }
                dialog.show(activity, "SocialShareDialog")
                val bindingAfter = activity.binding
                if (bindingAfter != null) {
                    val viewState = bindingAfter.viewState
                    if (viewState != null) {
                        viewState.capturing = false
                        viewState.notifyChanged(42)
                    }
                }
                return unit
            }
            // Kind 19. Runs gesture detection on the input with a handler built from the scope and
            // the start and end callbacks.
            19 -> {
                val scope = first as TaskScope?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineHelpers.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val input = second as InputScope
                    val onStart = third as NoArgBlock
                    val onEnd = owner as NoArgBlock
                    val handler = GestureHandlerBlock(scope, onStart, onEnd, null)
                    first = null
                    label = 1
                    if (GestureHelpers.detect(input, handler, this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            20 -> return runSwipeGestures(result)
            21 -> return loadLiveGameTopPageUrl(result)
            22 -> return loadNoticeCategories(result)
            23 -> return collectPageEvents(result)
            24 -> return emitLoadStates(result)
            25 -> return withTextClassifier(result)
            26 -> return runAction(result)
            27 -> return applySessionSettings(result)
            28 -> return fetchSessionSettings(result)
            else -> {
                // Default kind. Runs the block in fourth inside coroutineScope while holding the
                // mutex in third. Blocks sharing that mutex therefore run one at a time, including
                // across their suspensions. The mutex is released on both normal exit and failure.
                val state = label
                lateinit var lock: LockLike
                run l11@{
                    val block: CoroutineBlock
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                lock = first as LockLike
                                try {
                                    CoroutineHelpers.throwOnFailure(result)
                                    return@l11
                                } catch (e: Throwable) {
                                    lock.unlock(null)
                                    throw e
                                }
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        block = second as SuspendLambdaBase as CoroutineBlock
                        lock = first as LockLike
                        CoroutineHelpers.throwOnFailure(result)
                    } else {
                        CoroutineHelpers.throwOnFailure(result)
                        val mutex = third as MutexLock
                        block = owner as CoroutineBlock
                        first = mutex
                        second = block as SuspendLambdaBase
                        label = 1
                        if (mutex.lock(this) == suspended) {
                            return suspended
                        }
                        lock = mutex
                    }
                    try {
                        val task = GuardedBlock(block, null, 2)
                        first = lock
                        second = null
                        label = 2
                        if (ScopeHelpers.coroutineScope(task, this) == suspended) {
                            return suspended
                        }
                        return@l11
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                lock.unlock(null)
                return unit
            }
        }
    }
}
