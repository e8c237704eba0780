package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.quasalia.android.LiveScheduleActivity
import tv.quasalia.android.R
import tv.quasalia.android.UserActivity
import tv.quasalia.android.groupchat.GroupchatSendImagePreviewActivity
import tv.quasalia.service.data.LiveTarget
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.GroupchatInfo
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.service.data.myPage.UserPageLiveSchedule
import tv.quasalia.util.compose.clickableNoRipple

/*
 * The names the group chat room's body (GroupchatComposables) calls that no other file holds: the room's
 * navigator, its header, message list, topic templates, live and schedule cards, image picker and message
 * menu, the profile sheet's kinds, and the input's mention state under the names the body reads
 * (the first-commit MentionState: its selection, members, keywords and popup flag).
 */

/** Where the room's buttons go: back, its owner's page (the menu), the owner's live and the schedules. */
class ScreenNavigator(private val ownerUserId: Long) {
    fun back(activity: Activity?) {
        activity?.finish()
    }

    /** GUESS: the header's menu opens the chat owner's user page (no file says what the menu holds). */
    fun openGroupchatMenu(activity: Activity?, uiState: GroupChatUiState) {
        activity?.startActivity(UserActivity.intent(activity, uiState.ownerId))
    }

    /** The owner's running live. */
    fun openLive(info: GroupchatInfo) {
        if (info.live == null) {
            return
        }
        val context = AppHolder.getInstance()
        context.startActivity(BaseLiveActivity.createLiveIntent(context, null, User(ownerUserId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The owner's schedules (only the owner's card calls it). */
    fun openLiveSchedule(context: Context, info: GroupchatInfo, uiState: GroupChatUiState) {
        if (uiState.isOwner) {
            context.startActivity(Intent(context, LiveScheduleActivity::class.java))
        }
    }

    /** A navigation event of the view model. */
    fun navigate(context: Context, event: Any?) {
        when (event) {
            is Long -> context.startActivity(UserActivity.intent(context, event))
            is Intent -> context.startActivity(event)
        }
    }
}

val LocalScreenNavigator = staticCompositionLocalOf { ScreenNavigator(0L) }

/** Hands each of the view model's navigation events to [onNavigate]. */
@Composable
fun HandleNavigationEvents(events: Flow<Any?>, onNavigate: (Any?) -> Unit) {
    LaunchedEffect(events) {
        events.collect { onNavigate(it) }
    }
}

/** The room's title bar: back, the chat's name and the menu icon. */
@Composable
fun GroupchatHeader(title: String, modifier: Modifier, icon: Painter, onBackClick: () -> Unit, onMenuClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("‹", fontSize = 24.sp, color = Color.Black, modifier = Modifier.padding(horizontal = 8.dp).clickableNoRipple(onClick = onBackClick))
        Text(
            title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        Image(painter = icon, contentDescription = "menu", modifier = Modifier.size(28.dp).clickableNoRipple(onClick = onMenuClick))
    }
}

/**
 * The chat's messages, oldest first (GroupchatMessageItem each), less those deleted here: it follows
 * the newest while [GroupChatUiState.shouldTrackLatestMessage], a tap on a member opens their profile,
 * a long press the message's menu; a failed first load shows the retry.
 */
@Composable
fun GroupchatMessageList(
    messages: LazyPagingItems<GroupchatMessage>,
    deletedMessageIds: List<String>,
    uiState: GroupChatUiState,
    modifier: Modifier,
    onRetryClick: () -> Unit,
    onMessageLongClick: (GroupchatMessage) -> Unit,
    onUserClick: (Long) -> Unit,
    onUserMention: (GroupchatUser) -> Unit,
    onJumpToLatest: () -> Unit,
    onMessageVisible: (GroupchatMessage) -> Unit
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // The list's last shown message: the newest one, or any while the user scrolls (a scroll away from
    // the newest stops the list following new messages; back at the newest it follows again).
    LaunchedEffect(listState, messages) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index to listState.isScrollInProgress }.collect { (index, scrolling) ->
            if (index != null && index < messages.itemCount && (scrolling || index == messages.itemCount - 1)) {
                messages.peek(index)?.let(onMessageVisible)
            }
        }
    }
    // A pushed message is queued for the next page (RefreshMode.NEXT): the failed last append runs again
    // and takes it, else the chat loads again.
    LaunchedEffect(uiState.refreshMode) {
        if (uiState.refreshMode == RefreshMode.NEXT) {
            if (messages.loadState.append is LoadState.Error) messages.retry() else messages.refresh()
        }
    }
    LaunchedEffect(messages.itemCount, uiState.latestMessageId) {
        if (messages.itemCount > 0 && uiState.shouldTrackLatestMessage) {
            listState.scrollToItem(messages.itemCount - 1)
        }
    }
    Box(modifier = modifier) {
        val refresh = messages.loadState.refresh
        if (messages.itemCount == 0 && refresh is LoadState.Loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = colorResource(R.color.accent))
        } else if (messages.itemCount == 0 && refresh is LoadState.Error) {
            ErrorRetryView(Modifier.align(Alignment.Center), onRetryClick, false, false)
        } else {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(messages.itemCount) { index ->
                    val message = messages[index]
                    if (message != null && message.messageId !in deletedMessageIds) {
                        GroupchatMessageItem(
                            message = message,
                            chatState = uiState,
                            onToggleAnnouncement = { onUserMention(it.user) },
                            onCancelAnnouncement = { onUserClick(it.user.userId) },
                            onClearAnnouncement = onMessageLongClick,
                            onMentionTapped = { url ->
                                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                            }
                        )
                    }
                }
            }
            if (uiState.shouldShowLatestNextMessage) {
                Text(
                    "↓",
                    fontSize = 18.sp,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                        .background(colorResource(R.color.accent), RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .clickableNoRipple(onClick = onJumpToLatest)
                )
            }
        }
    }
}

