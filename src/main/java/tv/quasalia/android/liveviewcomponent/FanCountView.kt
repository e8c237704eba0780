/*
 * Renders a StatsCard from a fan count and a superfan flag. Each is held in snapshot state, so
 * assigning either public property from Android code recomposes the card with the new value.
 */
package tv.quasalia.android.liveviewcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.StatsCard

class FanCountView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0){

    /**
     * The defaults are 0 and false until a caller assigns them.
     */
    private val fanCountState = mutableStateOf(0L)

    private val superfanState = mutableStateOf(false)

    var fanCount
        get() = fanCountState.value
        set(value) {
            fanCountState.value = value
        }

    var superfan
        get() = superfanState.value
        set(value) {
            superfanState.value = value
        }

    @Composable
    override fun Content() {
        StatsCard(
            fanCount = fanCount,
            superfan = superfan,
        )
    }
}
