package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.quasalia.android.UserActivity
import tv.quasalia.android.directmessage.DirectMessageActivity
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.DirectMessageType
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.viewmodel.directmessage.DirectMessageUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The names DirectMessageComposables (the direct message conversation) and its row lambda
 * DirectMessageItem use that no file of the tree holds, written from their calls: the restart
 * lambdas the Compose compiler made for each composable, the remembered callbacks, the conversation's
 * state, and the compiled forms of library composables that Java cannot call by their mangled names.
 */

/** The conversation's state (DirectMessageConversation reads these fields). */
data class ConversationState(
    @JvmField val user: DirectMessageUser,
    @JvmField val ownUserId: Long,
    @JvmField val lastReadMessageId: Long,
    /** The empty note shows only after the first page has loaded with no message. */
    @JvmField val showEmptyState: Boolean,
    /** The partner accepts direct messages. */
    @JvmField val loadEnabled: Boolean,
    /** The viewer may send (their own direct message setting). */
    @JvmField val hasPrevious: Boolean,
    /** Free messages left. */
    @JvmField val previousCount: Int,
)

/** The library pieces the compiled Java calls in a Java-reachable form. */
object DirectMessageParts {
    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    @JvmStatic
    fun colorPainter(color: Long): Painter = ColorPainter(Color(color.toULong()))

    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

    @JvmStatic
    fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
        LayoutPrimitives.border(width, color, modifier, shape)

    /** A TextStyle of a packed colour and sp size (0 = unspecified), a weight and a TextAlign by number. */
    @JvmStatic
    fun textStyle(color: Long, fontSize: Long, weight: FontWeight?, textAlign: Int): TextStyle =
        TextStyle(
            color = Color(color.toULong()),
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else TextUnit.fromPacked(fontSize),
            fontWeight = weight,
            textAlign = TextAlign.values()[textAlign - 1],
        )

    /** coil's AsyncImage in the compiled call form (fallback, callbacks, alignment and colour filter left unset). */
    @JvmStatic
    @Composable
    fun asyncImage(
        model: String?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?, error: Painter?,
        fallback: Any?, onLoading: Any?, onSuccess: Any?, onError: Any?, alignment: Any?, contentScale: ContentScale?,
        alpha: Float, colorFilter: Any?, filterQuality: Int = 0,
    ) {
        AsyncImage(
            model = model, contentDescription = contentDescription, modifier = modifier ?: Modifier,
            placeholder = placeholder, error = error, contentScale = contentScale ?: ContentScale.Fit,
            alpha = if (alpha == 0f) 1f else alpha,
        )
    }
}

private fun TextUnit.Companion.fromPacked(packed: Long): TextUnit =
    androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)

/** material3 Text in the compiled call form; [style] (a TextStyle) is merged over the theme's. */
object Texts {
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any? = null,
    ) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else TextUnit.fromPacked(fontSize),
            fontWeight = fontWeight,
            textAlign = textAlign as? TextAlign,
            lineHeight = if (lineHeight == 0L) TextUnit.Unspecified else TextUnit.fromPacked(lineHeight),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap || overflow == 0,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = (style as? TextStyle)?.let { LocalTextStyle.current.merge(it) } ?: LocalTextStyle.current,
        )
    }
}

/** foundation BasicText with an auto size (the compiled call; [autoSize] from [AutoSizeSpec]). */
object BasicTexts {
    @JvmStatic
    @Composable
    fun BasicText(
        text: String, modifier: Modifier?, style: TextStyle, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, color: Any?, autoSize: AutoSizeSpec? = null,
    ) {
        BasicText(
            text = text, modifier = modifier ?: Modifier, style = style, softWrap = softWrap, maxLines = maxLines,
            autoSize = autoSize?.let { TextAutoSize.StepBased(TextUnit.fromPacked(it.min), TextUnit.fromPacked(it.max), it.step.toTextUnit()) },
        )
    }

    private fun Long.toTextUnit(): TextUnit =
        androidx.compose.ui.unit.TextUnit(Float.fromBits(toInt()), if ((this ushr 32) == 2L) androidx.compose.ui.unit.TextUnitType.Em else androidx.compose.ui.unit.TextUnitType.Sp)
}

/** TextAutoSize.StepBased's bounds and step, packed TextUnits. */
class AutoSizeSpec(@JvmField val min: Long, @JvmField val max: Long, @JvmField val step: Long)

