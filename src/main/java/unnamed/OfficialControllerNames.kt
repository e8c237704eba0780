package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.quasalia.android.R
import tv.quasalia.android.official.OfficialPlayerControllerView
import tv.quasalia.android.official.OfficialPlayerSeekBar

// Names the official player's controller (OfficialPlayerControllerFragment / View / SeekBar) calls
// (round11-facts "## attr").

/**
 * The time bar that AnchoredPopup drives (the app's copy of media3's TimeBar, in the shape
 * OfficialPlayerSeekBar implements): position, buffered position and duration in ms, and the
 * scrub listeners it tells of a drag.
 */
interface PlayerTimeBar {
    /** How often the position should be refreshed while playing, in ms. */
    val preferredUpdateDelay: Long

    fun addListener(listener: TimeBarScrubListener)

    fun setDuration(duration: Long)

    fun setPosition(position: Long)

    fun setBufferedPosition(bufferedPosition: Long)

    fun onRangesUpdated(adGroupTimesMs: LongArray, playedAdGroups: BooleanArray, adGroupCount: Int)
}

/**
 * A time bar's drag (media3's TimeBar.OnScrubListener; R8 merged it into the controller copy's own
 * listener, PlayerControlsListener.java, which stays out with that copy).
 */
interface TimeBarScrubListener {
    fun onScrubStart(timeBar: PlayerTimeBar, position: Long)

    fun onScrubMove(timeBar: PlayerTimeBar, position: Long)

    fun onScrubStop(timeBar: PlayerTimeBar, position: Long, canceled: Boolean)
}

/** The controller's state: shown, a side tap rewinding / fast-forwarding, and a fourth flag nothing reads yet. */
data class PlayerControlsState(
    val isControllerVisible: Boolean,
    val isRewinding: Boolean,
    val isFastForwarding: Boolean,
    val isScrubbing: Boolean,
)

/**
 * The controller's state under the names ScreenEventCollector kind 11 reads: while a side tap rewinds or
 * fast-forwards, that side's skip button shows.
 */
typealias OfficialPlayerUiState = PlayerControlsState

val PlayerControlsState.canSkipBack: Boolean get() = isRewinding

val PlayerControlsState.canSkipForward: Boolean get() = isFastForwarding

/** fragment_official_player_controller's views (LayoutBinding kind 7: the merged binding stays out). */
class OfficialControllerBinding(
    @JvmField val constraintLayout: ConstraintLayout,
    @JvmField val exoPlayerControllerView: OfficialPlayerControllerView,
    val kind: Int,
) {
    /** The controller view under the name ScreenEventCollector kind 11 reads. */
    val controllerView: OfficialPlayerControllerView get() = exoPlayerControllerView
}

/** The controller's views that ScreenEventCollector kind 11 shows or hides: the side skip buttons, the time and the seek bar. */
val OfficialPlayerControllerView.skipBackButton: View get() = findViewById(R.id.exo_rew_with_amount)!!

val OfficialPlayerControllerView.skipForwardButton: View get() = findViewById(R.id.exo_ffwd_with_amount)!!

val OfficialPlayerControllerView.timeLabel: View get() = findViewById(R.id.exo_position)!!

val OfficialPlayerControllerView.seekBar: View get() = findViewById(R.id.exo_progress)!!

/** SeekBar changes by kind. 2: the official seek bar reports a drag to its scrub listeners (media3 TimeBar's contract). */
class SeekBarChangeHandler(val bar: OfficialPlayerSeekBar, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) bar.listeners.forEach { it.onScrubMove(bar, progress.toLong()) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        bar.seeking = true
        bar.listeners.forEach { it.onScrubStart(bar, seekBar.progress.toLong()) }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        bar.seeking = false
        bar.listeners.forEach { it.onScrubStop(bar, seekBar.progress.toLong(), false) }
    }
}

/** The controller view's composed parts by kind: 0 the play speed list, 1 the play speed button. */
class ControllerContent(val view: OfficialPlayerControllerView, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        if (kind == 0) OfficialPlayerControllerView.speedListContent(view, composer, changed)
        else OfficialPlayerControllerView.speedButtonContent(view, composer, changed)
}