/**
 * The topic templates under the name the room's body calls: the first commit's ExpandableTopics (the
 * topics' row and the sheet its tag opens), once the room's template has topics; a tap hands the topic to
 * [onSelect].
 */
@Composable
fun MessageTemplateList(templateState: GroupchatTemplateUiState, onSelect: (String) -> Unit) {
    if (templateState.sortedTopics.isNotEmpty()) {
        ExpandableTopics(templateState, onSelect)
    }
}

/** A running live as its card shows it. */
data class LiveCardItem(val kind: Int, val title: String, val displayPoint: Int, val comments: Int, val liveTarget: LiveTarget)

/** The owner's running live: its title, its points and comments. */
@Composable
fun LiveCard(item: LiveCardItem, modifier: Modifier) {
    Column(modifier.background(colorResource(R.color.highlight_background), RoundedCornerShape(8.dp)).padding(12.dp)) {
        Text("LIVE", fontSize = 11.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.accent))
        Text(item.title, fontSize = 14.sp, color = Color.Black, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text("${item.displayPoint.coerceAtLeast(0)} pt · ${item.comments}", fontSize = 12.sp, color = Color.DarkGray)
    }
}

/** The owner's next schedule (its start and title), or for the owner without one, the card that opens the schedules. */
@Composable
fun LiveScheduleCard(schedule: UserPageLiveSchedule?, modifier: Modifier, isOwner: Boolean, onClick: () -> Unit) {
    Column(
        modifier.background(colorResource(R.color.highlight_background), RoundedCornerShape(8.dp)).clickableNoRipple(onClick = onClick).padding(12.dp)
    ) {
        Text(stringResource(R.string.live_schedule_subtitle), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.accent))
        if (schedule == null) {
            Text(stringResource(R.string.schedule_message), fontSize = 13.sp, color = Color.DarkGray)
        } else {
            if (schedule.startMilliSec > 0) {
                Text(SimpleDateFormat("M/d HH:mm", Locale.getDefault()).format(Date(schedule.startMilliSec)), fontSize = 12.sp, color = Color.DarkGray)
            }
            Text(schedule.title, fontSize = 14.sp, color = Color.Black, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The owner's image menu: a picked image goes to the send preview (GroupchatSendImagePreviewActivity),
 * and the image it hands back to [onPick].
 */
@Composable
fun ImagePickerMenu(expanded: Boolean, onDismiss: () -> Unit, onPick: (Uri) -> Unit) {
    val context = LocalContext.current
    val preview = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.getParcelableCompat<Uri>("image_uri", Uri::class.java)
        if (result.resultCode == Activity.RESULT_OK && uri != null) onPick(uri) else onDismiss()
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            onDismiss()
        } else {
            preview.launch(Intent(context, GroupchatSendImagePreviewActivity::class.java).putExtra("image_uri", uri))
        }
    }
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        DropdownMenuItem(text = { Text(stringResource(R.string.groupchat_image_pick)) }, onClick = { picker.launch("image/*") })
    }
}

