/*
 * Runs one of six suspend blocks on a coroutine scope, with the constructor-chosen kind deciding
 * how the five untyped fields are cast and read. Kind 0 loads an avatar background bitmap and
 * reports it through the view model's state and event channel. Kind 1 collects one flow into a
 * channel shared by several blocks, and kinds 2 and 3 run repository requests while holding that
 * repository's mutex. Kind 4 scrolls only when two holders are non-zero, and every other kind
 * drives frame steps in a loop. Fields must be passed in the layout that their kind casts, or the
 * block throws ClassCastException.
 */
package unnamed

import android.graphics.Bitmap

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

import tv.quasalia.service.data.broadcast.avatar.AvatarBackground
import tv.quasalia.service.data.installreferrer.InstallReferrerData
import tv.quasalia.service.log.InstallReferrerLog

/**
 * Several suspend blocks sharing one class; [kind] selects the block that runs.
 */
class BackgroundTaskLambda private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val index: Int,
    private val owner: Any?,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 5: subject is the frame mode, index is the count used once the job stops being active,
     * owner is the job and target is the runner.
     */
    constructor(mode: FrameMode, job: Job, count: Int, runner: FrameTaskRunner) :
        this(5, mode, count, job, runner)

    /**
     * Kind 0: owner is the view model, target is the background and index is the position that is
     * stored and shown as selected.
     */
    constructor(viewModel: AvatarBackgroundViewModel, background: AvatarBackground, index: Int) :
        this(0, null, index, viewModel, background)

    constructor(subject: Any?, index: Int, owner: Any?, target: Any?, kind: Int) :
        this(kind, subject, index, owner, target)

    /**
     * Suited to kinds that read only target, such as the repository blocks 2 and 3.
     */
    constructor(target: Any?, kind: Int) : this(kind, null, 0, null, target)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // Loads the chosen avatar background and publishes the outcome
                val viewModel = owner as AvatarBackgroundViewModel
                val events = viewModel.events
                val uiState = viewModel.uiState
                val result = viewModel.backgroundRepository.loadBitmap(target as AvatarBackground)
                // Checked after the load returns, so a cancelled caller writes no preference,
                // changes no state and sends no event.
                scope.coroutineContext.ensureActive()
                if (result.isSuccess) {
                    val bitmap: Bitmap = result.getOrThrow()
                    viewModel.settingsRepository.preferences.avatarBackgroundIndex = index
                    uiState.update {
                        // Clears the loading marker and selects the loaded position: for example,
                        // index 3 gives selectedIndex 3 and loadingIndex null.
                        it.copy(selection = it.selection.copy(selectedIndex = index, loadingIndex = null))
                    }
                    events.send(BackgroundLoaded(bitmap))
                } else {
                    // On failure only the loading marker is cleared, so the previous selectedIndex
                    // stays in place.
                    uiState.update {
                        it.copy(selection = it.selection.copy(loadingIndex = null))
                    }
                    events.send(BackgroundLoadFailed)
                }
                return Unit
            }
            1 -> {
                // Collects one of several flows; the last one to finish closes the channel
                val counter = owner as AtomicInteger
                @Suppress("UNCHECKED_CAST")
                val channel = target as SendChannel<Any?>
                try {
                    @Suppress("UNCHECKED_CAST")
                    val flows = subject as Array<Flow<Any?>>
                    // Each block collects only the flow at its own index, sending into the channel
                    // that all blocks share.
                    flows[index].collect(IndexedCollector(channel, index, 0))
                } finally {
                    // The finally block runs on completion, failure or cancellation, so the shared
                    // counter always drops. Only the block that brings it to 0 closes the channel:
                    // with three flows, the first two blocks to finish leave it open.
                    if (counter.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
                return Unit
            }
            2 -> {
                val repository = target as GroupChatOwnerRepository
                // Holding the mutex means each repository has only one owner request in flight;
                // the coroutine suspends until the callback resumes the continuation.
                return repository.mutex.withLock {
                    suspendCancellableCoroutine<Result<Any?>> { continuation ->
                        val apiClient = repository.apiClient
                        val callback = ContinuationCallback(continuation, repository, 16)
                        apiClient.enqueue(ApiClient.newRequest("/v5/groupchat/owner").build(), callback)
                    }
                }
            }
            3 -> {
                val repository = target as InstallReferrerRepository
                return repository.mutex.withLock {
                    // A stored value is returned at once, without connecting to the referrer
                    // client.
                    val cached = InstallReferrerRepository.readCached(repository)
                    if (cached != null) {
                        return@withLock cached
                    }
                    val connector = repository.connector
                    // suspendCoroutine cannot be cancelled, so this wait lasts until the listener
                    // resumes it.
                    val data = suspendCoroutine<InstallReferrerData?> { continuation ->
                        connector.client.startConnection(ReferrerConnectionListener(connector, continuation, 8))
                    }
                    if (data != null) {
                        // Logging, storing the JSON and clearing the pending value happen only for
                        // non-null data; a null result leaves the store untouched and is returned
                        // as is.
                        LogSender.send(InstallReferrerLog(data.url, data.isFromOrganic()))
                        val store = repository.referrerStore
                        val preferences = store.preferences
                        val json = store.gson.toJson(data)
                        preferences.installReferrerJson = json
                        repository.pendingReferrer = null
                        data
                    } else {
                        null
                    }
                }
            }
            4 -> {
                if ((owner as IntValueHolder).intValue != 0 && (target as IntValueHolder).intValue != 0) {
                    PositionScroller.scrollTo(subject as PositionScroller, index)
                }
                return Unit
            }
            else -> {
                // Runs frame steps until the runner reports that nothing is left
                val runner = target as FrameTaskRunner
                do {
                    val mode = subject as FrameMode
                    // Batched mode with an active job gives 1, and with a finished job gives
                    // index; every other mode gives 1.
                    val count = when (mode) {
                        FrameMode.BATCHED -> if ((owner as Job).isActive) 1 else index
                        else -> 1
                    }
                    // A count of Int.MAX_VALUE runs the step at once; any other count waits for
                    // the next frame from the context's clock. The loop repeats while the step
                    // returns true.
                    val more: Boolean = if (count == Int.MAX_VALUE) {
                        runImmediately(FrameStep(runner, count, 0))
                    } else {
                        val step = FrameStep(runner, count, 1)
                        frameClockOf(coroutineContext).awaitFrame(step)
                    }
                } while (more)
                return Unit
            }
        }
    }
}