object RoundedShapes {
    @JvmStatic
    fun roundedCornerDp(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object KotlinExceptions {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object GroupedResources {
    /** stringResource(id) inside a replace group of [key]. */
    @JvmStatic
    fun stringResourceInGroup(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = ComposeHelpers.stringResource(id, composer)
        composer.endReplaceGroup()
        return text
    }
}

object Clickables {
    /** Modifier.clickable(onClick) ([mask] 15: enabled, label, role left at their defaults). */
    @JvmStatic
    fun clickable(unused: Boolean, onClick: Function0<Any?>, modifier: Modifier, mask: Int): Modifier =
        modifier.clickable { onClick.invoke() }
}

object UiElements {
    @JvmField
    val RECTANGLE: Shape = RectangleShape

    /** A confirmation: [message], OK runs [onConfirm], cancel and outside taps run [onDismiss]. */
    @JvmStatic
    @Composable
    fun ConfirmDialog(message: String, onDismiss: Function0<Any?>, onConfirm: Function0<Any?>, modifier: Modifier? = null) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
            text = { Text(message) },
            modifier = modifier ?: Modifier,
        )
    }
}

object Dividers {
    @JvmStatic
    @Composable
    fun HorizontalDivider(modifier: Modifier? = null, thickness: Float, color: Long) {
        HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
    }
}

/** A message's kind over its body: paid (with the coins) or thanks; a free message shows none. */
object MessageTypeBadges {
    @JvmStatic
    @Composable
    fun MessageTypeBadge(type: DirectMessageType, modifier: Modifier?) {
        val label = when (type) {
            is DirectMessageType.Billed -> "Paid " + type.price
            DirectMessageType.Thanks -> "Thanks"
            DirectMessageType.Free -> return
        }
        Text(label, (modifier ?: Modifier).background(Color.White, RoundedCornerShape(50)), fontSize = 10.sp, fontWeight = FontWeight.Medium)
    }
}

object RankIcons {
    /** The superfan rank's badge (none for a user without a rank). */
    @JvmStatic
    @Composable
    fun SuperfanRankIcon(rank: SuperfanRank, modifier: Modifier? = null) {
        if (rank.hasNotRank()) return
        Image(painterResource(rank.badgeResId), rank.name, (modifier ?: Modifier).size(16.dp))
    }
}

/** One entry of the message menu: its label and what it does. */
class MenuEntry(@JvmField val labelRes: Int, @JvmField val onSelect: Function0<Any?>) {
    constructor(onSelect: Function0<Any?>) : this(tv.quasalia.android.R.string.direct_message_action_secondary, onSelect)
}

object Menus {
    /** The message's menu: each entry runs its action and closes the menu ([onVisibility] false). */
    @JvmStatic
    @Composable
    fun PopupMenu(entries: List<*>, modifier: Modifier? = null, onDismiss: Function0<Any?>, onVisibility: Function1<Any?, Any?>) {
        DropdownMenu(expanded = true, onDismissRequest = { onVisibility.invoke(false); onDismiss.invoke() }, modifier = modifier ?: Modifier) {
            entries.forEach { entry ->
                entry as MenuEntry
                DropdownMenuItem(text = { Text(stringResource(entry.labelRes)) }, onClick = { onVisibility.invoke(false); entry.onSelect.invoke() })
            }
        }
    }
}

/** A menu action: its confirmation text and what it runs. */
class MessageMenuAction(@JvmField val label: String, @JvmField val action: Function0<Any?>)

/** The bubble's taps: a tap runs [onClick], a long press [onLongClick]. */
class BubbleClickHandler(private val indication: Indication?, private val onLongClick: Function0<Any?>, private val onClick: Function0<Any?>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = { onLongClick.invoke() }, onTap = { onClick.invoke() })
    }
}

/** The jump button's slide: kind 4 in from below its height, kind 5 out below. */
class InitialOffsetLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = height
}

/** slideIn/slideOut's offset from a vertical offset lambda (slideInVertically's form). */
class OffsetLambda(private val kind: Int, private val offsetY: Function1<Any?, Any?>) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY.invoke(size.height) as Int)
}

/** The jump button (kind 6): a round button that scrolls to the newest message. */
class CallbackContentLambda(private val kind: Int, private val onClick: Function0<Any?>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Box(Modifier.size(40.dp).background(Color.White, CircleShape).clickable { onClick.invoke() }, contentAlignment = Alignment.Center) {
                Text("↓", fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** The remembered callbacks of the list and the menu. */
class StateUpdateLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

class StateResetLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

class MessageActionLambda(private val callback: Function1<Any?, Any?>, private val message: DirectMessage, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.invoke(message)
    }
}

/** DirectMessageItem's bubble callbacks: the row's callback with its message. */
class DirectMessageAction(private val callback: Function1<Any?, Any?>, @JvmField val message: DirectMessage, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.invoke(message)
    }
}

class MenuActionSelectLambda(private val action: MessageMenuAction, private val pending: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        pending.value = action
    }
}

class ConditionalCallback(private val enabled: Boolean, private val callback: Function0<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (enabled) callback.invoke()
    }
}

/**
 * Kind 21: the jump button scrolls the list to the newest message and hides itself; kind 20: a
 * confirmed menu action runs, then the menu closes.
 */
