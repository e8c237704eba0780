/*
 * One suspending function object runs one of several routines, chosen by the mode integer. The
 * routines cover forwarding channel values to launched jobs, collecting snapshot state, loading
 * data in chunks across dispatchers, sending a rewarded-ads event, running a block under exclusive
 * mutation, repeating work with a lifecycle, awaiting tap gestures, and driving a recomposer frame
 * loop. The secondary constructors fill only the fields a routine reads and leave the rest null.
 * Each branch casts its fields to the types it needs, so a mode paired with the wrong arguments
 * fails with ClassCastException when invoked.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import tv.quasalia.android.ChunkedLoader
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem

/**
 * Suspend block shared by several call sites; [mode] selects which one runs.
 */
class MultiStepSuspendLambda2 private constructor(
    private val mode: Int,
    private val source: Any?,
    private val extra: Any?,
    private val receiver: Any?,
    private val list: Any?,
    private val scope: Any?,
    private val callback: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * This is the only constructor that fixes the mode, always to 1, and its parameters are typed
     * to match what branch 1 casts.
     */
    constructor(
        source: CountedSource,
        extra: ObservedState,
        receiver: Function1<*, *>,
        list: List<*>,
        scope: StateController,
        callback: CountedSource,
    ) : this(1, source, extra, receiver, list, scope, callback)

    /**
     * These constructors take the mode last and leave extra, and in the shorter forms source as
     * well, set to null.
     */
    constructor(source: Any?, receiver: Any?, list: Any?, scope: Any?, callback: Any?, mode: Int) :
        this(mode, source, null, receiver, list, scope, callback)

    constructor(receiver: Any?, list: Any?, scope: Any?, callback: Any?, mode: Int) :
        this(mode, null, null, receiver, list, scope, callback)

    constructor(scope: Any?, callback: Any?, mode: Int) :
        this(mode, null, null, null, null, scope, callback)

    /**
     * Mode 4 returns the result of its guarded block. Every other branch returns Unit, either at
     * its end or early.
     */
    override suspend fun invoke(outerScope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                val channel = receiver as ReceiveChannel<*>
                for (value in channel) {
                    // Skip to the newest value if more have arrived meanwhile.
                    val latest = channel.tryReceive().getOrNull() ?: value
                    // Each value launches its own job in outerScope, so these jobs can overlap. If
                    // a, b and c are queued, a is received, b replaces it and is launched, and c
                    // is handled on the next pass. The loop ends when the channel closes.
                    outerScope.launch(
                        block = SuspendLambdaSet(latest, list as ChannelTarget, scope as ValueHolder, callback as ValueHolder, 1)
                    )
                }
                Unit
            }

            1 -> {
                val countSource = source as CountedSource
                // A count of zero skips collection and returns at once. Otherwise the snapshotFlow
                // never completes by itself, so this suspends until it is cancelled.
                if (countSource.count() != 0) {
                    snapshotFlow(SnapshotReader(extra as ObservedState, countSource, 24))
                        .collect(
                            StateChangeCollector(
                                receiver as Function1<*, *>,
                                list as List<*>,
                                extra,
                                scope as StateController,
                                callback as CountedSource
                            )
                        )
                }
                Unit
            }

            2 -> {
                val loader = scope as ChunkedLoader
                // The list is held in a Ref so that the background lambda and the main-thread
                // lambda share it and can replace it between chunks.
                val collected = Ref.ObjectRef<ArrayList<*>>()
                collected.element = receiver as ArrayList<*>
                val chunks = (list as ArrayList<*>).iterator()
                while (chunks.hasNext()) {
                    val destination = chunks.next() as List<*>
                    // Each chunk runs on Dispatchers.Default and then on Main before the next
                    // chunk starts. With three chunks the order is Default, Main, Default, Main,
                    // Default, Main.
                    withContext(Dispatchers.Default, SuspendLambdaSet(collected, loader, destination, 16))
                    withContext(Dispatchers.Main, MainThreadLambda(loader, callback as ArrayList<*>, collected, 6))
                }
                Unit
            }

            3 -> {
                val src = callback as LiveViewingDurationCountItem?
                val manager = scope as AdjustRewardedAdsManager
                var target: AdjustRewardedAdsTargetUserInfo? =
                    manager.targetUserInfoStore.getTargetUserInfo() ?: return Unit
                val targetUserId = src?.ownUserId
                val userBelongsToTarget = AdjustRewardedAdsManager.isTargetUser(manager, target, targetUserId)
                // The null check below covers both a viewer outside the target group and stored
                // info that was never found, so no event is sent in either case.
                if (!userBelongsToTarget) {
                    target = null
                }
                if (target == null) return Unit

                val eventSender = manager.eventSender
                val records = manager.recordSource.loadRecords()
                val extraList = (manager.providerHolder.provider as ListProvider).loadList()
                eventSender.send(target, records, src, extraList, null)
                Unit
            }

            4 -> {
                val guard = scope as PriorityMutex
                // The caller's context must contain a Job, otherwise the non-null assertion
                // throws.
                val mutation = ActiveMutation(outerScope.coroutineContext[Job]!!)
                val current = guard.current
                val mutex = guard.mutex
                outer@ while (true) {
                    val previous = current.get()
                    if (previous != null) {
                        // Both sides use the default priority, so this never throws.
                        val priority = MutationPriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        // Whoever wins the compare-and-set owns the slot. It cancels the previous
                        // mutation's job and then waits on the mutex, so the interrupted block
                        // must unwind and unlock before this one runs. If another coroutine
                        // changes the slot first, the inner loop stops and the outer loop re-reads
                        // it.
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                previous.job.cancel(InterruptionException("Mutation interrupted", 1))
                            }
                            mutex.lock()
                            break@outer
                        }
                    } while (current.get() === previous)
                }
                try {
                    try {
                        (callback as suspend () -> Any?).invoke()
                    } finally {
                        // This clears the slot only while it still holds this mutation. If a newer
                        // mutation has taken it, the identity check ends the loop and leaves the
                        // newer one in place.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                    }
                } finally {
                    // Unlocking in the outer finally releases the mutex whether the block
                    // returned, threw or was cancelled.
                    mutex.unlock()
                }
            }

            5 -> {
                val lifecycle = receiver as Lifecycle
                // A destroyed lifecycle never moves again, so no observer is registered.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) return Unit

                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleObserver?>()
                try {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val state = list as Lifecycle.State
                        // For State.STARTED, upTo gives ON_START and downFrom gives ON_STOP. These
                        // are the events on which the observer starts and cancels the repeated
                        // block.
                        val startEvent = Lifecycle.Event.upTo(state)
                        val cancelEvent = Lifecycle.Event.downFrom(state)
                        val workMutex = Mutex()
                        val eventObserver = RepeatingLifecycleObserver(
                            startEvent,
                            launchedJob,
                            scope as CoroutineScope,
                            cancelEvent,
                            continuation,
                            workMutex,
                            callback as suspend CoroutineScope.() -> Unit
                        )
                        observer.element = eventObserver
                        lifecycle.addObserver(eventObserver)
                    }
                } finally {
                    // This runs whether the continuation was resumed or cancelled. It stops the
                    // last launched block and unregisters the observer, so nothing is launched
                    // after the branch returns.
                    launchedJob.element?.cancel()
                    observer.element?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }

            6 -> {
                val pointerScope = source as PointerScope
                val pressScope = PressScope(pointerScope)
                val gestureLoop = TapGestureLoop(
                    outerScope,
                    receiver as Function3<*, *, *, *>,
                    list as Function1<*, *>,
                    scope as Function1<*, *>,
                    callback as Function1<*, *>,
                    pressScope
                )
                // The loop built above receives the press scope and all four callbacks, and
                // awaitGestures runs it for this pointer scope until it finishes.
                GestureSupport.awaitGestures(pointerScope, gestureLoop)
                Unit
            }

            else -> {
                val observer = scope as RecomposerLifecycleObserver
                val owner = list as LifecycleOwner
                var scaleJob: Job? = null
                try {
                    val scaleHolder = (source as Ref.ObjectRef<MotionScaleHolder?>).element
                    scaleJob = if (scaleHolder != null) {
                        val scaleFlow = AnimationScales.scaleFlowFor((callback as View).context.applicationContext)
                        // The current scale is written into the holder before the collector is
                        // launched, so the state already has a value before the flow's first
                        // emission.
                        val scale = (scaleFlow.value as Number).toFloat()
                        scaleHolder.scaleState.update(scale)
                        outerScope.launch(block = ScaleCollectLambda(scaleFlow, scaleHolder, 24))
                    } else {
                        null
                    }
                    val recomposer = receiver as FrameRecomposer
                    val recomposeLambda = RecomposeLambda(recomposer)
                    // The parent clock comes from this coroutine's own context, not from
                    // outerScope.
                    val parentClock = FrameClockSupport.frameClockOf(coroutineContext)
                    // The recomposer's frame clock replaces the clock in the context, and this
                    // suspends until the lambda ends.
                    withContext(recomposer.frameClock, FrameClockLambda(recomposer, recomposeLambda, parentClock))
                } finally {
                    // On return, failure or cancellation, this stops the scale collector and
                    // removes the observer from the owner's lifecycle.
                    scaleJob?.cancel()
                    owner.lifecycle.removeObserver(observer)
                }
                Unit
            }
        }
    }
}
