package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.android.groupchat.GroupchatImageViewerActivity
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.model.GroupchatMessage

/*
 * The group chat message list's names (GroupchatMessageComposables): the load failure that shows no
 * error, the error view with its retry, the image viewer that a tapped thumbnail opens, the split of a
 * message into plain text, live-archive links and mentions (MessageTextParser's, with its MentionType and
 * CountItem), and a user's superfan rank badge.
 */

/** A paging load failure the list does not show as an error (the refresh keeps the list). */
class IgnoredLoadException(message: String? = null) : Exception(message)

/** The load error with a button that runs [onRetry]; [isDark] draws it for a dark background, [hideRetry] leaves the button out. */
@Composable
fun ErrorRetryView(modifier: Modifier, onRetry: () -> Unit, isDark: Boolean, hideRetry: Boolean) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (hideRetry) {
            Text(text = stringResource(R.string.common_error_message), fontSize = 13.sp)
        } else {
            ErrorContent(onRetry, isDark)
        }
    }
}

/** Opens a group chat image full screen, titled with the group's name. */
fun interface ImageViewer {
    fun open(context: Context, image: GroupchatMessage.Image, title: String)
}

/** The image viewer of the message list: GroupchatImageViewerActivity with the image's URI and the title. */
val LocalImageViewer = staticCompositionLocalOf<ImageViewer> {
    ImageViewer { context, image, title ->
        val intent = Intent(context, GroupchatImageViewerActivity::class.java)
        intent.putExtra("image_uri", Uri.parse(image.imageUrl))
        intent.putExtra("title", title)
        context.startActivity(intent)
    }
}

/** What a piece of a message is: plain text, a live-archive link, a mention of the viewer, of another member, or of all. */
enum class MessageSegmentType { NONE, URL, MENTION_ME, MENTION, MENTION_ALL }

/** One piece of a message's text and what it is. */
data class MessageSegment(val text: String, val type: MessageSegmentType)

/** The message list's split of a message: MessageTextParser's segments, a live-archive link as URL. */
object MessageSegmentParser {
    fun parse(text: String, mention: GroupchatMessage.Mention?, myUserId: Long, fallbackName: String): List<MessageSegment> =
        MessageTextParser.buildAnnotatedText(text, mention, myUserId, fallbackName).map {
            val segment = it as FormatText
            val type = when (segment.type as MentionType) {
                MentionType.NONE -> MessageSegmentType.NONE
                MentionType.LIVE_ARCHIVE_URL -> MessageSegmentType.URL
                MentionType.MENTION_ME -> MessageSegmentType.MENTION_ME
                MentionType.MENTION -> MessageSegmentType.MENTION
                MentionType.MENTION_ALL -> MessageSegmentType.MENTION_ALL
            }
            MessageSegment(segment.text, type)
        }
}

/** MessageTextParser's kind of a segment (FormatText's type): plain text, a live-archive link, a mention of the viewer, of another member, or of all. */
enum class MentionType : FormatType { NONE, LIVE_ARCHIVE_URL, MENTION_ME, MENTION, MENTION_ALL }

/** A match MessageTextParser found: its [start] and exclusive [end], its [text], whether it is a live-archive link, and a mention's captured key. */
class CountItem(
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val text: String,
    @JvmField val isArchiveUrl: Boolean,
    @JvmField val userKey: String?,
) {
    companion object {
        /** Matches in text order. */
        @JvmField
        val BY_START: Comparator<CountItem> = compareBy { it.start }
    }
}

/** A member's superfan rank: the rank's badge icon and its text in the rank's colour. */
@Composable
fun SuperfanRankBadge(rank: SuperfanRank, modifier: Modifier) {
    val context = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        Image(painter = painterResource(rank.badgeResId), contentDescription = null, modifier = Modifier.size(14.dp))
        Text(text = rank.getSupportRankText(context, true), color = colorResource(rank.colorResId), fontSize = 10.sp, maxLines = 1)
    }
}
