package unnamed

import android.graphics.Matrix
import android.os.SystemClock
import android.widget.LinearLayout
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.widget.KaraokeLyricView

/**
 * Names the broadcast layout's views use and no file of the tree holds (unnamed.LiveBroadcastBinding's views).
 */

/**
 * Told by [KaraokeLyricView]'s frame loop where the lyrics are: the broadcast screen moves its karaoke
 * progress bar and music player with it (DispatchRunnable8 kind 22 calls the screen through it; GUESS names).
 */
interface KaraokeLyricListener {
    /** The lyrics ran out: the rows are reset to their start. */
    fun onAnimationEnded()

    /** The lyric position in ms, every animation frame. */
    fun onLyricPosition(position: Int)

    /** The last row of a line finished at [position] ms (the screen measures the audio it dropped). */
    fun onLineFinished(position: Int)
}

/** One timed key of a lyric row's highlight: [value] (0..1 of the row) is reached at [time] ms (GUESS form). */
class LyricFrame(@JvmField val time: Float, @JvmField val value: Float) : CursorItem

/**
 * DispatchRunnable8 kind 22 (the R8 runnable holder) for [KaraokeLyricView]: the view's frame loop, moving
 * each row's highlight on the uptime clock and re-posting itself every animation frame while the view plays.
 * It stands for the holder at the view's own line (import alias), on this view's fields: the lyric position is
 * the played time less the dropped audio, and the lyrics end when the last row is full (this version holds no
 * duration or timeout).
 */
class KaraokeLyricAnimation(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        val view = target as KaraokeLyricView
        val rows = view.lines
        if (!view.playing || view.lyricSource == null) {
            return
        }
        val position = (SystemClock.uptimeMillis() - view.startUptime).toInt() - view.droppedAudioMs
        view.listener?.onLyricPosition(position)
        val row = view.lyricSource ?: return
        val cursor = row.interpolator
        var progress = 1.0f
        if (cursor != null) {
            progress = frameProgress(cursor, position.toFloat())
        }
        // Progress is applied only when it grows, so a row's highlight never moves backward.
        if (progress > row.lastProgress) {
            val parent = row.parent
            if (progress >= 0.9999f && parent is LinearLayout && parent.getChildAt(parent.childCount - 1) === row) {
                // When the line's last row finishes, the view scrolls one line past it.
                view.smoothScrollTo(0, (row.rowIndex + 1) * view.linePadding)
                view.listener?.onLineFinished(position)
            }
            // The shader shifts by the sung fraction of the row's width.
            row.matrix.reset()
            row.matrix.postTranslate((row.width * progress).toInt().toFloat(), 0.0f)
            row.lyricTextView.paint.shader.setLocalMatrix(row.matrix)
            row.lyricTextView.invalidate()
            row.lastProgress = progress
        }
        if (progress >= 0.9999f) {
            if (view.currentLine < rows.size - 1) {
                // A finished row hands over to the next row.
                view.lyricSource = rows[++view.currentLine]
            } else {
                end(view)
                return
            }
        }
        view.postOnAnimation(this)
    }

    /** Fraction of the row sung at [time], interpolated between its timed frames; the cursor only moves forward. */
    private fun frameProgress(cursor: ItemCursor, time: Float): Float {
        val frames = cursor.items
        if (frames.isEmpty()) {
            return 1.0f
        }
        val first = cursor.current as LyricFrame? ?: return 1.0f
        if (time < first.time) {
            return 0.0f
        }
        while (cursor.index < frames.size - 1 && (frames[cursor.index + 1] as LyricFrame).time < time) {
            cursor.current = frames[++cursor.index] as LyricFrame
        }
        val current = cursor.current as LyricFrame? ?: return 1.0f
        if (cursor.index >= frames.size - 1) {
            cursor.current = null
            return 1.0f
        }
        val next = frames[cursor.index + 1] as LyricFrame
        return (time - current.time) * (next.value - current.value) / (next.time - current.time) + current.value
    }

    /** At the end of the lyrics every row, the row cursor and the scroll return to the start. */
    private fun end(view: KaraokeLyricView) {
        view.playing = false
        view.removeCallbacks(this)
        CrashlyticsLogger.log("AnimationRunnable ended audioDroppedMs:" + view.droppedAudioMs)
        view.listener?.onAnimationEnded()
        for (row in view.lines) {
            row.lastProgress = 0.0f
            row.lyricTextView.paint.shader.setLocalMatrix(Matrix())
            row.lyricTextView.setTextColor(-1)
            row.lyricTextView.invalidate()
            val cursor = row.interpolator
            if (cursor != null && !cursor.items.isEmpty()) {
                cursor.index = 0
                cursor.current = cursor.items[0] as LyricFrame
            }
        }
        view.highlightIndex = 0
        view.currentLine = 0
        view.lyricSource = view.lines.firstOrNull()
        view.droppedAudioMs = 0
        view.pausedPosition = 0
        view.scrollTo(0, 0)
    }
}
