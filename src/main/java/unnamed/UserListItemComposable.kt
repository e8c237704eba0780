/*
 * Renders one row of a lazy list, choosing among four layouts by `kind` and casting the untyped
 * `items` and `target` to the types that layout expects. `invoke` is called with a row index,
 * which picks the element of `items`. `target` supplies a click callback, a holder, or, for kind
 * 2, a list whose size marks the last row. Kinds 0 and 3+ build their rows inline, while kinds 1
 * and 2 hand off to UserlistItem and MedalHistoryItem.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.service.data.livegame.MedalHistoryDetail
import tv.quasalia.util.compose.clickableNoRipple

// Item content shared by several lazy lists; `kind` selects which list it renders.
class UserListItemComposable(

    val items: List<*>,
    val target: Any?,
    val kind: Int
) : ComposableItemContent {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Each branch requires `items` and `target` to hold the types it casts to; a mismatch
        // throws ClassCastException when that cast or element read runs.
        when (kind) {
            0 -> {
                // Kind 0: `target` is the click handler, and the whole row (avatar and name)
                // reports the tapped user to it without a ripple.
                val clickHandler = target as DialogPresenter.ClickHandler
                val user = (items as ArrayList<GroupchatUser>)[index]
                Row(
                    modifier = Modifier
                        .clickableNoRipple { clickHandler.onClick(user) }
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar is clipped to a 28dp circle, and one drawable serves both as the
                    // placeholder while loading and as the fallback when loading fails.
                    AsyncImage(
                        model = user.profileImageUrl,
                        contentDescription = "",
                        modifier = Modifier.clip(CircleShape).size(28.dp),
                        placeholder = painterResource(2131232238),
                        error = painterResource(2131232238)
                    )
                    // Converting 12dp to sp at the current density keeps the text at a 12dp size
                    // whatever the user's font scale; the same pattern recurs throughout.
                    Text(
                        text = user.name,
                        modifier = Modifier.padding(start = 5.dp),
                        color = colorResource(2131100522),
                        fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Kind 1: a viewer row whose tap goes to `target`'s showProfileDialog, passed as a
            // bound reference to that holder.
            1 -> {
                UserlistItem(
                    (items as List<LiveViewerInfo.Viewer>)[index],
                    null,
                    (target as HolderWithState)::showProfileDialog
                )
            }

            // Kind 2: index 0 shows the header, and `fill` is true only at the index equal to the
            // `target` list's size minus one; with a 3-element target, row 2 gets it.
            2 -> {
                MedalHistoryItem(
                    item = (items as List<MedalHistoryDetail>)[index],
                    shouldShowHeader = index == 0,
                    fill = index == (target as List<*>).size - 1
                )
            }

            else -> {
                // Any other kind: `target` is the row's click callback and receives the tapped
                // item.
                val onItemClick = target as (OssLicenseItem) -> Unit
                val item = (items as ArrayList<OssLicenseItem>)[index]
                val url = item.licenseUrl
                val isClickable = url.isNotBlank() && url != "null"
                ItemCell(
                    onClick = { onItemClick(item) },
                    description = null,
                    info = item.itemInfo,
                    isClickable = isClickable
                )
                // A 1dp divider follows every item, the last included.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(2131100893)
                )
            }
        }

    }
}