class StateCallbackLambda(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 20) {
            (first as MessageMenuAction).action.invoke()
            (second as Function0<Any?>).invoke()
        } else {
            val listState = first as LazyListState
            (second as MutableState<Boolean>).value = false
            kotlinx.coroutines.MainScope().launch { listState.scrollToItem(0) }
        }
    }
}

/**
 * When the newest message changes: the viewer's own message, or a list already at the newest,
 * scrolls to it; otherwise the jump button shows.
 */
class LatestMessageEffect(
    private val context: Context, private val messages: LazyPagingItems<*>, private val ownUserId: Long,
    private val listState: LazyListState, private val showButton: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val latest = if (messages.itemCount > 0) messages.peek(0) as DirectMessage? else null
        if (latest != null) {
            if (latest.userId == ownUserId || listState.firstVisibleItemIndex <= 1) {
                (context as? LifecycleOwner)?.lifecycleScope?.launch { listState.scrollToItem(0) }
            } else {
                showButton.value = true
            }
        }
        return object : DisposableEffectResult {
            override fun dispose() {}
        }
    }
}

/** When scrolling stops at the newest message, the jump button hides. */
class ScrollStateLambda(private val listState: LazyListState, private val showButton: State<Boolean>, private val continuation: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (!listState.isScrollInProgress && listState.firstVisibleItemIndex == 0) {
            (showButton as? MutableState<Boolean>)?.value = false
        }
        return Unit
    }
}

/** The list's rows: one DirectMessageItem a message, keyed by message id. */
class MessageListItems(
    private val messages: LazyPagingItems<*>, private val ownUserId: Long, private val user: DirectMessageUser,
    private val onMessageClick: Function1<Any?, Any?>, private val onMessageSelect: Function1<Any?, Any?>,
    private val onAvatarClick: Function0<Any?>, private val unreadMessageId: Long?,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val items = messages as LazyPagingItems<DirectMessage>
        val row = DirectMessageItem(messages, ownUserId, user, onMessageClick, onMessageSelect, onAvatarClick, unreadMessageId)
        scope.items(items.itemCount, items.itemKey { it.messageId }, { null }, row as (@Composable LazyItemScope.(Int) -> Unit))
    }
}

/** The status beside a bubble (kind 22): the time it was sent. */
class MessageContentLambda(private val message: DirectMessage, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Text(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.createdMillis)), fontSize = 10.sp)
        }
    }
}

/** The bubble beside the status (kind 2): DirectMessageItem's hidden, deleted or bubble form. */
class MessageBubbleLambda(
    private val message: DirectMessage, private val isMine: Boolean, private val onClick: Function0<Any?>,
    private val onLongClick: Function0<Any?>, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        DirectMessageComposables.DirectMessageItem(message, isMine, Modifier, onClick, onLongClick, composer, 0)
    }
}

/* The restart lambdas: each calls its composable again with its arguments and the changed flags. */

private fun restartFlags(changed: Int) = ColorResolver.updateChangedFlags(changed or 1)

class MessageCallbacksRestart(
    private val message: DirectMessage, private val modifier: Modifier, private val onClick: Function0<Any?>,
    private val onLongClick: Function0<Any?>, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.DirectMessageBubble(message, modifier, onClick, onLongClick, composer, restartFlags(changed))
}

class VisibilityRestart(private val visible: Boolean, private val modifier: Modifier, private val onClose: Function0<Any?>, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.DirectMessageSheet(restartFlags(changed), composer, onClose, modifier, visible)
}

/** Kind 4: DirectMessageItem (third argument its modifier); kind 3: MessageActionMenu (its onDismiss). */
class MessageFlagRestart(
    private val message: DirectMessage, private val isMine: Boolean, private val third: Any?, private val first: Function0<Any?>,
    private val second: Function0<Any?>, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 4) {
            DirectMessageComposables.DirectMessageItem(message, isMine, third as Modifier, first, second, composer, restartFlags(changed))
        } else {
            DirectMessageComposables.MessageActionMenu(message, isMine, third as Function0<Any?>, first, second, composer, restartFlags(changed))
        }
    }
}

class MessageHeaderRestart(
    private val body: String, private val textColor: Long, private val type: DirectMessageType, private val url: String,
    private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.MessageHeader(body, textColor, type, url, modifier, composer, restartFlags(changed))
}

/** Kind 6: MessageFooter (a colour); kind 5: DateDivider (a time). */
class LongModifierRestart(private val value: Long, private val modifier: Modifier, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 6) {
            DirectMessageComposables.MessageFooter(value, modifier, composer, restartFlags(changed))
        } else {
            DirectMessageComposables.DateDivider(value, modifier, composer, restartFlags(changed))
        }
    }
}

