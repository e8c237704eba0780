/*
 * Runs one of thirteen unrelated suspend actions from a single function object, chosen by the
 * integer kind and fed by five captured slots. Each constructor puts its arguments into those
 * slots for the primary constructor, and invoke casts the slots to the types its branch expects.
 * Some branches also use the receiver: kind 5 as a coroutine scope, kind 9 as a text classifier
 * and kind 10 as a swipe move scope. Most branches return Unit; kind 3 returns whatever its
 * callback resumes with, and kind 5 returns the stored availability answer.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ViewModelScopes.scopeOf
import tv.quasalia.android.EventResultActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.broadcast.avatar.AvatarBackground
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.waitUntil
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

// One suspend block per kind; the captured values are read according to the kind.
class EventCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val longValue: Long,
    private val target: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Always builds kind 2, the background scroll action: selectedId goes to first, the list to
     * second, the color to longValue and the list state to target.
     */
    constructor(selectedId: Int?, backgrounds: List<AvatarBackground>, color: Long, listState: BackgroundListState) :
        this(2, selectedId, backgrounds, color, listState)

    /**
     * Fills every slot and lets the caller choose the kind.
     */
    constructor(first: Any?, longValue: Long, second: Any?, target: Any?, kind: Int) :
        this(kind, first, second, longValue, target)

    /**
     * Leaves first null; the same slots as the constructor taking target before longValue, only
     * the parameter order differs.
     */
    constructor(second: Any?, longValue: Long, target: Any?, kind: Int) :
        this(kind, null, second, longValue, target)

    /**
     * Leaves first and second null, so only branches that read just target and longValue fit it.
     */
    constructor(target: Any?, longValue: Long, kind: Int) :
        this(kind, null, null, longValue, target)

    constructor(second: Any?, target: Any?, longValue: Long, kind: Int) :
        this(kind, null, second, longValue, target)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = second as PressIndicationNode
                // The delay, when needed, comes before the press is emitted and recorded, so
                // listeners see the press only after the tap delay.
                if (node.shouldDelayPress()) {
                    delay(PressTimings.tapDelay)
                }
                val press = PressStart(longValue)
                val source = target as PressEventSource
                (source as PressEventSourceImpl).emit(press)
                node.currentPress = press
                Unit
            }
            1 -> {
                val source = target as PressEventSource
                (second as PendingPress).awaitCompletion()
                val press = PressStart(longValue)
                val release = PressEnd(press)
                (source as PressEventSourceImpl).emit(press)
                (source as PressEventSourceImpl).emit(release)
                Unit
            }
            2 -> {
                val backgrounds = second as List<AvatarBackground>
                val selectedId = first as Int?
                var index = -1
                // A non-null selectedId ignores the color and searches only the backgrounds; an id
                // not in the list leaves index at -1.
                if (selectedId != null) {
                    var position = 0
                    for (background in backgrounds) {
                        if (background.id == selectedId) {
                            index = position
                            break
                        }
                        position++
                    }
                } else {
                    // Preset colors are listed after the backgrounds.
                    val colorIndex = PresetBackgroundColors.colors.indexOf(BackgroundColor(longValue))
                    if (colorIndex >= 0) {
                        // With 3 backgrounds and the color at preset position 1, index becomes 3 +
                        // 1 = 4.
                        index = backgrounds.size + colorIndex
                    }
                }
                // No match in either list means no scroll.
                if (index >= 0) {
                    (target as BackgroundListState).scrollTo(index)
                }
                Unit
            }
            3 -> {
                // Suspends until the callback resumes the continuation, and that value becomes
                // this branch's result.
                val repository = first as AwardRepository
                val since = second as Long?
                val count = target as Int?
                suspendCancellableCoroutine<Any?> { cont ->
                    val api = repository.apiClient
                    val callback = ContinuationCallback(cont, repository, 10)
                    val url = userUrlBuilder(longValue, "/v5/user/", "/award/events")
                    // since and count become query parameters only when they are non-null.
                    Optional.ofNullable(since).ifPresent(QueryParamSetter(url, 0))
                    Optional.ofNullable(count).ifPresent(QueryParamSetter(url, 1))
                    Optional.ofNullable<Any>(null).ifPresent(QueryParamSetter(url, 2))
                    Optional.ofNullable<Any>(null).ifPresent(QueryParamSetter(url, 3))
                    api.get(url.build(), callback)
                }
            }
            4 -> {
                val activity = target as EventResultActivity
                // The catch order matters: ApiError is handled first, and cancellation is rethrown
                // before the general Exception handler could swallow it.
                try {
                    val event = EventResultActivity.awaitEventResult(activity, longValue)
                    // An event with an empty result link is replaced by the result of the
                    // alternate request before populating.
                    if (event.resultLink.length > 0) {
                        activity.populateEvent(event)
                    } else {
                        activity.populateEvent(EventResultActivity.awaitEventResultAlt(activity, longValue))
                    }
                } catch (e: ApiError) {
                    activity.hideLoading()
                    activity.finish()
                    activity.showErrorToast(R.string.error_404)
                    ErrorReporter.report(e, null)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the coroutine propagates instead of closing the
                    // activity and reporting an error.
                    throw e
                } catch (e: Exception) {
                    activity.hideLoading()
                    activity.finish()
                    activity.showErrorToast(R.string.error_404)
                    ErrorReporter.report(e, null)
                }
                Unit
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val holder = AvailabilityHolder()
                val api = (target as FanclubRepository).apiClient.value
                val callback = AvailabilityCallback(holder, 1)
                // The request is only started here; the answer arrives later through the callback
                // into holder.
                api.get(userUrl(longValue, "/v4/fanclub/", "/available"), callback)
                val isAnswered = AvailabilityCheck(holder, 1)
                // Waits until the callback has stored an answer.
                scope.waitUntil { isAnswered() }
                // The non-null assertion throws NullPointerException if the result is still null
                // when the wait ends.
                holder.result!!
            }
            6 -> {
                val controller = second as OffsetAnimationController
                val animatable = controller.offsetAnimatable
                try {
                    // If an animation is already running, any spec that is not a spring spec is
                    // swapped for the default spec.
                    val wasRunning = animatable.isRunning()
                    var spec = target as MotionSpec
                    if (wasRunning) {
                        spec = if (spec is SpringMotionSpec) spec else MotionDefaults.spec
                    }
                    // A fresh start snaps to the offset and notifies onSnapped before animating;
                    // an animation that is already running keeps its current value.
                    if (!animatable.isRunning()) {
                        animatable.snapTo(OffsetValue(longValue))
                        controller.onSnapped.invoke()
                    }
                    // The target is the current value shifted by the offset in longValue.
                    val end = (animatable.currentValue() as OffsetValue).plus(OffsetValue(longValue))
                    controller.offsetAnimatable.animateTo(end, spec, block = OffsetUpdate(controller, end.packedValue, 5))
                    // Reached only when animateTo returns normally; on cancellation the running
                    // and pending flags stay as they were.
                    controller.setRunning(false)
                    controller.isPending = false
                } catch (e: CancellationException) {
                    // A cancelled animation leaves the controller state untouched.
                }
                Unit
            }
            7 -> {
                val model = second as EventEntryModel
                model.repository.submit(longValue, target as String)
                    .onSuccess { model.setLoading(false) }
                    .onFailure { model.errorMessages.emit((it as ApiException).errorMessage()) }
                Unit
            }
            8 -> {
                val activity = target as FragmentActivity
                val presenter = second as EventDetailPresenter
                val result = suspendCancellableCoroutine<EventLoadResult> { cont ->
                    val event = presenter.arguments.event as LiveEvent?
                    if (event != null) {
                        cont.resume(LoadedEvent(event))
                    } else {
                        ApiClient(activity).getLiveEvent(
                            presenter.arguments.eventId,
                            EventLoadCallback(presenter, longValue, cont)
                        )
                    }
                }
                // Runs after the suspension ends, whether the event came from the arguments or
                // from the callback.
                presenter.showResult(result, activity, longValue)
                Unit
            }
            9 -> {
                val classifier = receiver as TextClassifier
                (second as TextSelectionHelper).classify(target as CharSequence, longValue, classifier)
                Unit
            }
            10 -> {
                val state = second as SwipeState
                val scope = receiver as SwipeMoveScope
                // The swipe animates from 0 to the distance the state gives for longValue, each
                // frame going through step.
                val distance = state.distanceFor(longValue)
                val step = SwipeStep(16, target as SwipeTarget, state, scope)
                animateFloat(0.0f, distance, block = step)
                Unit
            }
            11 -> {
                val viewModel = first as EntryListViewModel
                val repository = viewModel.repository
                // Suspends while the removal runs on the repository's dispatcher; loading is
                // cleared only afterwards, for either outcome.
                val result = withContext(repository.dispatcher, RemoveEntryTask(repository, longValue, 18)) as RemovalResult
                val entry = second as ListEntry
                viewModel.setLoading(false)
                when (result) {
                    is RemovalSucceeded -> {
                        val state = viewModel.uiState
                        // Records the removed entry and lowers the total by one, for example 5 to
                        // 4.
                        state.value = state.value.copy(removal = EntryRemoval(entry, state.value.totalCount - 1))
                    }
                    is RemovalFailed -> {
                        viewModel.resetSelection()
                        val message = result.message
                        // The error message is handled in a new coroutine in the view model's
                        // scope, so this branch returns without waiting for it.
                        scopeOf(viewModel).launch { ErrorMessageTask(viewModel, message, 8).invoke(this) }
                        Unit
                    }
                }
            }
            12 -> {
                val beforeTransition = (first as TransitionHost).onBeforeTransition
                // The optional hook runs before the event is passed to the handler.
                if (beforeTransition != null) {
                    beforeTransition()
                }
                (second as TransitionHandler).handle(target as TransitionEvent)
                Unit
            }
            else -> {
                val source = target as PressEventSource?
                val pressHolder = second as PressHolder<PressStart?>
                val previous = pressHolder.value
                // An earlier press still held is cancelled first, so no more than one press start
                // is left open.
                if (previous != null) {
                    val cancel = PressCancel(previous)
                    if (source != null) {
                        (source as PressEventSourceImpl).emit(cancel)
                    }
                    pressHolder.value = null
                }
                val press = PressStart(longValue)
                // A null source still updates the holder, but nothing is emitted.
                if (source != null) {
                    (source as PressEventSourceImpl).emit(press)
                }
                pressHolder.value = press
                Unit
            }
        }
    }
}
