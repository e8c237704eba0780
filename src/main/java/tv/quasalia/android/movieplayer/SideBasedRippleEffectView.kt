/*
 * Draws SideBasedRippleEffect inside a View. Callers append to rippleEvents and the composable
 * consumes them, and each finished ripple removes the entry at the front of the list, so the list
 * works as a first-in, first-out queue.
 */
package tv.quasalia.android.movieplayer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.AttrIds
import unnamed.SideBasedRippleEffect

@SuppressLint("CustomViewStyleable")
class SideBasedRippleEffectView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {
    val rippleEvents = mutableStateListOf<Any>()
    private var horizontalGap: Float by mutableFloatStateOf(0f)

    init {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    AttrIds.attrsGroupU, 0, 0
                )
            // Read as a dimension, so XML units are converted to pixels. It stays 0 when attrs is
            // null or the attribute is missing.
            horizontalGap = a.getDimension(0, 0f)
            a.recycle()
        }
    }

    @Composable
    override fun Content() {
        SideBasedRippleEffect(
            horizontalGap,
            rippleEvents = rippleEvents,
            onRippleFinished = { rippleEvents.removeAt(0) }
        )
    }
}
