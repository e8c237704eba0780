package tv.quasalia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The broadcast's song icon (R.id.live_song_icon in the bottom controller): three bars whose
 * heights follow [barScaleFirst], [barScaleSecond] and [barScaleThird], which its animation's
 * updater (unnamed.SongIconAnimationUpdater) sets at most every 50 ms of [phase]. Written from
 * that updater and NoopInterpolator, the parts of it the tree holds.
 */
class LiveSongIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @JvmField var phase = DEFAULT_STATE
    @JvmField var barScaleFirst = 1f
    @JvmField var barScaleSecond = 1f
    @JvmField var barScaleThird = 1f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width / 5f
        listOf(barScaleFirst, barScaleSecond, barScaleThird).forEachIndexed { i, scale ->
            val left = slot * (2 * i)
            canvas.drawRect(left, height * (1f - scale.coerceIn(0f, 1f)), left + slot, height.toFloat(), paint)
        }
    }

    companion object {
        /** The phase before the animation's first frame. */
        @JvmField
        val DEFAULT_STATE = 0
    }
}
