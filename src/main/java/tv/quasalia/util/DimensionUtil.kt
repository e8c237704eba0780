@file:JvmName("DimensionUtilKt")

package tv.quasalia.util

import android.content.Context
import android.content.res.Resources

// dp to pixels at the display's density, rounded as Display.dpToPx rounds. Without a Context the
// system display metrics are used.

val Int.dp: Int
    get() = Display.dpToPx(Resources.getSystem().displayMetrics, this)

val Float.dp: Int
    get() = Display.dpToPx(Resources.getSystem().displayMetrics, this)

val Double.dp: Int
    get() = Display.dpToPx(Resources.getSystem().displayMetrics, toFloat())

@JvmName("dpToPx")
fun getDp(dp: Int): Int = dp.dp

@JvmName("dpToPx")
fun getDp(dp: Float): Int = dp.dp

@JvmName("dpToPx")
fun getDp(dp: Double): Int = dp.dp

@JvmName("toDpPx")
fun Int.getDp(): Int = dp

fun Context.dp(dp: Int): Int = Display.dpToPx(this, dp)
