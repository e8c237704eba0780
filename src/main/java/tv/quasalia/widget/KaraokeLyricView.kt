/*
 * Shows lyric rows in a vertical LinearLayout inside a ScrollView and keeps a playback clock on
 * uptime. resume sets startUptime so that uptime minus startUptime equals the playback position;
 * pause stores that position in pausedPosition. While playing, scrollRunnable is posted on
 * animation frames. pause and onDestroy remove it and clear playing. updateLayoutParams sets the
 * margins from the window size.
 */
package tv.quasalia.widget

import android.app.Activity
import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import tv.quasalia.util.Display
import unnamed.AppLog
import unnamed.KaraokeLyricAnimation as DispatchRunnable8
import unnamed.KaraokeLyricListener
import unnamed.KaraokeLyricRowView
import unnamed.LifecycleCallbacks
import unnamed.LifecycleOwner

public class KaraokeLyricView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs), LifecycleCallbacks {
    @JvmField
    var playing = false
    /**
     * The uptime at which playback position 0 would have been; it is set on resume.
     */
    @JvmField
    var startUptime = 0L
    @JvmField
    var highlightIndex = 0
    /**
     * The playback position in milliseconds, frozen at the last pause.
     */
    @JvmField
    var pausedPosition = 0
    /**
     * A running total in milliseconds, capped at 10000 by setDroppedAudioMs.
     */
    @JvmField
    var droppedAudioMs = 0

    var offsetTop = defaultOffset

    @JvmField
    var currentLine = 0
    @JvmField
    var scrollTarget = 0

    /**
     * A single instance, so removeCallbacks in pause and onDestroy can find and cancel it.
     */
    @JvmField
    val scrollRunnable = DispatchRunnable8(this, 22)

    @JvmField
    var lyricSource: KaraokeLyricRowView? = null
    @JvmField
    val lyricContainer = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
    }
    @JvmField
    val lines = ArrayList<KaraokeLyricRowView>()
    var listener: KaraokeLyricListener? = null

    @JvmField
    var lineHeight = 0
    @JvmField
    val linePadding = Display.dpToPx(context, 20)

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        addView(lyricContainer)
    }

    fun updateLayoutParams() {
        val windowWidth: Int
        val windowHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The context is cast to Activity, so any other context type throws ClassCastException
            // here.
            val windowMetrics = (getContext() as Activity).getWindowManager().getCurrentWindowMetrics()
            // Insets are taken ignoring visibility, so navigation bars and cutouts are subtracted
            // even when hidden.
            val windowInsets: Insets =
                windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                )
            windowWidth = windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
            windowHeight = windowMetrics.bounds.height() - windowInsets.top - windowInsets.bottom
        } else {
            // Below API 30, the full display metrics are used with no insets removed.
            val windowMetrics = DisplayMetrics()
            (getContext() as Activity).getWindowManager().getDefaultDisplay().getMetrics(windowMetrics)
            windowWidth = windowMetrics.widthPixels
            windowHeight = windowMetrics.heightPixels
        }
        val maxRegularize = Display.dpToPx(getContext(), 300)
        val regularizeWidth = windowWidth - Display.dpToPx(getContext(), 40) * 2
        // The content width is capped at 300 dp and keeps at least 40 dp per side. At density 3: a
        // 1080 px window gives 840 px of content and a 120 px margin; a 1440 px window hits the
        // 900 px cap, giving a 270 px margin.
        val horizontalMargin = (windowWidth - (if (regularizeWidth <= maxRegularize) regularizeWidth else maxRegularize)) / 2
        // Landscape adds 25 dp and portrait adds 120 dp to offsetTop; the same value is used for
        // the top and bottom margins.
        val verticalMargin = offsetTop + if (windowWidth > windowHeight) {
            Display.dpToPx(getContext(), 25)
        } else {
            Display.dpToPx(getContext(), 120)
        }
        // This cast assumes the parent is a FrameLayout; a different parent throws here.
        val params = getLayoutParams() as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        requestLayout()
    }

    public fun setDroppedAudioMs(dropped: Int) {
        val total = droppedAudioMs + dropped
        // Example: 9500 + 800 = 10300, which is stored as 10000. A negative value lowers the
        // total.
        droppedAudioMs = if (total > 10000) 10000 else total
    }

    fun pause() {
        if (playing) {
            playing = false
            removeCallbacks(scrollRunnable)
            // The elapsed uptime since the effective start is truncated to Int milliseconds.
            pausedPosition = (SystemClock.uptimeMillis() - startUptime).toInt()
            AppLog.debug("paused position %d", pausedPosition)
        }
    }

    fun resume() {
        if (!playing) {
            playing = true
            // Moves the start back by the saved position. For example, a pause at 3000 ms followed
            // by a resume at uptime 50000 gives a startUptime of 47000.
            startUptime = SystemClock.uptimeMillis() - pausedPosition.toLong()
            postOnAnimation(scrollRunnable)
            AppLog.debug("resumed position %d", pausedPosition)
        }
    }

    override fun onDestroy(hs: LifecycleOwner) {
        // Stops playback without saving pausedPosition, unlike pause.
        playing = false
        removeCallbacks(scrollRunnable)
    }

    override fun onCreate(hs: LifecycleOwner) {}
    override fun onStart(hs: LifecycleOwner) {}
    override fun onPause(hs: LifecycleOwner) {}
    override fun onResume(hs: LifecycleOwner) {}
    override fun onStop(hs: LifecycleOwner) {}

    companion object {
        const val defaultOffset = 0
    }
}
