/*
 * Packs many unrelated coroutine bodies into one suspend function object and chooses which to run
 * by caseId. The bodies forward collected state, resume a waiting caller with a background read,
 * finish an account activity after a store task, scroll a node by a drag, track a popup's anchor
 * every frame, restore a session under a timeout, emit into app and view-model flows, and load a
 * picture into a painter state. Each case casts target, argument or the scope to the types it
 * expects, so each instance must be built with values that match its caseId. The coroutine's scope
 * comes in through invoke and is passed on to run, where cases 7, 8, 16 and the fallback read it.
 * Most cases return Unit; case 8 can return null, case 9 a Boolean and case 13 a painter state.
 */
package unnamed

import android.app.Activity
import coil.compose.AsyncImagePainter.State.Error as ErrorState
import coil.compose.AsyncImagePainter.State.Success as SuccessState
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.withIndex

import tv.quasalia.App
import tv.quasalia.android.AccountActivity
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveWebContentBadgeInfo
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.SuperComment
import tv.quasalia.service.data.User
import tv.quasalia.service.data.UserServiceType
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.service.data.LiveCategory

/**
 * Implements suspend (Any?) -> Any?, so an instance can be passed wherever a suspend block taking
 * one value is expected; target is a var, while argument and caseId are fixed at construction.
 */
