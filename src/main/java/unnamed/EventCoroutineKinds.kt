package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.LiveEvent
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/*
 * Names EventCoroutine's kinds 2, 6, 7, 8, 9, 10 and 12 use (in no file of the tree). Kinds 6, 9 and 10
 * are Compose's own blocks (a lazy item's placement animation, a text selection's classification, an
 * animated scroll by a distance), so their names stand for the Compose types those blocks run on.
 */

/** Kind 2: the avatar background list (ColorPalette's SelectableItemList) scrolls to the chosen item. */
typealias BackgroundListState = LazyListState

suspend fun LazyListState.scrollTo(index: Int) = scrollToItem(index)

/** The preset background colours, listed after the background images (ColorPalette's colors). */
object PresetBackgroundColors {
    val colors: List<Color> get() = unnamed.colors
}

typealias BackgroundColor = Color

/** A colour from its packed form (Color.value). */
fun BackgroundColor(packed: Long): Color = Color(packed.toULong())

/** Kind 6: an item's placement offset animation (it runs from the old place to the new one). */
typealias OffsetValue = IntOffset

typealias MotionSpec = AnimationSpec<IntOffset>

typealias SpringMotionSpec = SpringSpec<IntOffset>

/** The spec an interrupted placement animation switches to when its own is no spring. */
object MotionDefaults {
    val spec: MotionSpec = spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, IntOffset.VisibilityThreshold)
}

fun <T> Animatable<T, *>.isRunning(): Boolean = isRunning

/** An item's placement: its animated delta, whether it runs or waits, and the redraw after a change. */
class OffsetAnimationController(@JvmField val onSnapped: () -> Unit) {
    val offsetAnimatable = Animatable(IntOffset.Zero, IntOffset.VectorConverter)

    /** The offset the item is drawn at, relative to its place: zero once the animation ends. */
    var placementDelta: IntOffset = IntOffset.Zero

    var running: Boolean = false
        private set

    @JvmField
    var isPending: Boolean = false

    fun setRunning(value: Boolean) {
        running = value
    }
}

/** Each animation frame: the drawn delta is the animated value less the target, then the item redraws. */
@Suppress("UNUSED_PARAMETER")
class OffsetUpdate(private val controller: OffsetAnimationController, private val target: Long, private val kind: Int) :
    (Animatable<IntOffset, AnimationVector2D>) -> Unit {
    override fun invoke(animatable: Animatable<IntOffset, AnimationVector2D>) {
        controller.placementDelta = animatable.value - OffsetValue(target)
        controller.onSnapped.invoke()
    }
}

/** Kind 7: an event's entry form: the entry is sent, loading stops on success, a failure's message is sent out. */
class EventEntryModel(val repository: EventEntryRepository) : ViewModel() {
    val loading = MutableStateFlow(false)

    val errorMessages = MutableSharedFlow<LocalizedMessage?>()

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}

/** The entry request of an event, with the text the user entered. */
fun interface EventEntryRepository {
    suspend fun submit(eventId: Long, text: String): Result<Any?>
}

/** Kind 8: an event's page: its arguments carry the event when the opener had it, else its id. */
interface EventDetailPresenter {
    val arguments: EventDetailArguments

    fun showResult(result: EventLoadResult, activity: FragmentActivity, eventId: Long)
}

class EventDetailArguments(@JvmField val event: LiveEvent?, @JvmField val eventId: Long)

/** The event as loaded, or the failed request. */
sealed interface EventLoadResult

class LoadedEvent(@JvmField val event: LiveEvent) : EventLoadResult

class EventLoadFailed(@JvmField val error: ApiError) : EventLoadResult

/** GET /v3/live/event/{id}'s answer resumes the load with the event or the failure. */
@Suppress("UNUSED_PARAMETER")
class EventLoadCallback(
    private val presenter: EventDetailPresenter,
    private val eventId: Long,
    private val cont: CancellableContinuation<EventLoadResult>,
) : ApiCallback<Any?> {
    override fun onSuccess(result: Any?) {
        if (cont.isActive) cont.resume(LoadedEvent(LiveEvent(result as JSONObject)))
    }

    override fun onError(error: ApiError) {
        if (cont.isActive) cont.resume(EventLoadFailed(error))
    }
}

/** Kind 9: a text selection's classification (the actions offered for the selected text). */
class TextSelectionHelper {
    var classification: TextClassification? = null
        private set

    /** [range] is a packed TextRange: start in the high 32 bits, end in the low ones. */
    fun classify(text: CharSequence, range: Long, classifier: TextClassifier) {
        val start = (range shr 32).toInt()
        val end = range.toInt()
        classification = classifier.classifyText(text, minOf(start, end), maxOf(start, end), LocaleList.getDefault())
    }
}

/** Kind 10: a scroll by a distance, animated: the scroll scope moves by each frame's step. */
typealias SwipeMoveScope = ScrollScope

/** The distance scrolled so far. */
typealias SwipeTarget = Ref.FloatRef

/** The scrolled axis: a packed Offset's distance is its x when horizontal, else its y. */
class SwipeState(@JvmField val orientation: Orientation) {
    fun distanceFor(packedOffset: Long): Float =
        if (orientation == Orientation.Horizontal) Float.fromBits((packedOffset ushr 32).toInt()) else Float.fromBits(packedOffset.toInt())
}

/** One frame: scrolls by the value's change since the last frame and adds what was consumed. */
@Suppress("UNUSED_PARAMETER")
class SwipeStep(private val kind: Int, private val scrolled: Ref.FloatRef, private val state: SwipeState, private val scope: ScrollScope) :
    (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scrolled.element += scope.scrollBy(value - scrolled.element)
    }
}

suspend fun animateFloat(initialValue: Float, targetValue: Float, block: (Float, Float) -> Unit) =
    animate(initialValue, targetValue, block = block)

/** Kind 12: a transition's owner, whose hook runs before its handler takes the event. */
interface TransitionHost {
    val onBeforeTransition: (() -> Unit)?
}

fun interface TransitionHandler {
    fun handle(event: TransitionEvent)
}
