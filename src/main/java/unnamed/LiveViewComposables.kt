package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import tv.quasalia.R

// Small composables of the live and ranking screens that their Android views (TeamNameView,
// FanCountView, CommentCountAndDisplayPointCrossFadeView, MovieTimeSkipButtonView,
// TeamMemberRankingDetailedCellView) host.

/** A team's name on a live, one line. */
@Composable
fun TeamNameText(name: String, modifier: Modifier = Modifier) {
    Text(
        text = name,
        modifier = modifier
            .background(Color(0x99000000), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The liver's fan count; a superfan viewer sees it highlighted. */
@Composable
fun StatsCard(fanCount: Long, superfan: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(if (superfan) Color(0xCCFF8A00) else Color(0x99000000), RoundedCornerShape(10.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = "%,d".format(fanCount), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text(text = stringResource(R.string.team_ranking_fans_suffix), color = Color.White, fontSize = 10.sp)
    }
}

/**
 * The comment count and the display point of a live, shown in turn: each stays [interval]
 * milliseconds, then cross-fades to the other.
 */
@Composable
fun DividerPair(commentCount: Long, displayPoint: Long, modifier: Modifier = Modifier, interval: Long = 3000L) {
    var shown by remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(interval)
            shown = 1 - shown
        }
    }
    Crossfade(targetState = shown, modifier = modifier, label = "DividerPair") { which ->
        Text(
            text = if (which == 0) "%,d".format(commentCount) else "%,d pt".format(displayPoint),
            color = Color.White,
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}

/** Composables of the movie player's controls. */
object BroadcastDispatcher {
    /** The button that skips the movie forward or back; it is dimmed while disabled. */
    @Composable
    fun TimeSkipButton(
        interactionSource: MutableInteractionSource,
        forward: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(if (enabled) Color(0x66000000) else Color(0x33000000))
                .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (forward) "+10" else "-10",
                color = if (enabled) Color.White else Color(0x80FFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * A team member's ranking cell: rank, picture, name, fan count, and the score as a bar measured
 * against [maxScore], in the team's colour.
 */
@Composable
fun TeamMemberRankingDetailedCell(
    ranking: Int,
    imagePath: String,
    name: String,
    myScore: Long,
    maxScore: Long,
    teamColor: Int,
    fanCount: Int,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = imagePath,
                contentDescription = name,
                modifier = Modifier.size(40.dp).clip(CircleShape).background(Color(teamColor)),
            )
            Text(text = ranking.toString(), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.background(Color(teamColor), CircleShape).padding(horizontal = 4.dp))
        }
        Text(text = name, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        LinearProgressIndicator(
            progress = { if (maxScore > 0) (myScore.toFloat() / maxScore).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth().height(3.dp),
            color = Color(teamColor),
        )
        Text(text = "%,d %s".format(fanCount, stringResource(R.string.team_ranking_fans_suffix)), fontSize = 8.sp, maxLines = 1)
    }
}

/** What an event ranking cell shows about one user. */
data class EventRankingCellState(
    val userId: Long,
    val profileImagePath: String,
    val name: String,
    val score: Long,
    val ranking: Int,
    val maxScore: Long,
)

/**
 * One row of an event ranking: rank, picture, name and the score with a bar measured against the
 * top score. A tap runs [onClick].
 */
@Composable
fun EventRankingSimpleCell(state: EventRankingCellState, onClick: () -> Unit, modifier: Modifier?) {
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = state.ranking.toString(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        AsyncImage(
            model = state.profileImagePath,
            contentDescription = state.name,
            modifier = Modifier.size(40.dp).clip(CircleShape).background(Color.LightGray),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(text = state.name, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            LinearProgressIndicator(
                progress = { if (state.maxScore > 0) (state.score.toFloat() / state.maxScore).coerceIn(0f, 1f) else 0f },
                modifier = Modifier.fillMaxWidth().height(4.dp),
            )
            Text(text = "%,d pt".format(state.score), fontSize = 11.sp)
        }
    }
}

/**
 * The viewer's own place in an event ranking: position among all, and, when the event ranks by
 * streamer rank (rankDisplay), the rank and the position within it; the score; showMovieInfo
 * marks a ranking that counts movies too.
 */
data class RankingTargetUserInfoState(
    val rankDisplay: Boolean,
    val positionInAll: Int,
    val streamerRank: tv.quasalia.service.data.streamerrank.StreamerRank,
    val positionInRank: Int,
    val score: Long,
    val showMovieInfo: Boolean,
)

/** One line: the position among all (and within the rank when shown), then the score. */
@Composable
fun SimpleEventRankingTargetUserInfo(state: RankingTargetUserInfoState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = stringResource(R.string.ranking_all), fontSize = 12.sp)
        Text(text = positionText(state.positionInAll), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        if (state.rankDisplay) {
            Text(text = stringResource(R.string.rank_ui_format, state.streamerRank.name), fontSize = 12.sp)
            Text(text = positionText(state.positionInRank), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Text(
            text = "%,d pt".format(state.score),
            modifier = Modifier.weight(1f),
            fontSize = 12.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.End,
        )
    }
}

/** The position among all and the score on two lines, for the detailed ranking header. */
@Composable
fun DetailedEventRankingTargetUserInfo(state: RankingTargetUserInfoState, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = stringResource(R.string.ranking_all), fontSize = 12.sp)
            Text(text = positionText(state.positionInAll), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        Text(text = "%,d pt".format(state.score), fontSize = 12.sp)
    }
}

/** A ranking position, or "-" while the user has none (0). */
private fun positionText(position: Int): String = if (position > 0) position.toString() else "-"

/**
 * The picked image before it is sent to a group chat, full screen on black, with Discard
 * ([onTrash]) and Send ([onPick]) below it.
 */
@Composable
fun GroupchatSendImagePreview(onPick: () -> Unit, onTrash: () -> Unit, uri: android.net.Uri) {
    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            androidx.compose.material3.OutlinedButton(onClick = onTrash) {
                Text(text = stringResource(R.string.groupchat_image_discard))
            }
            androidx.compose.material3.Button(onClick = onPick) {
                Text(text = stringResource(R.string.groupchat_image_send))
            }
        }
    }
}

/**
 * A group chat image full screen on black: a tap on the image closes it ([onImageTap]), Save
 * downloads it ([onDownload]).
 */
@Composable
fun GroupchatImageViewer(uri: android.net.Uri, onImageTap: () -> Unit, onDownload: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clickable(onClick = onImageTap),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
        )
        androidx.compose.material3.Button(
            onClick = onDownload,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) {
            Text(text = stringResource(R.string.groupchat_image_save))
        }
    }
}
