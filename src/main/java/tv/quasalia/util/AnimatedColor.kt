package tv.quasalia.util

import androidx.core.graphics.ColorUtils

/** A colour between [startColor] (at 0) and [endColor] (at 1), blended per ARGB channel. */
class AnimatedColor(val startColor: Int, val endColor: Int) {
    fun with(fraction: Float): Int = ColorUtils.blendARGB(startColor, endColor, fraction.coerceIn(0f, 1f))
}
