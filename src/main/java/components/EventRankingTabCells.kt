package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tv.quasalia.util.NumberUtils

// Written from their callers (`EventRankingUserDetailedCellView`); in no file of the tree.

/**
 * An event ranking tab's detailed user cell: rank, picture, name with [content] under it, and the
 * score with a bar measured against [maxScore].
 */
@Composable
fun EventRankingTabUserDetailedCellItem(
    ranking: Int,
    profileImagePath: String,
    name: String,
    score: Long,
    modifier: Modifier = Modifier,
    maxScore: Long,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = ranking.toString(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        AsyncImage(model = profileImagePath, contentDescription = name, modifier = Modifier.size(40.dp).clip(CircleShape))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = name, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            content()
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = "%,d pt".format(score), fontSize = 11.sp)
            LinearProgressIndicator(
                progress = { if (maxScore > 0) (score.toFloat() / maxScore).coerceIn(0f, 1f) else 0f },
                modifier = Modifier.width(64.dp).height(3.dp),
            )
        }
    }
}

/** A user's count of posted movies. */
@Composable
fun MoviePostsCountLabel(count: Long, modifier: Modifier = Modifier) {
    Text(text = "${NumberUtils.multipleUnitString(count)} movies", modifier = modifier, fontSize = 9.sp, fontWeight = FontWeight.Bold)
}