class MessageDetailRestart(
    private val message: DirectMessage, private val user: DirectMessageUser, private val isMine: Boolean, private val modifier: Modifier,
    private val onClick: Function0<Any?>, private val onLongClick: Function0<Any?>, private val onAvatarClick: Function0<Any?>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.DirectMessageDetail(message, user, isMine, modifier, onClick, onLongClick, onAvatarClick, composer, restartFlags(changed))
}

class MessageListRestart(
    private val messages: LazyPagingItems<*>, private val user: DirectMessageUser, private val ownUserId: Long, private val lastReadMessageId: Long,
    private val modifier: Modifier, private val onMessageClick: Function1<Any?, Any?>, private val onMessageSelect: Function1<Any?, Any?>,
    private val onAvatarClick: Function0<Any?>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.MessageList(messages, user, ownUserId, lastReadMessageId, modifier, onMessageClick, onMessageSelect, onAvatarClick, composer, restartFlags(changed))
}

class LoadingMoreIndicatorRestart(
    private val loadEnabled: Boolean, private val hasPrevious: Boolean, private val hasMorePrevious: Boolean, private val modifier: Modifier,
    private val onClick: Function0<Any?>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.LoadingMoreIndicator(loadEnabled, hasPrevious, hasMorePrevious, modifier, onClick, composer, restartFlags(changed))
}

class ConversationRestart(
    private val messages: LazyPagingItems<*>, private val state: ConversationState, private val modifier: Modifier,
    private val onMessageClick: Function1<Any?, Any?>, private val onSecondary: Function1<Any?, Any?>, private val onPrimary: Function1<Any?, Any?>,
    private val onAvatarClick: Function0<Any?>, private val onIndicatorClick: Function0<Any?>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.DirectMessageConversation(messages, state, modifier, onMessageClick, onSecondary, onPrimary, onAvatarClick, onIndicatorClick, composer, restartFlags(changed))
}

class MessageListOrEmptyRestart(
    private val messages: LazyPagingItems<*>, private val user: DirectMessageUser, private val ownUserId: Long, private val lastReadMessageId: Long,
    private val showEmptyState: Boolean, private val modifier: Modifier, private val onMessageClick: Function1<Any?, Any?>,
    private val onMessageSelect: Function1<Any?, Any?>, private val onAvatarClick: Function0<Any?>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        DirectMessageComposables.MessageListOrEmpty(messages, user, ownUserId, lastReadMessageId, showEmptyState, modifier, onMessageClick, onMessageSelect, onAvatarClick, composer, restartFlags(changed))
}

/** Kind 2: EmptyMessages. */
class ModifierOnlyRestart(private val modifier: Modifier, private val changed: Int, private val kind: Int, private val unused: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DirectMessageComposables.EmptyMessages(modifier, composer, restartFlags(changed))
}

/** Kind 6: NoticeLabel. */
class ModifierRestartCallback(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DirectMessageComposables.NoticeLabel(modifier, composer, restartFlags(changed))
}

/** Kind 2: UserAvatar. */
class StringModifierRestart(private val text: String, private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DirectMessageComposables.UserAvatar(text, modifier, composer, restartFlags(changed))
}

/** Kind 15: SuperfanBadge. */
class StringRankRestart(private val name: String, private val rank: SuperfanRank, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DirectMessageComposables.SuperfanBadge(name, rank, composer, restartFlags(changed))
}

/**
 * The chat screen (DirectMessageActivity's content): DirectMessageConversation over the view
 * model's paged messages and state. A tapped message opens its card; the bottom bar opens the reply
 * editor while sending is allowed; an avatar opens the partner's page; the message menu's actions
 * go to the view model (delete one's own or hide the partner's; report the partner's).
 */
@Composable
fun DirectMessageChat(activity: DirectMessageActivity) {
    val viewModel = activity.messageViewModel
    val data by viewModel.state.collectAsState()
    val messages = viewModel.messageList.collectAsLazyPagingItems()
    val loaded = messages.loadState.refresh is androidx.paging.LoadState.NotLoading
    val state = ConversationState(
        data.user, data.myUserId, data.lastReadMessageId, loaded && messages.itemCount == 0,
        data.userSendable, data.mySendable, data.freeSendableCount,
    )
    DirectMessageComposables.DirectMessageConversation(
        messages, state, Modifier,
        { message: Any? -> activity.showMessageCard(message as DirectMessage) },
        { message: Any? -> viewModel.reportMessage(message as DirectMessage) },
        { message: Any? -> viewModel.removeMessage(message as DirectMessage) { messages.refresh() } },
        { activity.startActivity(UserActivity.createIntent(activity, data.user.id)) },
        { viewModel.viewModelScope.launch { viewModel.runChatTask(2) } },
        androidx.compose.runtime.currentComposer, 0,
    )
}
