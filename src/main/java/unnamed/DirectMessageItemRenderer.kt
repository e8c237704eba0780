/*
 * Draws one entry of a background picker as a 45 dp circular thumbnail loaded with Coil. A tap
 * passes that background to onSelect. The entry whose id equals selectedId gets a dark tint and a
 * check icon drawn on top.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tv.quasalia.service.data.directmessage.DirectMessageBackground
import tv.quasalia.util.compose.clickableNoRipple

class DirectMessageItemRenderer(
    private val backgrounds: List<DirectMessageBackground>,
    private val selectedId: Long,
    private val onSelect: (DirectMessageBackground) -> Unit,
): ComposableItemContent {
    @Composable
    override fun renderItem(scope: em6, index: Int) {
        // index must lie within backgrounds, or get() throws IndexOutOfBoundsException.
        val background = backgrounds.get(index = index)
        val selected = background.id == selectedId
        val thumbnailImageUrl = background.thumbnailImageUrl
        // The selected thumbnail is dimmed and marked with a check icon.
        val colorFilter = if (selected) ColorFilter.tint(Color.Black.copy(alpha = 0.5f), BlendMode.SrcOver) else null
        // Center alignment puts the check icon over the middle of the thumbnail.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The same color resource fills the circle while loading and after a failed load, so
            // the 45 dp circle shows even without an image.
            AsyncImage(
                model = thumbnailImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(45.dp)
                    .clickableNoRipple {
                        onSelect(background)
                    },
                placeholder = ColorPainter(colorResource(id = 2131100896)),
                error = ColorPainter(colorResource(id = 2131100896)),
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter,
            )
            if (selected) {
                Image(painter = painterResource(id = R.drawable.ic_check), contentDescription = "",)
            }
        }
    }
}
