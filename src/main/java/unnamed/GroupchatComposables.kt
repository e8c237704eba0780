/*
 * Builds the Compose UI for a group chat screen. GroupchatScreen collects paged messages and state
 * flows from the view model, refreshes the paged list on lifecycle and refresh-key changes, and
 * passes plain values and callbacks to renderGroupchatContent. That function lays out the header,
 * the live card, the message list, an optional mention overlay, the template list and the input
 * row. It also keeps local UI state such as the selected message and keyboard visibility.
 * MentionState is shared by the mention list and the text field, and profile taps go through
 * renderProfileDialog.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.awaitCancellation
import tv.quasalia.service.data.LiveTarget
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.GroupchatInfo
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.service.data.myPage.UserPageLive
import tv.quasalia.service.data.myPage.UserPageLiveSchedule
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.compose.clickableNoRipple

@Composable
fun renderMessageRow(
    textFieldValue: TextFieldValue,
    messageLength: Long,
    visualTransformation: VisualTransformation,
    uiState: GroupChatUiState,
    superfanRank: SuperfanRank?,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onSendClick: () -> Unit,
    onImageSelect: (Uri) -> Unit,
    onSuperfanRankClick: () -> Unit
) {
    val isOwner = uiState.isOwner
    val isSending = uiState.isSending
    // SrcIn paints the icon in the tint colour inside the icon's own alpha, so one filter greys
    // out both the image button and the send button while a send is in progress.
    val disabledTint = BlendModeColorFilter(colorResource(2131099914), BlendMode.SrcIn)
    // Saveable state, so an open picker menu stays open across configuration changes.
    val isImageMenuOpen = rememberSaveable { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .navigationBarsPadding()
            .imePadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Owners get an image-post button here and everyone else gets their superfan badge; while
        // sending, the owner's button keeps the tint and has no click handler.
        if (isOwner) {
            Image(
                painter = painterResource(2131231514),
                contentDescription = "post image",
                modifier = Modifier
                    .padding(vertical = 0.5.dp)
                    .size(32.dp, 31.dp)
                    .then(if (!isSending) Modifier.clickableNoRipple { isImageMenuOpen.value = true } else Modifier),
                colorFilter = if (isSending) disabledTint else null
            )
        } else {
            // With no rank (for example, the user is not found among the members), a fixed default
            // badge resource is shown instead.
            Image(
                painter = painterResource(superfanRank?.multipleBadgeResId ?: 2131230976),
                contentDescription = "superfan rank image",
                modifier = Modifier.size(32.dp).clickableNoRipple(onClick = onSuperfanRankClick)
            )
        }
        // The weight makes the text field take all the width left between the left icon and the
        // send button.
        renderMessageBody(
            textFieldValue,
            messageLength,
            uiState.isMuted,
            uiState.canPost,
            isOwner,
            Modifier.weight(1f).clickableNoRipple { },
            onValueChange,
            visualTransformation,
            focusRequester
        )
        // The send button is only active while there is text and nothing is being sent
        Image(
            painter = painterResource(2131231909),
            contentDescription = "message send",
            modifier = if (textFieldValue.text.isNotEmpty() && !isSending) {
                Modifier.clickableNoRipple { onSendClick() }
            } else {
                Modifier
            },
            colorFilter = if (textFieldValue.text.isEmpty() || isSending) disabledTint else null
        )
        // The menu is composed on every pass and shows itself from the flag; picking an image
        // closes the menu first and only then forwards the Uri, so it never stays open after a
        // selection.
        ImagePickerMenu(
            isImageMenuOpen.value,
            { isImageMenuOpen.value = false },
            { uri: Uri ->
                isImageMenuOpen.value = false
                onImageSelect(uri)
            }
        )
    }
}

@Composable
fun renderMessageBody(
    textFieldValue: TextFieldValue,
    messageLength: Long,
    isMuted: Boolean,
    canPost: Boolean,
    isOwner: Boolean,
    modifier: Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation,
    focusRequester: FocusRequester
) {
    // The field is editable only when the user is neither muted nor blocked from posting; either
    // flag alone disables it.
    val enabled = !isMuted && canPost
    // Sizes are given in dp and converted to sp, so the text renders at a fixed 13dp with an 18dp
    // line height, whatever the user's font scale. At scale 1.3, for example, 13.dp becomes 10 sp.
    val textStyle = TextStyle(
        color = colorResource(2131100522),
        fontSize = with(LocalDensity.current) { 13.dp.toSp() },
        fontWeight = FontWeight.Normal,
        lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
    )
    val cursorBrush = SolidColor(LocalContentColor.current)
    // The decoration box only draws the inner field, so the rounded background and border come
    // from the modifier. Without singleLine the field wraps and grows to at most five lines.
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(focusRequester)
            .padding(horizontal = 10.dp)
            .background(colorResource(2131100897), RoundedCornerShape(16.dp))
            .border(1.dp, colorResource(2131100891), RoundedCornerShape(16.dp)),
        enabled = enabled,
        textStyle = textStyle,
        singleLine = false,
        maxLines = 5,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField -> innerTextField() }
    )
}

@Composable
fun renderLoading() {
    // A plain 1dp divider, used as the separator above the mention list, the template list and the
    // input row.
    HorizontalDivider(thickness = 1.dp, color = colorResource(2131100893))
}

@Composable
fun renderLiveCard(
    info: GroupchatInfo,
    isOwner: Boolean,
    onLiveClick: () -> Unit,
    onScheduleClick: () -> Unit
) {
    // The same padding and width apply to whichever card is shown.
    val modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp).fillMaxWidth()
    val live: UserPageLive? = info.live
    // Precedence: a current live wins over a schedule, and a schedule wins over the owner-only
    // empty card. A non-owner with neither sees nothing.
    if (live != null) {
        val kind = live.kind
        val liveTarget: LiveTarget = live.liveTarget
        val displayPoint = live.displayPoint
        val comments = live.comments
        val title = live.title
        LiveCard(
            LiveCardItem(kind, title, displayPoint, comments, liveTarget),
            modifier.clickableNoRipple { onLiveClick() }
        )
    } else if (info.liveSchedule != null) {
        val liveSchedule: UserPageLiveSchedule? = info.liveSchedule
        // Any user may see the schedule, but the click is forwarded only for the owner; for others
        // the tap does nothing.
        LiveScheduleCard(liveSchedule, modifier, isOwner, { if (isOwner) onScheduleClick() })
    } else if (isOwner) {
        // An owner with no live and no schedule still gets a schedule card with no data, wired
        // straight to onScheduleClick.
        LiveScheduleCard(null, modifier, true, onScheduleClick)
    }
}

@Composable
fun renderMentionList(
    modifier: Modifier = Modifier,
    keywords: List<String>?,
    members: List<GroupchatUser>,
    onMentionSelect: (String, Long, Boolean) -> Unit
) {
    // Sorting is recomputed only when the members list changes.
    val sortedMembers = remember(members) {
        // sortedWith is stable, so sorting by userId and then by name orders members by name, with
        // equal names ordered by userId. For example, two users named Ann with ids 9 and 4 end up
        // as 4, then 9.
        members.sortedWith(compareBy { it.userId }).sortedWith(compareBy { it.name })
    }
    val filteredMembers = ArrayList<GroupchatUser>()
    for (member in sortedMembers) {
        // An empty keyword list skips every member, so nothing is listed.
        if (keywords != null && keywords.isEmpty()) {
            continue
        }
        // A member is added at most once: at the first keyword contained in the name, ignoring
        // case, the inner loop breaks.
        for (keyword in keywords!!) {
            if (member.name.contains(keyword, true)) {
                filteredMembers.add(member)
                break
            }
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        // Tapping a name forwards the name, the userId and false to the selection callback.
        items(filteredMembers) { member ->
            Text(
                text = member.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onMentionSelect(member.name, member.userId, false) }
            )
        }
    }
}

@Composable
fun GroupchatScreen(
    viewModel: GroupchatSendViewModel,
    onNavigate: (Any?) -> Unit
) {
    val activity = LocalContext.current as? Activity
    val messages = viewModel.messages.collectAsLazyPagingItems()
    val deletedMessageIds = viewModel.deletedMessageIds.collectAsState()
    val uiState = viewModel.uiState.collectAsState()
    val groupchatInfo = viewModel.groupchatInfo.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val templateState = viewModel.templateState.collectAsState()
    val navigator = LocalScreenNavigator.current
    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes and
    // removed when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Every resume reloads the paged messages, so messages posted while the screen was
                // in the background appear.
                messages.refresh()
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Runs again whenever the refresh key or the paging load state changes, and asks for a refresh
    // only while a key is set and no refresh is in flight.
    LaunchedEffect(uiState.value.refreshKey, messages.loadState) {
        if (uiState.value.refreshKey != null && messages.loadState.refresh is LoadState.NotLoading) {
            messages.refresh()
        }
    }
    // Sends the loaded items (placeholders excluded) to the view model each time the paged
    // snapshot changes.
    LaunchedEffect(messages.itemSnapshotList) {
        viewModel.onMessagesUpdated(messages.itemSnapshotList.items)
    }
    // Callbacks read uiState.value when they are invoked, so they use the state current at the
    // time of the tap, not at composition.
    renderGroupchatContent(
        messages,
        deletedMessageIds.value,
        groupchatInfo.value,
        uiState.value,
        templateState.value,
        viewModel.mentionState,
        onBackClick = { navigator.back(activity) },
        onMenuClick = { navigator.openGroupchatMenu(activity, uiState.value) },
        onLiveClick = { navigator.openLive(viewModel.groupchatInfo.value) },
        onScheduleClick = { navigator.openLiveSchedule(context, groupchatInfo.value, uiState.value) },
        onSendClick = { viewModel.sendMessage(uiState.value) },
        onImageSelect = { uri -> viewModel.postImage(context, lifecycleOwner, uri) },
        onRetryClick = { messages.retry() },
        onTemplateSelect = { template -> viewModel.onTemplateSelect(template) },
        onMessageReport = { message -> viewModel.reportMessage(message) },
        onMessageDelete = { message -> viewModel.deleteMessage(message) },
        onJumpToLatest = { viewModel.jumpToLatest() },
        onMessageVisible = { message -> viewModel.onMessageVisible(message) }
    )
    // System back goes through the same navigator call as the header's back button.
    BackHandler { navigator.back(activity) }
    HandleNavigationEvents(viewModel.navigationEvents, onNavigate)
}

@Composable
fun renderGroupchatContent(
    messages: LazyPagingItems<GroupchatMessage>,
    deletedMessageIds: List<String>,
    info: GroupchatInfo,
    uiState: GroupChatUiState,
    templateState: GroupchatTemplateUiState?,
    mentionState: MentionState,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onLiveClick: () -> Unit,
    onScheduleClick: () -> Unit,
    onSendClick: () -> Unit,
    onImageSelect: (Uri) -> Unit,
    onRetryClick: () -> Unit,
    onTemplateSelect: (String) -> Unit,
    onMessageReport: (GroupchatMessage) -> Unit,
    onMessageDelete: (GroupchatMessage) -> Unit,
    onJumpToLatest: () -> Unit,
    onMessageVisible: (GroupchatMessage) -> Unit
) {
    val context = LocalContext.current
    val activity = LocalContext.current as? Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    val selfMentionStyle = SpanStyle(
        color = colorResource(2131099918),
        fontSize = with(LocalDensity.current) { 13.dp.toSp() },
        fontWeight = FontWeight.Normal,
        background = colorResource(2131099898)
    )
    val otherMentionStyle = SpanStyle(
        color = Color.White,
        fontSize = with(LocalDensity.current) { 13.dp.toSp() },
        fontWeight = FontWeight.Bold,
        background = colorResource(2131099899)
    )
    val mentions = mentionState.mentionList
    // The transformation is rebuilt only when the mention list changes. The user id and the two
    // styles it captures come from the composition that built it.
    val visualTransformation = remember(mentions) {
        MentionVisualTransformation(uiState.userId, mentionState.mentionList, selfMentionStyle, otherMentionStyle)
    }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val isKeyboardVisible = remember { mutableStateOf(false) }
    // Tracks keyboard visibility from the window's IME insets on every global layout.
    LaunchedEffect(Unit) {
        // Without an Activity window no listener is added, so isKeyboardVisible stays false and
        // the mention overlay below never shows.
        val rootView = activity?.window?.decorView ?: return@LaunchedEffect
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            // On a visible-to-hidden transition focus is cleared, so closing the keyboard also
            // takes focus off the input.
            if (isKeyboardVisible.value && !visible) {
                focusManager.clearFocus()
            }
            isKeyboardVisible.value = visible
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The coroutine suspends until the composable leaves composition. The finally block then
        // removes the listener so the view tree does not keep calling it.
        try {
            awaitCancellation()
        } finally {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    // Each time the mention list becomes visible, focus goes to the input field, which brings the
    // keyboard up and so meets the overlay's keyboard condition.
    LaunchedEffect(Unit) {
        snapshotFlow { mentionState.isMentionListVisible.value }.collect { visible ->
            if (visible) {
                focusRequester.requestFocus()
            }
        }
    }
    // Holds the message whose action dialog is shown; null means no dialog.
    val selectedMessage = remember { mutableStateOf<GroupchatMessage?>(null) }
    val copiedMessage = stringResource(2131952587)
    val clipboardManager = LocalClipboardManager.current
    // Tapping anywhere that does not handle the tap itself clears focus and so hides the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131100896), RectangleShape)
            .clickableNoRipple { focusManager.clearFocus() }
    ) {
        GroupchatHeader(
            title = uiState.title,
            modifier = Modifier.background(Color.White, RectangleShape).statusBarsPadding(),
            icon = painterResource(2131231994),
            onBackClick = onBackClick,
            onMenuClick = onMenuClick
        )
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Column {
                renderLiveCard(info, uiState.isOwner, onLiveClick, onScheduleClick)
                // Profile taps open the profile dialog for the tapped user id, and the message
                // callback sets selectedMessage to open the action dialog.
                GroupchatMessageList(
                    messages,
                    deletedMessageIds,
                    uiState,
                    Modifier.fillMaxSize().background(Color.White, RectangleShape),
                    onRetryClick,
                    { message: GroupchatMessage -> selectedMessage.value = message },
                    { userId: Long -> renderProfileDialog(lifecycleOwner, uiState, userId) },
                    { user: GroupchatUser ->
                        if (user.userId != uiState.userId) {
                            // Tapping your own user is ignored; for anyone else the mention is
                            // added and the input is focused so typing can continue.
                            mentionState.onMentionSelect(user.name, user.userId, false)
                            focusRequester.requestFocus()
                        }
                    },
                    onJumpToLatest,
                    onMessageVisible
                )
            }
            // The mention list overlays the bottom of the message area and needs both the
            // visibility flag and an open keyboard.
            if (mentionState.isMentionListVisible.value && isKeyboardVisible.value) {
                Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                    renderLoading()
                    renderMentionList(
                        keywords = mentionState.mentionKeywords.value,
                        members = mentionState.members.value,
                        onMentionSelect = mentionState::onMentionSelect
                    )
                }
            }
        }
        if (templateState != null) {
            // Templates are shown only while the input is empty, so they disappear as soon as the
            // user types.
            if (mentionState.textFieldValue.text.isEmpty()) {
                renderLoading()
                // For a muted user a template tap does nothing: the template is not applied and
                // focus is not moved.
                MessageTemplateList(templateState) { template: String ->
                    if (!uiState.isMuted) {
                        onTemplateSelect(template)
                        focusRequester.requestFocus()
                    }
                }
            }
        }
        renderLoading()
        val textFieldValue = mentionState.textFieldValue
        // Length each mention takes once the message is sent
        var serializedMentionLength = 0L
        // A plain-text mention counts as its name plus 2. Any other mention counts as the larger
        // of its userId digits plus 2 and its name length. For userId 12345 and name "Ann" that
        // gives max(7, 3) = 7.
        for (mention in mentionState.mentionList) {
            val count = mention.name.codePoints().count()
            serializedMentionLength += if (mention.isPlainText) {
                count + 2L
            } else {
                maxOf(mention.userId.toString().length + 2L, count)
            }
        }
        // Lengths are counted in code points, so an emoji made of a surrogate pair counts once.
        val textLength = mentionState.textFieldValue.text.codePoints().count()
        var mentionNameLength = 0L
        for (mention in mentionState.mentionList) {
            mentionNameLength += mention.name.codePoints().count()
        }
        // The displayed names are swapped for their sent lengths. For text "hi Ann" with the
        // mention above: 6 - 3 + 7 = 10, or 6 - 3 + 5 = 8 if the mention were plain text.
        val messageLength = textLength - mentionNameLength + serializedMentionLength
        // The current user's badge comes from the member list. If the user is not a member yet,
        // the rank is null and the default badge is shown.
        val selfUser = mentionState.members.value.firstOrNull { it.userId == uiState.userId }
        val superfanRank = selfUser?.superfanRank
        // The last argument handles a tap on the user's own badge by opening the profile dialog
        // for their own userId.
        renderMessageRow(
            textFieldValue,
            messageLength,
            visualTransformation,
            uiState,
            superfanRank,
            focusRequester,
            mentionState::onValueChange,
            onSendClick,
            onImageSelect,
            { renderProfileDialog(lifecycleOwner, uiState, uiState.userId) }
        )
    }
    val message = selectedMessage.value
    if (message != null) {
        // The dialog is shown only for NORMAL messages that are not among the locally deleted ids.
        // Otherwise the selection is dropped, so a message deleted while selected closes its
        // dialog.
        if (message.status == GroupchatMessage.Status.NORMAL && !deletedMessageIds.contains(message.messageId)) {
            MessageActionDialog(
                message,
                uiState,
                { selectedMessage.value = null },
                { text: String ->
                    clipboardManager.setText(AnnotatedString(text))
                    Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
                    selectedMessage.value = null
                },
                { reported: GroupchatMessage ->
                    selectedMessage.value = null
                    onMessageReport(reported)
                },
                { deleted: GroupchatMessage ->
                    selectedMessage.value = null
                    onMessageDelete(deleted)
                }
            )
        } else {
            // This writes state during composition, which causes one more pass in which message is
            // null.
            selectedMessage.value = null
        }
    }
}

/**
 * A plain function, not a composable, so composable lambdas and click handlers can call it. It
 * shows the dialog through DialogUtils with the given lifecycle owner and a fixed tag.
 */
fun renderProfileDialog(
    lifecycleOwner: LifecycleOwner,
    uiState: GroupChatUiState,
    userId: Long
) {
    val ownerId = uiState.ownerId
    val selfUserId = uiState.userId
    val isOwner = uiState.isOwner
    // Cases: the owner gets WithBlockOpenProfile with SHOW_ALL for anyone; a non-owner gets Normal
    // with SHOW_ALL on their own profile; a non-owner gets WithProfile with NOTHING on someone
    // else's profile.
    DialogUtils.show(
        lifecycleOwner,
        LiveProfileDialog.newInstance(
            ownerId,
            userId,
            if (isOwner) {
                ProfileDialogType.WithBlockOpenProfile
            } else if (selfUserId == userId) {
                ProfileDialogType.Normal
            } else {
                ProfileDialogType.WithProfile
            },
            null,
            false,
            if (!isOwner && selfUserId != userId) ProfileActionMode.NOTHING else ProfileActionMode.SHOW_ALL,
            false,
            false
        ),
        "LiveProfileDialog"
    )
}
