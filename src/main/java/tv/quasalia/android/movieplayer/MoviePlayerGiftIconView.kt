/*
 * Wraps the MoviePlayerGiftIcon composable as a View whose bonus data and click handling are set
 * through ordinary View calls. Every assignment lands in Compose state, so the icon recomposes
 * with the latest values.
 */
package tv.quasalia.android.movieplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import tv.quasalia.service.data.EventBonus
import tv.quasalia.service.data.eventbonus.RankEventBonus
import unnamed.MoviePlayerGiftIcon

class MoviePlayerGiftIconView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {
    var eventBonus: EventBonus? by mutableStateOf(null)
    var rankEventBonus: RankEventBonus? by mutableStateOf(null)
    private var onClick: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        MoviePlayerGiftIcon(
            eventBonus = eventBonus,
            rankEventBonus = rankEventBonus,
            onClick = onClick,
        )
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // The listener is registered with super and also wrapped as the Compose onClick, which
        // passes this view as the clicked view. A null listener resets it to a no-op.
        onClick = if (l != null) ({ l.onClick(this) }) else ({})
    }
}
