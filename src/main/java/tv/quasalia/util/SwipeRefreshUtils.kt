@file:JvmName("SwipeRefreshUtilsKt")

package tv.quasalia.util

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tv.quasalia.R

/** The app's pull-to-refresh spinner, turning through its brand colours. */
@JvmName("setColorfulColorSchemeOn")
fun SwipeRefreshLayout.setColorfulColorScheme() {
    setColorSchemeColors(
        ContextCompat.getColor(context, R.color.quasalia_pink),
        ContextCompat.getColor(context, R.color.quasalia_yellow),
        ContextCompat.getColor(context, R.color.refresh_indicator)
    )
}

fun setColorfulColorScheme(layout: SwipeRefreshLayout) = layout.setColorfulColorScheme()