class SuspendTaskLambda(
    var target: Any?,
    val argument: Any?,
    val caseId: Int
) : suspend (Any?) -> Any? {
    /**
     * Leaves target null, so it fits only cases that never read target, such as 9, 13 or 23; a
     * case that casts target to a non-null type would throw on null.
     */
    constructor(argument: Any?, caseId: Int) : this(null, argument, caseId)

    /**
     * The launch-block form (target, argument, continuation, kind) that `launch` callers build: the
     * continuation is the coroutine's own, handed in when the block runs, so it is not kept.
     */
    constructor(target: Any?, argument: Any?, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, caseId: Int) :
        this(target, argument, caseId)

    /** Run as a launch block: the receiver is the coroutine's scope. */
    override suspend fun invoke(p1: Any?): Any? = run(p1)

    /**
     * scope is the value invoke received; the when below has no fall-through, and every case ends
     * in a return, an unbounded collection or a wait that only cancellation ends.
     */
    suspend fun run(scope: Any?): Any? {
        when(caseId) {
            // Cases 0 and 1 differ only in what is handed to collectAndForward.
            0 -> {
                val collector = target as StateCollector
                val validator = argument as ResponseValidator
                (collector as StateCollectorImpl).collectAndForward(validator)
                return Unit
            }
            1 -> {
                val collector = target as StateCollector
                val update = argument as ResponseUpdate
                (collector as StateCollectorImpl).collectAndForward(update)
                return Unit
            }
            // Resumes a caller that is suspended somewhere else through the continuation held in
            // target; this coroutine itself always returns Unit.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = (target as ContinuationHolder).continuation as Continuation<MediaResult>
                try {
                    val source = argument as MediaSource
                    // The read runs on BackgroundDispatcher, and the cast sits inside the try, so
                    // a wrong result type reaches the waiting caller as a failure rather than
                    // escaping here.
                    val result = withContext(BackgroundDispatcher) {
                        RawResourceRead(source).run()
                    } as MediaResult
                    continuation.resumeWith(Result.success(result))
                } catch (e: Exception) {
                    continuation.resumeWith(Result.failure(e))
                }
                return Unit
            }
            3 -> {
                val activity = target as AccountActivity
                val store = activity.accountStore.value as AccountStore
                // The store task runs to completion on the store's dispatcher, and only after it
                // returns is the result intent set and the activity finished.
                withContext(store.dispatcher) {
                    AccountStoreTaskLambda(store, 0).run(this)
                }
                val intent = argument as Intent
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return Unit
            }
            4 -> {
                val repository = (target as AccountActivity).sessionRepository
                val serviceType = argument as UserServiceType
                withContext(repository.dispatcher) {
                    RepositoryTaskLambda(repository, serviceType, 23).run(this)
                }
                return Unit
            }
            5 -> {
                val node = target as ScrollableNode
                val delta = (argument as DragDelta).value
                // Example: delta (3, -8) on a reversed node scales to (-3, 8); on a vertical axis
                // the scroll amount is 8, on a horizontal one -3.
                val scaled = OffsetMath.times(if (node.isReversed()) -1.0f else 1.0f, delta)
                val amount = if (node.axis == ScrollAxis.Vertical) OffsetMath.y(scaled) else OffsetMath.x(scaled)
                ScrollableNode.scrollBy(node, amount)
                return Unit
            }
            6 -> {
                // Waits for one frame before reading events; when events() is null the case
                // returns without collecting.
                FrameClocks.frameClock(coroutineContext).awaitFrame(FrameCallbackWrapper(1, FrameCallback(14)))
                val events = (target as EventSource).events() ?: return Unit
                val handler = argument as EventTarget
                // Collecting a shared flow never completes normally
                SharedEventFlow.collectEvents(events as SharedEventFlow, EventCollector(handler, 1))
            }
            7 -> {
                // The scope is cast to EventProducer and handed to the release handler along with
                // the owner.
                val producer = scope as EventProducer
                val owner = argument as SessionOwner
                // Keeps the session held until the coroutine is cancelled
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val session = owner.session
                    val lock = session.lock
                    // The lock is acquired before the handle is stored, and release is left to
                    // ReleaseHandler, which runs only when the wait is cancelled.
                    lock.acquire()
                    session.current.set(SessionHandle(session, lock))
                    continuation.invokeOnCancellation(ReleaseHandler(producer, owner, 5))
                }
            }
            8 -> {
                val activeScope = scope as CoroutineScope
                // Loops once per frame for as long as the scope is active; AnimationPolicy is
                // checked again on each pass, and finding it reports an error and returns null.
                while (activeScope.isActive) {
                    if (coroutineContext[AnimationPolicy.Key] != null) {
                        FrameErrors.policyUnsupported()
                        return null
                    }
                    FrameClocks.frameClock(coroutineContext).awaitFrame(FrameTicker)
                    val popup = argument as AnchoredPopupView
                    // getLocationOnScreen overwrites lastLocation in place, so the old coordinates
                    // are copied out first. Example: old (100, 200) and new (100, 240) call
                    // updatePosition; unchanged coordinates skip it. A detached popup is skipped,
                    // but the loop keeps running.
                    val location = popup.lastLocation
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        // Reposition only when the anchor moved on screen
                        if (oldX != location[0] || oldY != location[1])
                            popup.updatePosition()
                    }
                }
                return Unit
            }
            9 -> {
                val context = argument as Context
                // withTimeoutOrNull returns null after 5000 ms, so a non-null result is returned
                // as the restore outcome, and null is treated as a timeout, logged, and turned
                // into false.
                val restored = withTimeoutOrNull(5000L) {
                    SessionManager2.restoreFromBlockStore(context)
                } as Boolean?
                if (restored != null)
                    return restored
                SessionLog.log("Timed out restoring session from Block Store")
                return false
            }
            10 -> {
                // Cases 10 to 12 each push one value into a flow held by App; emit is a suspend
                // call, so this coroutine waits for it to return.
                val flow = (target as App).directMessageFlow
                val message = argument as DirectMessage
                flow.emit(message)
                return Unit
            }
            11 -> {
                val flow = (target as App).noticeFlow
                val notice = argument as String
                flow.emit(notice)
                return Unit
            }
            12 -> {
                val flow = (target as App).newDirectMessageFlow
                val info = argument as NewDirectMessageInfo
                flow.emit(info)
                return Unit
            }
            13 -> {
                // Case 13 rebuilds the painter's current request with the painter as its target,
                // and clears the cached lifecycle, size source and scaling so the builder does not
                // reuse them.
                val painter = argument as AsyncPicturePainter
                val loader = painter.loaderLazy.value as PictureLoader
                val request = painter.requestLazy.value as PictureRequest
                val builder = PictureRequest.newBuilder(request)
                builder.target = PainterTarget(painter)
                builder.cachedLifecycle = null
                builder.cachedSizeSource = null
                builder.cachedScaling = 0
                val defined = request.defined
                // A size source is supplied from the painter only when the original request did
                // not define one.
                if (defined.sizeSource == null) {
                    builder.sizeSource = PainterSizeSource(painter)
                    builder.cachedLifecycle = null
                    builder.cachedSizeSource = null
                    builder.cachedScaling = 0
                }
                if (defined.scaling == 0) {
                    val contentFit = painter.contentFit
                    // Runs only when the request left scaling at 0: a fit or inside content fit
                    // gives 2, and any other content fit gives 1.
                    builder.scaling = if (contentFit == ContentFits.fit || contentFit == ContentFits.inside) 2 else 1
                }
                // Precision is set to 2 unless the request defined precision as 1.
                if (defined.precision != 1)
                    builder.precision = 2
                val newRequest = builder.build()
                // coroutineScope returns only after the load task and any children it starts have
                // finished.
                val result = coroutineScope {
                    PictureLoadTaskLambda(newRequest, loader, 1).run(this)
                } as PictureResult
                // Success always yields a painter built from the drawable; an error yields a null
                // painter when it carries no drawable, and any other result type throws.
                when (result) {
                    is PictureSuccess -> return SuccessState(painter.createPainter(result.drawable), result)
                    is PictureError -> {
                        val drawable: Drawable? = result.drawable
                        val errorPainter = if (drawable != null) painter.createPainter(drawable) else null
                        return ErrorState(errorPainter, result)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            14 -> {
                val category = target as CategorySelection
                @Suppress("UNCHECKED_CAST")
                val index = (category.items as List<CategoryItem>).indexOfFirst { it.id == category.selectedId }
                if (index >= 0)
                    CategoryScroll.scrollToIndex(argument as androidx.compose.foundation.lazy.LazyListState, index)
                return Unit
            }
            15 -> {
                val host = target as CompositionHost
                val coroutine = argument as PriorityHold
                // isActive is read afresh in the second check, so the hold is released whenever it
                // is held while the host is inactive, including a hold taken on an earlier run.
                if(host.isActive())
                    coroutine.acquire(OsType.PreventUserInput)
                if(coroutine.isAcquired() && !host.isActive())
                    coroutine.release()
                return Unit
            }
            16 -> {
                val repository = argument as ScopedTask
                val activeScope = scope as CoroutineScope
                val dispatcher = repository.dispatcher as ContextDispatcher
                // The block runs with the task's dispatcher combined with the calling coroutine's
                // context; onComplete runs only if the block returns without throwing.
                val environment = ScopedEnvironment(dispatcher, activeScope.coroutineContext)
                (repository.block as ScopedBlock).invoke(environment)
                (repository.onComplete as () -> Unit).invoke()
                return Unit
            }
            17 -> {
                val task = target
                val settings = argument as StreamSettings
                FlowRuns.run(task, SettingsCollector(settings, 7))
                return Unit
            }
            18 -> {
                val collector = target as BroadcastEventCollector
                val polling = argument as PollingTask
                FlowRuns.run(collector, polling)
                return Unit
            }
            19 -> {
                // Waits 10 seconds first; if the coroutine is cancelled during the delay, the
                // holder is not cleared and the overlay is left as it is.
                delay(10000L)
                (target as ObjectHolder).value = null
                val activity = argument as LiveBroadcastActivity2
                activity.overlayVisibility().set(false)
                if(!activity.isClosed)
                    // The overlay is shown again only while the activity is not closed, after its
                    // visibility flag has been reset to false.
                    activity.showOverlay()
                return Unit
            }
            20 -> {
                val events = (target as CollabViewModel).collabEvents
                val activity = argument as LiveBroadcastActivity2
                // Cases 20 and 21 suspend here for as long as the view-model's event flow keeps
                // running.
                events.collect(ActivityEventCollector(activity, 26))
                return Unit
            }
            21 -> {
                val events = (target as LiveUserViewModel).userEvents
                val activity = argument as LiveBroadcastActivity2
                events.collect(ActivityStateCollector(activity, 1))
                return Unit
            }
            22 -> {
                // The frame wait and the action happen only while the overlay is visible;
                // otherwise the case returns at once.
                if((target as OverlayState).isVisible) {
                    FrameClocks.frameClock(coroutineContext).awaitFrame(FrameCallback(14))
                    @Suppress("UNCHECKED_CAST")
                    val action = argument as Function0<Unit>
                    action.invoke()
                }
                return Unit
            }
            23 -> {
                val viewModel = argument as BroadcastFinishedViewModel
                val repository = viewModel.archiveRepository
                val broadcastId = viewModel.broadcast.id
                // The visibility sent is whatever the UI state holds when this runs; on success
                // nothing further happens, and on failure one event is sent.
                val visibility: LiveArchiveVisibility = (viewModel.uiState.value as FinishedUiState).archiveVisibility
                repository.updateVisibility(broadcastId, visibility).onFailure {
                    viewModel.uiEvents.send(VisibilityUpdateFailed)
                }
                return Unit
            }
            24 -> {
                val events = (target as LiveBroadcastViewModel).specialGiftEvents
                val gift = argument as SpecialGiftProtocol
                events.emit(gift)
                return Unit
            }
            25 -> {
                val viewModel = target as LiveBroadcastViewModel
                val user: User? = viewModel.currentUser
                // Nothing is emitted when there is no current user; the user id is passed as both
                // arguments when building the content URL.
                if(user != null) {
                    val badgeInfo = argument as LiveWebContentBadgeInfo
                    val events = viewModel.webContentUrlEvents
                    val id = user.id
                    val url = badgeInfo.contentUrl(id, id)
                    events.emit(url)
                }
                return Unit
            }
            26 -> {
                val events = (target as LiveBroadcastViewModel).liveBattleEvents
                val battleInfo = argument as LiveBattleInfo
                events.emit(battleInfo)
                return Unit
            }
            27 -> {
                // Cases 27 and 28 add to the same comment queue and differ only in the kind of
                // comment added.
                val queue = (target as LiveBroadcastViewModel).commentQueue
                val comment = argument as LiveComment
                queue.addComment(comment)
                return Unit
            }
            28 -> {
                val queue = (target as LiveBroadcastViewModel).commentQueue
                val superComment = argument as SuperComment
                queue.addSuperComment(superComment)
                return Unit
            }
            else -> {
                // Handles every caseId not matched above, including negative ones.
                val emitter = scope as ValueEmitter
                val lastValue = IntHolder()
                // Int.MIN_VALUE is the starting value of the holder shared with the adapter,
                // before any indexed value has been collected.
                lastValue.value = Int.MIN_VALUE
                val values = (argument as ReactiveSource).values as ValueFlow
                val mapped = values.withIndex()
                mapped.collect(FlowAdapterWrapper(lastValue, emitter))
                return Unit
            }
        }
    }
}
