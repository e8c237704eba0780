/*
 * Bridges the GiftItemListBonus composable into the View system: code holding this view assigns
 * the two bonus fields, and Content passes them straight through.
 */
package tv.quasalia.android.movieplayer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import tv.quasalia.service.data.EventBonus
import tv.quasalia.service.data.eventbonus.RankEventBonus
import unnamed.GiftItemListBonus

class MovieGiftItemListBonusView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {
    /**
     * Compose state starting at null, so each assignment makes Content recompose with the new
     * value.
     */
    var eventBonus: EventBonus? by mutableStateOf(null)
    var rankEventBonus: RankEventBonus? by mutableStateOf(null)

    @Composable
    override fun Content() {
        GiftItemListBonus(eventBonus = eventBonus, rankEventBonus = rankEventBonus)
    }
}
