/*
 * Lets a horizontal drag along a strip at the bottom of the player scrub the movie.
 * updateTouchArea derives that strip from the view size, touchAreaHeight and marginBottom, and
 * while active it is registered as a system gesture exclusion rect on Android 10 and later.
 * onInterceptTouchEvent takes over a gesture only when it is active, began inside the strip and
 * the gesture detector accepts it. onTouchEvent then maps the finger x onto the fragment's seek
 * bar, writing seekPosition and isSeeking into the shared seek state, and on release runs the
 * stored release action, seeks the player and clears isSeeking.
 */
package tv.quasalia.widget.movieplayer

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.ArrayList

import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.util.getDp

import unnamed.ActionHolder
import unnamed.FragmentSeekListener
import unnamed.OnSeekListener
import unnamed.ReleaseAction
import unnamed.SeekGestureListener

class MovieSeekControllerConstraintView(context: Context, attributes: AttributeSet?) :
    ConstraintLayout(context, attributes, 0) {

    private val gestureListener = SeekGestureListener(context)
    private val gestureDetector = GestureDetector(context, gestureListener)

    var marginBottom = 0
    /**
     * marginBottom has no setter, so changing it takes effect only on the next updateTouchArea
     * call or size change.
     */
    var touchAreaHeight = 0
        set(value) {
            field = value
            updateTouchArea()
        }
    private var active: Boolean = false
        set(value) {
            field = value
            setGestureExclusionRect(value)
        }
    private var touchArea: Rect = Rect()
    private var touchStarted: Boolean = false
    var onSeekListener: OnSeekListener? = null

    fun setIsActive(active: Boolean) {
        this.active = active
    }

    private fun setGestureExclusionRect(active: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        // When active, the whole list is replaced by the strip alone, dropping any other rects;
        // when inactive, every rect except one equal to the strip is kept.
        systemGestureExclusionRects = if (active) {
            listOf(touchArea)
        } else {
            val res = ArrayList<Rect>()
            for (rect in systemGestureExclusionRects) {
                if (rect != touchArea) {
                    res.add(rect)
                }
            }
            res
        }
    }

    fun updateTouchArea() {
        // Until the view is laid out and touchAreaHeight is set, touchArea keeps its old value,
        // initially an empty Rect that contains no point.
        if (height != 0 && width != 0 && touchAreaHeight != 0) {
            // Only marginBottom goes through getDp; if height is 600, touchAreaHeight 100 and
            // marginBottom.getDp() 30, the strip covers y 470 to 600 across the full width.
            touchArea = Rect(
                0,
                height - touchAreaHeight - marginBottom.getDp(),
                width,
                height
            )
            // The strip is a new Rect object, so it must be registered again to replace the old
            // exclusion rect.
            if (active) {
                setGestureExclusionRect(true)
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!active) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start position is recorded on down, and the detector is fed the down event
                // so it can judge the moves that follow.
                touchStarted = touchArea.contains(event.x.toInt(), event.y.toInt())
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> if (gestureDetector.onTouchEvent(event) && touchStarted) {
                return true
            }
            else -> return gestureListener.enabled
        }
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTouchArea()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Without a listener the move is consumed but nothing is seeked.
                val listener = onSeekListener ?: return true
                val seekTo = event.x
                // These casts throw ClassCastException if the listener, holder or fragment is of
                // any other type.
                val seekListener = listener as FragmentSeekListener
                val releaseActionHolder = seekListener.releaseActionHolder as ActionHolder
                val fragment = seekListener.fragment as MoviePlayerFragment
                // The action returned by beginSeek is kept so that ACTION_UP or ACTION_CANCEL can
                // run it.
                releaseActionHolder.action = fragment.beginSeek()
                val seekState = fragment.fragmentViewModel.seekState
                val seekBarWidth = fragment.binding.seekBar.width
                // Retry until the compare-and-set of the shared seek state succeeds
                do {
                    val value = seekState.value
                } while (!seekState.compareAndSet(value, value.copy(seekBarWidth = seekBarWidth)))
                val edgePadding = 20.getDp()
                val trackWidth = seekState.value.seekBarWidth - edgePadding * 2
                val duration = seekState.value.duration
                // If 20.getDp() is 40, seekBarWidth 1080 gives a track of 1000; with duration
                // 600000 and x 540, (540 - 40) / 1000 * 600000 gives 300000, and coerceIn clamps
                // touches inside the padding to 0 or duration.
                val position = ((seekTo - edgePadding) / trackWidth * duration).toInt().coerceIn(0, duration)
                do {
                    val value = seekState.value
                } while (!seekState.compareAndSet(value, value.copy(seekPosition = position)))
                val seekingState = fragment.fragmentViewModel.seekState
                do {
                    val value = seekingState.value
                } while (!seekingState.compareAndSet(value, value.copy(isSeeking = true)))
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                onSeekListener?.let {
                    val seekListener = it as FragmentSeekListener
                    ((seekListener.releaseActionHolder as ActionHolder).action as ReleaseAction).invoke()
                    val fragment = seekListener.fragment as MoviePlayerFragment
                    val player = fragment.player
                    if (player != null) {
                        // The player is moved to the seek bar's progress, not to the position
                        // computed during the drags.
                        player.seekTo(fragment.binding.seekBar.progress)
                    }
                    val seekState = fragment.fragmentViewModel.seekState
                    do {
                        val value = seekState.value
                    } while (!seekState.compareAndSet(value, value.copy(isSeeking = false)))
                }
            }
            else -> {
                // Unhandled actions are not consumed.
                return false
            }
        }
        return true
    }
}
