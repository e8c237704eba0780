package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tv.quasalia.R
import tv.quasalia.service.data.User

/**
 * The member thumbnails of a team ranking cell (TeamMemberImageListAndroidView): the first [memberNum]
 * users in one row, round icons ringed in [borderColor] (ARGB). The first [topRange] members are
 * drawn [topThumbSize] dp wide with [topSpaceWidth] dp gaps, the rest [thumbSizeDp] dp with
 * [spaceWidthDp] dp gaps.
 */
@Composable
fun TeamMemberImageList(
    users: List<User>,
    borderColor: Int,
    memberNum: Int,
    thumbSizeDp: Float,
    spaceWidthDp: Float,
    topRange: Int,
    topThumbSize: Float,
    topSpaceWidth: Float,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        users.take(memberNum).forEachIndexed { index, user ->
            val top = index < topRange
            if (index > 0) {
                Spacer(Modifier.width((if (top) topSpaceWidth else spaceWidthDp).dp))
            }
            AsyncImage(
                model = user.getNoEmptyProfileImageNormalPath(),
                contentDescription = user.name,
                modifier = Modifier
                    .size((if (top) topThumbSize else thumbSizeDp).dp)
                    .border(1.dp, Color(borderColor), CircleShape)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_user_placeholder),
                error = painterResource(R.drawable.ic_user_placeholder),
            )
        }
    }
}
