/*
 * Draws one ranked contributor cell per index: the user's image under a rank label that calls
 * onClick when tapped, plus a status icon when the megaphone is acquired.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.quasalia.util.compose.clickableNoRipple

class ItemClickAdapter(
    val items: List<LiveBattleTopContributorUser>,
    val limit: Int,
    val onClick: () -> Unit
) : ComposableItemContent {
    @Composable
    override fun invoke(scope: em6, index: Int) {
        val item = items[index]
        // Indices at or past limit draw nothing; with limit 3, indices 0 to 2 show ranks 1 to 3.
        if (index >= limit) return
        Box(modifier = em6.a(scope, Modifier)) {
            TabLabel(
                rank = index + 1,
                modifier = Modifier
                    .padding(top = 19.dp)
                    .clickableNoRipple(onClick = onClick),
                imageUrl = item.profileImageUrl
            )
            if (item.isMegaphoneAcquired) {
                StatusIcon(null)
            }
        }
    }
}
