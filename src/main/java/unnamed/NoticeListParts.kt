package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import tv.quasalia.service.data.notice.NoticeInfo
import tv.quasalia.util.compose.clickableNoRipple

/**
 * What NoticeComposables' NoticeList draws: the loaded notices page and the list's one-shot
 * event (a new scrollToTop value scrolls the list back to its first notice).
 */
data class NoticeState(
    val noticeInfo: NoticeInfo = NoticeInfo(),
    val listEvent: NoticeListEvent = NoticeListEvent(),
)

/** The list's event: each new [scrollToTop] value asks for one scroll to the top. */
data class NoticeListEvent(val scrollToTop: Long = 0L)

/**
 * One notice row's state, built against the time the list was last seen ([updatedAt], ms):
 * a notice updated after updatedAt less [ignoreDuration] is still highlighted (tinted, with its
 * end time shown).
 */
class NoticeItemState(val notice: NoticeInfo.Notice, updatedAt: Long, ignoreDuration: Duration) {
    val isHighlighted: Boolean = notice.getUpdated() > updatedAt - ignoreDuration.toMillis()
}

/** The notice's users as 32dp round avatars; a tap on one hands its user id to [onUserClick]. */
@Composable
fun UserAvatarList(users: List<NoticeInfo.Notice.User>, modifier: Modifier = Modifier, onUserClick: (String) -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy((-8).dp)) {
        users.forEach { user ->
            AsyncImage(
                model = user.profileImageUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp).clip(CircleShape).clickableNoRipple { onUserClick(user.id) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * The notice's text; an urgent notice is drawn in red. When the notice stands for more users
 * than it lists, "+N" follows; a tap on the text opens the first listed user.
 */
@Composable
fun NoticeMessage(
    text: String,
    isUrgent: Boolean,
    users: List<NoticeInfo.Notice.User>,
    collapsedUserCount: Int?,
    onUserClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val more = if (collapsedUserCount != null && collapsedUserCount > 0) " +$collapsedUserCount" else ""
    val first = users.firstOrNull()
    Text(
        text = text + more,
        modifier = if (first != null) modifier.clickableNoRipple { onUserClick(first.id) } else modifier,
        color = if (isUrgent) Color(0xFFE53935) else colorResource(2131100522),
        fontSize = with(LocalDensity.current) { 12.dp.toSp() },
    )
}

/** The notice's object icon (an image URL), cropped into the given size. */
@Composable
fun MViewIcon(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clip(RoundedCornerShape(3.dp)),
        contentScale = ContentScale.Crop,
    )
}

/** The line under a notice: its text, after the thumbnail and before the icon when it has them. */
@Composable
fun ExtraInfo(extraInfo: NoticeInfo.Notice.ExtraInfo, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
        if (extraInfo is NoticeInfo.Notice.ExtraInfo.WithThumbnail) {
            AsyncImage(
                model = extraInfo.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(3.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        Text(
            text = extraInfo.text,
            modifier = Modifier.weight(1f),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
        )
        val icon = (extraInfo as? NoticeInfo.Notice.ExtraInfo.WithThumbnail)?.objectIconUrl
        if (!icon.isNullOrEmpty()) {
            MViewIcon(icon, null, Modifier.size(20.dp))
        }
    }
}

/** When the notice ends ([end], ms), as month/day and time; nothing for 0 (no end). */
@Composable
fun NoticeEndTime(end: Long) {
    if (end <= 0L) return
    Text(
        text = "~ " + SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(Date(end)),
        color = colorResource(2131100524),
        fontSize = with(LocalDensity.current) { 9.dp.toSp() },
        fontWeight = FontWeight.Bold,
    )
}