/** A message's menu: copy its text; report another's message; delete one's own (or, for the owner, any). */
@Composable
fun MessageActionDialog(
    message: GroupchatMessage,
    uiState: GroupChatUiState,
    onDismiss: () -> Unit,
    onCopy: (String) -> Unit,
    onReport: (GroupchatMessage) -> Unit,
    onDelete: (GroupchatMessage) -> Unit
) {
    val isMine = message.user.userId == uiState.userId
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) }
        },
        text = {
            Column {
                if (message.kind == GroupchatMessage.Kind.TEXT) {
                    TextButton(onClick = { onCopy(message.content) }) { Text(stringResource(R.string.fanclub_message_menu_copy)) }
                }
                if (!isMine) {
                    TextButton(onClick = { onReport(message) }) { Text(stringResource(R.string.fanclub_message_menu_report)) }
                }
                if (isMine || uiState.isOwner) {
                    TextButton(onClick = { onDelete(message) }) { Text(stringResource(R.string.fanclub_message_menu_delete)) }
                }
            }
        }
    )
}

/** The profile sheet's kinds as the room opens it: the owner may block and open the profile; one's own sheet is plain. */
enum class ProfileDialogType(@JvmField val role: ViewerRole) {
    Normal(ViewerRole.Normal),
    WithProfile(ViewerRole.WithProfile),
    WithBlockOpenProfile(ViewerRole.WithBlock),
}

typealias ProfileActionMode = ProfileRole

/** The live profile sheet of [targetUserId] for the room's owner [liveHostUserId]. */
@Suppress("UNUSED_PARAMETER")
fun LiveProfileDialog.Companion.newInstance(
    liveHostUserId: Long, targetUserId: Long, type: ProfileDialogType, comment: Any?, isReported: Boolean,
    mode: ProfileActionMode, isMuted: Boolean, fromViewer: Boolean,
): LiveProfileDialog = LiveProfileDialogArgs.newDialog(liveHostUserId, targetUserId, type.role, mode)

val SuperfanRank.multipleBadgeResId: Int get() = getMultipleBadgeResId()

/** A mention in the input: the member's name, id, and whether it is a plain "@ALL". */
val GiftCount.name: String get() = userName

val GiftCount.userId: Long get() = timestamp

val GiftCount.isPlainText: Boolean get() = moderator

/** The input's text and cursor. */
val MentionState.textFieldValue: TextFieldValue get() = getSelection().value

/** The mentions in the input. */
@Suppress("UNCHECKED_CAST")
val MentionState.mentionList: List<GiftCount> get() = getMentions() as List<GiftCount>

@Suppress("UNCHECKED_CAST")
val MentionState.isMentionListVisible: State<Boolean> get() = mentionVisible as State<Boolean>

/** The "@" words before the cursor that match a member (or ALL). */
@Suppress("UNCHECKED_CAST")
val MentionState.mentionKeywords: State<List<String>?> get() = mentionTargets as State<List<String>?>

/** The chat's members. */
@Suppress("UNCHECKED_CAST")
val MentionState.members: MutableState<List<GroupchatUser>> get() = groupMembers as MutableState<List<GroupchatUser>>

/** The input changed. */
fun MentionState.onValueChange(value: TextFieldValue) {
    updateSelection(AnnotatedText(value.annotatedString, SelectionRanges.pack(value.selection.start, value.selection.end)))
}

/**
 * [name] is mentioned: it takes the place of the "@word" being typed before the cursor, or goes in at
 * the cursor; [isPlainText] marks "@ALL".
 */
fun MentionState.onMentionSelect(name: String, userId: Long, isPlainText: Boolean) {
    val value = textFieldValue
    val cursor = value.selection.min
    val at = value.text.lastIndexOf('@', (cursor - 1).coerceAtLeast(0))
    val typing = at >= 0 && cursor > 0 && value.text.substring(at, cursor).none { it.isWhitespace() }
    insertMention(if (typing) at else cursor, name, userId, cursor, isPlainText)
}

/** A text range packed as SelectionRanges reads it (start in the high half). */
fun SelectionRanges.pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
