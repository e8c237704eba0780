package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.CommunicationStamp
import tv.quasalia.service.data.SuperComment
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.livearchive.comment.ItemComment
import tv.quasalia.service.data.livearchive.comment.LiveArchiveComment
import tv.quasalia.service.data.livearchive.comment.LiveArchiveCommentType
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter
import tv.quasalia.service.data.moshi.adapter.SuperfanRankAdapter
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.binarySearchToLowBoundary
import kotlin.coroutines.resume

/*
 * The names the live archive player's comment list (ArchiveCommentComposables) reads, written from it:
 * the player's position, the archive's comments (GET /v5/user/{id}/live/archive/{id}/messages, parsed
 * by the comment kinds' polymorphic factory, MoshiAdapterSupplier kind 26), an item comment's gift, and
 * the rows of each comment kind.
 */

/** The archive player's state as the comment panel reads it: the playback position in milliseconds. */
data class ArchivePlayerState(val position: Long)

/** A comment's place in the archive (the panel's name for its time position). */
val LiveArchiveComment.timeOffsetMillis: Long get() = timePos

/** The archive's comments, in time order. */
data class ArchiveCommentSet(val comments: List<LiveArchiveComment>)

/**
 * One archive's comments for the comment panel (the panel names it CommentRepository): empty until
 * [loadComments] has read them; [scrollTarget] is the index of the comment at the player's position
 * ([follow]): its change starts the panel's scroll to it.
 */
class ArchiveCommentRepository(val userId: Long, val liveSessionId: Long) {
    var archiveCommentSet by mutableStateOf(ArchiveCommentSet(emptyList()))
        private set
    var scrollTarget by mutableStateOf(0)
        private set