/** Kind 8: a speed picked in the speed list. */
class IndexedCallback(val view: OfficialPlayerControllerView, val kind: Int) : (Any?) -> Any? {
    override fun invoke(speed: Any?): Any? {
        OfficialPlayerControllerView.onPlaySpeedSelected(view, speed as Float)
        view.findViewById<View>(R.id.play_speed_list)?.visibility = View.GONE
        return Unit
    }
}

/**
 * The controller view's actions by kind: 0 the fade-out's end (the superclass hides), 1 the speed
 * button: shows or hides the speed list (GUESS: no body in the tree).
 */
class OfficialControllerAction(val view: OfficialPlayerControllerView, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            OfficialPlayerControllerView.onHideAnimationEnd(view)
        } else {
            val list = view.findViewById<View>(R.id.play_speed_list) ?: return
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}

/** Kind 3: runs the action when the animation ends. */
class AnimationEndListener(val onEnd: () -> Unit, val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = onEnd()

    override fun onAnimationRepeat(animation: Animation) = Unit
}

/** Kind 3: the hide's fallback after the fade-out's duration (GUESS: ends the hide if the animation's end never came). */
class ControllerHideRunnable(val view: OfficialPlayerControllerView, val kind: Int) : Runnable {
    override fun run() {
        if (view.visibility == View.VISIBLE) OfficialPlayerControllerView.onHideAnimationEnd(view)
    }
}

/** Modifier.padding in the compiled form (dp values; the mask of defaults is unused: all four are given). */
object PaddingModifiers {
    /** Modifier.padding(all). */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical) with its defaults (a side left out is 0): UiBuilders'. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        UiBuilders.paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Modifier.padding(start, top, end, bottom) with its defaults (the sides a caller leaves out are 0). */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Modifier.padding(horizontal, vertical) with its defaults (a side left out is 0). */
    @JvmStatic
    fun symmetricPaddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** PaddingValues(horizontal, vertical) with its defaults (a side left out is 0). */
    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, mask: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(horizontal.dp, vertical.dp)
}

/** The official controller's speed composables, called in the compiled form (composer, changed). Plainest forms (GUESS). */
object PlaySpeedComposables {
    @JvmStatic
    fun OfficialPlayerControllerSpeedListView(speeds: List<Float>, speed: Float, modifier: Modifier?, onSelect: Action1, composer: Composer, changed: Int, defaults: Int) {
        ComposeCalls.call(composer, 1) { SpeedList(speeds, speed, modifier ?: Modifier, onSelect) }
    }

    @JvmStatic
    fun OfficialPlayerControllerOverlayView(speed: Float, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 1) { Text(speedLabel(speed), modifier = modifier, color = Color.White) }
    }

    private fun speedLabel(speed: Float) = "${speed}x"

    @Composable
    private fun SpeedList(speeds: List<Float>, speed: Float, modifier: Modifier, onSelect: Action1) {
        Column(modifier) {
            speeds.forEach { choice ->
                Text(
                    speedLabel(choice),
                    color = if (choice == speed) Color.Yellow else Color.White,
                    modifier = Modifier.clickable { onSelect(choice) }.padding(8.dp),
                )
            }
        }
    }
}

/**
 * The controller's gestures: a single tap toggles the controls, a double tap seeks on the tapped
 * side, further single taps while that seek shows seek again, and 600 ms after the last seek the
 * seek flags are reset and the hide timeout recomputed (GUESS: no body in the tree).
 */
class SourceObserver(
    val scope: CoroutineScope,
    val onTap: () -> Unit,
    val onDoubleTapSeek: (Offset) -> Boolean,
    val onTapSeek: (Offset) -> Boolean,
    val onSeekDone: () -> Unit,
    val onTimeout: () -> Unit,
) : GestureDetector.SimpleOnGestureListener() {
    /** The pending reset after a seek: while it waits, single taps seek again. */
    private var seekReset: Job? = null

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (seekReset?.isActive == true) {
            seeked(onTapSeek(Offset(e.x, e.y)))
        } else {
            onTap()
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean = seeked(onDoubleTapSeek(Offset(e.x, e.y)))

    private fun seeked(seeked: Boolean): Boolean {
        if (seeked) {
            seekReset?.cancel()
            seekReset = scope.launch {
                delay(600)
                onSeekDone()
                onTimeout()
            }
        }
        return seeked
    }
}
