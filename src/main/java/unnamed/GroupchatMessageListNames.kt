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
 * message into plain text, live-archive links and mentions, and a user's superfan rank badge.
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

/** Splits a message into ordered segments: plain text, live-archive links and mentions (" @<id> " or " @ALL "). */
object MessageSegmentParser {
    private val LIVE_ARCHIVE_URL = Regex(
        "(https://live-service.example/u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?)|" +
            "(liveapp://u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?)"
    )
    private val MENTION = Regex("\\s@(\\d+|ALL)\\s")

    private class Match(val start: Int, val end: Int, val text: String, val isUrl: Boolean, val key: String?)

    /**
     * A mention of a member named in [mention] becomes "@name" (the member's name, else [fallbackName]),
     * MENTION_ME when it is [myUserId]; "@ALL" counts only when the message mentions all; any other match
     * stays as it is. Never empty: empty text gives one empty plain segment.
     */
    fun parse(text: String, mention: GroupchatMessage.Mention?, myUserId: Long, fallbackName: String): List<MessageSegment> {
        val matches = ArrayList<Match>()
        LIVE_ARCHIVE_URL.findAll(text).forEach { matches.add(Match(it.range.first, it.range.last + 1, it.value, true, null)) }
        MENTION.findAll(text).forEach { matches.add(Match(it.range.first, it.range.last + 1, it.value, false, it.groupValues[1])) }
        matches.sortBy { it.start }
        val users = mention?.users?.associateBy { it.userId.toString() }
        val result = ArrayList<MessageSegment>()
        var i = 0
        for (match in matches) {
            if (i < match.start) result.add(MessageSegment(text.substring(i, match.start), MessageSegmentType.NONE))
            if (match.isUrl) {
                result.add(MessageSegment(match.text, MessageSegmentType.URL))
            } else {
                val key = match.key ?: match.text.substring(1)
                val user = users?.get(key)
                when {
                    user != null -> {
                        val type = if (user.userId == myUserId) MessageSegmentType.MENTION_ME else MessageSegmentType.MENTION
                        result.add(MessageSegment("@" + (user.name?.takeIf { it.isNotEmpty() } ?: fallbackName), type))
                    }
                    mention != null && mention.mentionAll && key.equals("ALL", ignoreCase = true) ->
                        result.add(MessageSegment("@ALL", MessageSegmentType.MENTION_ALL))
                    else -> result.add(MessageSegment(match.text, MessageSegmentType.NONE))
                }
            }
            i = match.end
        }
        if (i < text.length) result.add(MessageSegment(text.substring(i), MessageSegmentType.NONE))
        if (result.isEmpty()) result.add(MessageSegment("", MessageSegmentType.NONE))
        return result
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