    suspend fun loadComments(context: Context) {
        val json = suspendCancellableCoroutine<JSONObject?> { continuation ->
            ApiClient(context).execute(
                ApiClient2.buildApiUrl("/v5/user/$userId/live/archive/$liveSessionId/messages"),
                object : ResultCallback6<Any?> {
                    override fun onSuccess(result: Any?) {
                        if (continuation.isActive) continuation.resume(result as? JSONObject)
                    }

                    override fun onError(error: ApiError) {
                        ErrorLogger.log(error.message)
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
        } ?: return
        val messages = json.optJSONArray("messages") ?: return
        val comments = runCatching { messagesAdapter.fromJson(messages.toString()) }
            .onFailure { ErrorLogger.log(it.message) }
            .getOrNull() ?: return
        archiveCommentSet = ArchiveCommentSet(comments.sortedBy { it.timePos })
        follow(position)
    }

    private var position = 0L

    /** The player's position: [scrollTarget] becomes the comment there, so the panel scrolls to it. */
    fun follow(position: Long) {
        this.position = position
        scrollTarget = archiveCommentSet.comments.binarySearchToLowBoundary { it.timePos.compareTo(position) }
    }

    private companion object {
        /** A comment's kind number as its LiveArchiveCommentType. */
        object CommentTypeAdapter {
            @FromJson
            fun fromJson(kind: Int): LiveArchiveCommentType = LiveArchiveCommentType.fromValue(kind)

            @ToJson
            fun toJson(type: LiveArchiveCommentType): Int = type.kind
        }

        val messagesAdapter: JsonAdapter<List<LiveArchiveComment>> = Moshi.Builder()
            .add(MoshiAdapterSupplier(26).invoke() as JsonAdapter.Factory)
            .add(CommentTypeAdapter)
            .add(IntBoolJsonAdapter())
            .add(SuperfanRankAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Types.newParameterizedType(List::class.java, LiveArchiveComment::class.java))
    }
}

/** An item comment's gift as its row shows it: not loaded yet, loaded ([EnableStatisticsType]), or none. */
sealed class ArchiveGiftLoadState {
    object InitialState : ArchiveGiftLoadState()
    object NoGift : ArchiveGiftLoadState()
}

/** The loaded gift of an item comment. */
class EnableStatisticsType(val protocol: BaseGiftProtocol) : ArchiveGiftLoadState()

/** The gift an item comment names (ItemComment.createGift): none for an expired or unknown item. */
suspend fun loadGiftState(comment: ItemComment): ArchiveGiftLoadState =
    ItemComment.createGift(comment)?.let { EnableStatisticsType(it) } ?: ArchiveGiftLoadState.NoGift

/** A gift's sender as the archive comment names it (its profile image as the icon). */
fun User(id: Long, name: String, icon: String): User = User(id, name, profileImagePath = icon)

/** The super comment view of an archive row: the comment's body and gift (its resources are the app's own). */
fun SuperCommentView.setSuperComment(comment: SuperComment, @Suppress("UNUSED_PARAMETER") baseUrl: String) {
    setContent(comment)
}

/** A stamp of an archive row: the sender's name and the stamp's image, as a gift comment row. */
class StampView(context: Context) : GiftCommentView(context) {
    fun setStamp(stamp: CommunicationStamp) {
        setContent(stamp)
    }
}

/** A commenter's badges: the superfan rank, the fanclub membership, the follow, and the level. */
class CommentUserBadges(
    val rank: SuperfanRank,
    val isFanclubMember: Boolean,
    val isFollow: Boolean,
    val bankLevel: Int,
) : kotlin.collections.AbstractList<Any>() {
    private val badges: List<Any> = listOfNotNull(
        rank.takeIf { it != SuperfanRank.NONE },
        "FC".takeIf { isFanclubMember },
        "Lv.$bankLevel".takeIf { bankLevel > 0 },
    )
    override val size: Int get() = badges.size
    override fun get(index: Int): Any = badges[index]
}

object UserIconModelUiState {
    fun createFromCommentUser(rank: SuperfanRank, isFanclubMember: Boolean, isFollow: Boolean, bankLevel: Int) =
        CommentUserBadges(rank, isFanclubMember, isFollow, bankLevel)
}

/** The archive comment's user state under the names the list passes it by. */
fun LiveUserCommentUiState(userIcon: CommentUserBadges, commentUserName: LiveCommentNameUiState, commentBody: LiveCommentBodyUiState): LiveUserCommentUiState =
    LiveUserCommentUiState(userIcon as kotlin.collections.AbstractList<*>, commentUserName, commentBody)

/** A commenter's name in the default colour. */
fun CommentUserNameUiState(userName: String): LiveCommentNameUiState = LiveCommentNameUiState(6, userName, null, null)

typealias CommentBodyUiState = LiveCommentBodyUiState

private val rowColor = Color.White

@Composable
private fun CommentLine(text: String, modifier: Modifier, badges: List<Any> = emptyList()) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        for (badge in badges) {
            if (badge is SuperfanRank) {
                Image(painterResource(badge.badgeResId), null, Modifier.size(16.dp))
            } else {
                Text(badge.toString(), color = rowColor)
            }
        }
        Text(text, color = rowColor)
    }
}

/** A viewer's comment: the first commit's comment card (CommentPreviewKt.renderCommentCard: the badges, the name and the body). */
@Composable
fun LiveUserCommentItem(state: LiveUserCommentUiState, modifier: Modifier, userColor: Long) =
    CommentPreviewKt.renderCommentCard(state, modifier, userColor, currentComposer, 0)

@Composable
fun TwitterShareBonusCommentItem(message: String, modifier: Modifier) = CommentLine(message, modifier)

@Composable
fun BeginnerEntranceCommentItem(message: String, modifier: Modifier) = CommentLine(message, modifier)

@Composable
fun SpecialEntranceCommentItem(message: String, modifier: Modifier, superfanRank: SuperfanRank, isFanclubMember: Boolean, isFollow: Boolean) =
    CommentLine(message, modifier, CommentUserBadges(superfanRank, isFanclubMember, isFollow, 0))

@Composable
fun FollowEventCommentItem(modifier: Modifier, name: String, bankLevel: Int) =
    CommentLine(name + "  " + stringResource(R.string.fan_requested), modifier, CommentUserBadges(SuperfanRank.NONE, false, true, bankLevel))

@Composable
fun FanclubJoinCommentItem(modifier: Modifier, name: String) =
    CommentLine(name + "  " + stringResource(R.string.fanclub_enter_message), modifier)

@Composable
fun SuperfanRankUpCommentItem(modifier: Modifier, name: String, newRank: SuperfanRank) =
    CommentLine(stringResource(R.string.superfan_rank_badge_format, name, newRank.rankNumber ?: 0), modifier, listOf(newRank))

@Composable
fun GameOpenCommentItem(message: String, modifier: Modifier) = CommentLine(message, modifier)

@Composable
fun MissionSeriesCompletionCommentItem(message: String, modifier: Modifier) = CommentLine(message, modifier)

@Composable
fun SystemMessageCommentItem(message: String, modifier: Modifier) = CommentLine(message, modifier)

/** A gift sent: its text and the gift's preview image (from the gift resources) when it has one. */
@Composable
fun PresentCommentItem(text: String, previewImagePath: String?, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = rowColor)
        val bitmap = previewImagePath?.let { GiftResourceManager.getInstance().getBitmap(it) }
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), null, Modifier.size(24.dp))
        }
    }
}
