/*
 * A seek bar that serves as the player's time bar. Duration, position and buffered position are
 * written into max, progress and secondary progress. Scrub listeners sit in a copy-on-write set,
 * which can be iterated while listeners are added.
 */
package tv.quasalia.android.official

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import java.util.concurrent.CopyOnWriteArraySet
import tv.quasalia.util.Display
import unnamed.TimeBarScrubListener as PlayerControlsListener // the time bar's listener (PlayerControlsListener.java, the controller copy's, stays out)
import unnamed.PlayerTimeBar
import unnamed.SeekBarChangeHandler

class OfficialPlayerSeekBar(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSeekBar(context, attrs), PlayerTimeBar {

    val listeners = CopyOnWriteArraySet<PlayerControlsListener>()

    /**
     * While true, player position updates are dropped so they do not move the thumb under the
     * user's drag.
     */
    var seeking = false

    init {
        val seekBarChangeListener = SeekBarChangeHandler(this, 2)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setOnSeekBarChangeListener(seekBarChangeListener)
        setPadding(
            Display.dpToPx(context, 10),
            0,
            Display.dpToPx(context, 10),
            0
        )
    }

    override val preferredUpdateDelay: Long
        get() = 1000L

    override fun addListener(listener: PlayerControlsListener) {
        listeners.add(listener)
    }

    override fun setDuration(duration: Long) {
        // Long.toInt keeps only the low 32 bits, so durations above Int.MAX_VALUE wrap.
        max = duration.toInt()
    }

    override fun setPosition(position: Long) {
        if (!seeking) {
            progress = position.toInt()
        }
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        secondaryProgress = bufferedPosition.toInt()
    }

    fun setKeyTimeIncrement(time: Long) {
        // ProgressBar clamps the sum to its range: progress 950 plus 100 on a max of 1000 gives
        // 1000.
        progress += time.toInt()
    }

    fun setKeyCountIncrement(count: Int) {
        progress += count
    }

    override fun onRangesUpdated(
        adGroupTimesMs: LongArray,
        playedAdGroups: BooleanArray,
        adGroupCount: Int
    ) {
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == progressDrawable
    }
}
