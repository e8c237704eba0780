/*
 * Renders a paged group-chat message list in Jetpack Compose, choosing between an empty state, a
 * spinner, the message list and an error view from the paging load state and GroupChatUiState.
 * Each message is routed by kind: text and image messages become rows with an avatar, a name
 * label, a tailed bubble or a thumbnail, and a send time, while two system kinds become centred
 * grey boxes. Message text is split by MessageSegmentParser into segments, and each segment's type
 * selects a span style from segmentSpanStyle; URL segments are also made clickable. Callbacks pass
 * down unchanged from MessageListContent through GroupchatMessageItem and TextMessageRow to the
 * bubble, avatar and thumbnail gestures, so the caller owns every action.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.text.font.FontWeight

/**
 * 꼬리가 달린 말풍선 카드.
 *
 * @param modifier 말풍선 본체에 적용할 Modifier
 * @param tailAtStart true면 꼬리를 앞쪽에, false면 뒤쪽에 그린다
 * @param color 말풍선 배경색
 * @param content 말풍선 안에 표시할 콘텐츠 (Composable)
 */
@Composable
fun CardWithContentSlot(
    modifier: Modifier,
    tailAtStart: Boolean,
    color: Color,
    content: @Composable () -> Unit
) {
    // The tail is a sibling of the bubble box inside the Row, so the caller's modifier and any
    // gestures it carries cover only the bubble body, not the tail.
    Row {
        if (tailAtStart) {
            SmallIndicatorDot(atStart = true, color = color)
        }
        // The caller's modifier is applied first, then the 240 dp width cap and the 7 dp rounded
        // background, so content wider than the cap wraps inside it.
        Box(
            modifier = modifier
                .widthIn(max = 240.dp)
                .background(color, RoundedCornerShape(7.dp))
        ) {
            // 꼬리 쪽 윗모서리를 덮어 둥글지 않게 만든다
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(color, en9.g)
                    .align(if (tailAtStart) Alignment.TopStart else Alignment.TopEnd)
            )
            // Padding sits on an inner box rather than on the outer one so the corner-covering
            // square stays flush with the bubble's edge.
            Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp)) {
                content()
            }
        }
        if (!tailAtStart) {
            SmallIndicatorDot(atStart = false, color = color)
        }
    }
}

/**
 * 말풍선 옆에 그려지는 삼각형 꼬리.
 */
@Composable
fun SmallIndicatorDot(atStart: Boolean, color: Color) {
    // Draws a right triangle in a 9 by 10 dp canvas. With atStart the points are (width,0), (0,0)
    // and (width,height), so the vertical side lies on the right edge against the bubble and the
    // flat top lines up with the bubble's squared corner. The else branch mirrors this, putting
    // the vertical side on the left edge.
    Canvas(modifier = Modifier.size(9.dp, 10.dp)) {
        val path = Path().apply {
            if (atStart) {
                moveTo(size.width, 0f)
                lineTo(0f, 0f)
                lineTo(size.width, size.height)
            } else {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(0f, size.height)
            }
            close()
        }
        drawPath(path, color)
    }
}

/**
 * 메시지 목록 화면.
 * - 빈 상태 / 로딩 / 오류 표시
 * - 메시지 LazyColumn
 */
@Composable
fun MessageListContent(
    comments: LazyPagingItems<GroupchatMessage>,
    visibleComments: List<GroupchatMessage>,
    chatState: GroupChatUiState,
    modifier: Modifier,
    onClearError: () -> Unit,
    onToggleAnnouncement: (GroupchatMessage) -> Unit,
    onCancelAnnouncement: (GroupchatMessage) -> Unit,
    onClearAnnouncement: (GroupchatMessage) -> Unit,
    onLoadMore: () -> Unit,
    onMentionTapped: (String) -> Unit
) {
    // getsupe is the list state shared by the LazyColumn and by all three effects below.
    val getsupe = rememberLazyListState()
    // isScrollDown is true only while a refresh load is in flight, and it selects the spinner
    // branch.
    val isScrollDown = comments.loadState.refresh is LoadState.Loading
    val visc = comments.loadState.refresh as? LoadState.Error
    // isNews is true for a refresh error of any type except IgnoredLoadException, so an ignored
    // failure falls through to the list branch instead of the error view.
    val isNews = visc != null && visc.error !is IgnoredLoadException

    // Remembered per paging instance, so the append-error footer gets a stable lambda that retries
    // the failed load.
    val retryAppend = remember(comments) { { comments.retry() } }
    // clearFocus holds whether the list shows index 0 first and has at least one item; the
    // scroll-to-bottom effect reads it.
    val clearFocus = remember { mutableStateOf(false) }

    // Keyed only on the list state, so this collector lives for the whole composition. It updates
    // clearFocus whenever the first visible index or the item count changes; snapshotFlow emits
    // only when the Boolean actually changes.
    LaunchedEffect(getsupe) {
        snapshotFlow { getsupe.firstVisibleItemIndex == 0 && comments.itemCount > 0 }
            .collect { clearFocus.value = it }
    }

    // Runs on first composition and each time latestMessageId changes, jumping to index 0 without
    // animation; with zero items the scroll is skipped.
    LaunchedEffect(chatState.latestMessageId) {
        if (comments.itemCount > 0) {
            getsupe.scrollToItem(0)
        }
    }

    // Restarts whenever the paging instance or either flag changes; a null flag counts as false
    // because both flags are compared with == true.
    LaunchedEffect(comments, chatState.shouldScrollToBottom, chatState.shouldRefresh) {
        if (chatState.shouldRefresh == true) {
            comments.refresh()
        }
        // The animated scroll and onLoadMore run only when the list is already at index 0, so a
        // list scrolled elsewhere is left where it is. onLoadMore runs only after the animation
        // ends, because animateScrollToItem suspends until it finishes.
        if (chatState.shouldScrollToBottom == true && clearFocus.value) {
            getsupe.animateScrollToItem(0)
            onLoadMore()
        }
    }

    // The 16 dp horizontal padding applies to every branch below, including the spinner and the
    // error view.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Branch order matters: chatState.isEmpty wins over loading and errors, the spinner wins
        // over errors, and the error view appears only when isNews or chatState.hasError is true.
        if (chatState.isEmpty) {
            EmptyStateMessage()
        } else if (isScrollDown) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(2131099941)
            )
        } else if (!isNews && !chatState.hasError) {
            // A successful load with zero paged items shows the empty state even when
            // visibleComments has entries.
            if (comments.itemCount == 0) {
                EmptyStateMessage()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = getsupe,
                    contentPadding = PaddingValues(vertical = 16.dp),
                    reverseLayout = false,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // visibleComments are emitted before the paged items, and reverseLayout is
                    // false, so they appear above the paged items.
                    items(visibleComments) { message ->
                        GroupchatMessageItem(
                            message = message,
                            chatState = chatState,
                            onToggleAnnouncement = onToggleAnnouncement,
                            onCancelAnnouncement = onCancelAnnouncement,
                            onClearAnnouncement = onClearAnnouncement,
                            onMentionTapped = onMentionTapped
                        )
                    }
                    // Reading comments[index] tells the paging library which item is on screen,
                    // which can trigger the next page load. A null slot, meaning a placeholder not
                    // yet loaded, renders nothing.
                    items(comments.itemCount) { index ->
                        val message = comments[index]
                        if (message != null) {
                            GroupchatMessageItem(
                                message = message,
                                chatState = chatState,
                                onToggleAnnouncement = onToggleAnnouncement,
                                onCancelAnnouncement = onCancelAnnouncement,
                                onClearAnnouncement = onClearAnnouncement,
                                onMentionTapped = onMentionTapped
                            )
                        }
                    }
                    // The footer follows the append state: a loading strip while the next page
                    // loads, a retry view on failure, and nothing when idle.
                    when (comments.loadState.append) {
                        is LoadState.Loading -> item { LoadingFooter() }
                        is LoadState.Error -> item {
                            ErrorRetryView(Modifier.fillMaxWidth(), retryAppend, false, false)
                        }
                        else -> Unit
                    }
                }
            }
        } else {
            // A refresh failure replaces the whole list with a centred retry view wired to
            // onClearError rather than to comments.retry().
            ErrorRetryView(Modifier.align(Alignment.Center), onClearError, false, false)
        }
    }
}

/**
 * 그룹 채팅 메시지 타입별 렌더링 함수
 */
@Composable
fun GroupchatMessageItem(
    message: GroupchatMessage,
    chatState: GroupChatUiState,
    onToggleAnnouncement: (GroupchatMessage) -> Unit,
    onCancelAnnouncement: (GroupchatMessage) -> Unit,
    onClearAnnouncement: (GroupchatMessage) -> Unit,
    onMentionTapped: (String) -> Unit
) {
    // TEXT and IMAGE share one row because MessageBody chooses between a thumbnail and a bubble
    // from chatMessage.image. Any kind not listed here renders nothing.
    when (message.kind) {
        GroupchatMessage.Kind.TEXT, GroupchatMessage.Kind.IMAGE -> {
            TextMessageRow(
                chatMessage = message,
                chatState = chatState,
                onToggleAnnouncement = onToggleAnnouncement,
                onCancelAnnouncement = onCancelAnnouncement,
                onClearAnnouncement = onClearAnnouncement,
                onMentionTapped = onMentionTapped
            )
        }
        GroupchatMessage.Kind.SYSTEM_JOIN_GROUP,
        GroupchatMessage.Kind.SYSTEM_LIVE_SCHEDULE -> {
            SystemMessageRow(message)
        }
        else -> Unit
    }
}

/**
 * 날짜 구분선 표시 Composable
 * 오늘 / 어제 / 그 외 날짜로 나누어 표시한다.
 */
@Composable
fun DateSeparator(
    createdMillis: Long,
    modifier: Modifier
) {
    // calendar holds the message time, while today and yesterday hold local midnights in the
    // default time zone.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = createdMillis

    // 오늘 날짜 (시간 부분을 0으로 설정)
    val today = Calendar.getInstance()
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    today.set(Calendar.MILLISECOND, 0)

    // 어제 날짜
    val yesterday = today.clone() as Calendar
    // clone leaves today untouched, and add(DATE, -1) rolls across month and year boundaries; on
    // March 1, yesterday becomes the last day of February.
    yesterday.add(Calendar.DATE, -1)

    // 오늘/어제/날짜별 표시 결정
    val dateText = when {
        // Example: a message at 09:00 today is after today's midnight, so the first string is
        // shown, and any future timestamp lands here too. A message at 23:00 yesterday fails this
        // test but passes the next, giving the second string. A time exactly at midnight gives
        // zero and falls through, because the test is strictly greater than zero. Older times use
        // the "M/d (E)" pattern, for example 3/5 followed by the short weekday name.
        calendar.timeInMillis - today.timeInMillis > 0 -> stringResource(2131953844)
        calendar.timeInMillis - yesterday.timeInMillis > 0 -> stringResource(2131954271)
        else -> SimpleDateFormat("M/d (E)", Locale.getDefault()).format(calendar.time)
    }

    // Sizes are given in dp and converted to sp, so the rendered text size stays the same
    // regardless of the user's font scale.
    Text(
        text = dateText,
        modifier = modifier
            .background(colorResource(R.color.systemBackground), RoundedCornerShape(7.dp))
            .padding(horizontal = 13.5.dp, vertical = 5.dp),
        color = colorResource(R.color.labelTertiaryColor),
        fontSize = with(LocalDensity.current) { 10.dp.toSp() },
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )
}

/**
 * 이미지 썸네일 표시 Composable
 * 탭하면 이미지 뷰어를 열고, 길게 누르면 콜백을 호출한다.
 */
@Composable
fun ImageThumbnail(
    chatMessage: GroupchatMessage,
    groupName: String,
    onClearAnnouncement: () -> Unit
) {
    // Without an image the function returns before composing anything, so it takes no space in the
    // row.
    val image = chatMessage.image ?: return
    val context = LocalContext.current
    val imageViewer = LocalImageViewer.current

    // Only the thumbnail URL is loaded here; the whole image object goes to the viewer on tap.
    val url = image.thumbnailUrl

    // The same placeholder drawable is shown while loading and when loading fails; the image is a
    // 225 dp square clipped to 7 dp corners.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .size(225.dp)
            .clip(RoundedCornerShape(7.dp))
            .pointerInput(context, imageViewer, image, groupName, onClearAnnouncement) {
                // The gesture detector restarts whenever the context, viewer, image, group name or
                // callback changes, so it always acts on the current message.
                detectTapGestures(
                    onTap = {
                        imageViewer.open(context, image, groupName)
                    },
                    onLongPress = {
                        onClearAnnouncement()
                    }
                )
            },
        placeholder = painterResource(id = R.drawable.ic_placeholder),
        error = painterResource(id = R.drawable.ic_placeholder)
    )
}

/**
 * TEXT, IMAGE 타입 메시지를 렌더링하는 Composable
 * - 아바타와 유저명 (본인 메시지가 아닌 경우)
 * - 메시지 본문
 */
@Composable
fun TextMessageRow(
    chatMessage: GroupchatMessage,
    chatState: GroupChatUiState,
    onToggleAnnouncement: (GroupchatMessage) -> Unit,
    onCancelAnnouncement: (GroupchatMessage) -> Unit,
    onClearAnnouncement: (GroupchatMessage) -> Unit,
    onMentionTapped: (String) -> Unit
) {
    // Ownership is a plain userId comparison with chatState.myUserId. The same test is repeated in
    // MessageBody and MessageWithMentions, which keeps the avatar, the name, the row direction,
    // the tail side and the bubble colour in agreement.
    val isOwnMessage = chatMessage.user.userId == chatState.myUserId

    Row {
        // 본인 메시지가 아닌 경우 아바타 표시
        if (!isOwnMessage) {
            // Tapping the avatar or the name label calls onCancelAnnouncement with this message,
            // with no ripple.
            UserAvatar(
                user = chatMessage.user,
                modifier = Modifier.clickableNoRipple { onCancelAnnouncement(chatMessage) }
            )
            Spacer(modifier = Modifier.width(5.dp))
        }

        Column {
            // 본인 메시지가 아닌 경우 이름 표시
            if (!isOwnMessage) {
                UserNameLabel(
                    user = chatMessage.user,
                    modifier = Modifier
                        .padding(horizontal = 9.dp)
                        .clickableNoRipple { onCancelAnnouncement(chatMessage) }
                )
                Spacer(modifier = Modifier.height(2.dp))
            }

            // The mapping into MessageBody is as follows: formattedTime receives the group name
            // used by the image viewer, a tap calls onToggleAnnouncement, a long press calls
            // onClearAnnouncement, and a link tap calls onMentionTapped with the link text.
            MessageBody(
                chatMessage = chatMessage,
                currentUserId = chatState.myUserId,
                formattedTime = chatState.groupName,
                onFailureToPlay = { onToggleAnnouncement(chatMessage) },
                formatter = { onClearAnnouncement(chatMessage) },
                onFailureToSend = onMentionTapped
            )
        }
    }
}

/**
 * SYSTEM 메시지 표시 Composable
 * - 배경색이 있는 메시지 박스
 * - 시간 표시
 * - 메시지 내용
 */
@Composable
fun SystemMessageRow(
    chatMessage: GroupchatMessage
) {
    // Time and content are stacked and centred in a rounded grey box and share one colour and
    // size. createdMillis is passed as a Long, which SimpleDateFormat.format treats as epoch
    // milliseconds and renders in 24-hour HH:mm.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.fillLightGrayColor), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 시간 표시
        Text(
            text = SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(chatMessage.createdMillis),
            color = colorResource(R.color.groupchatSystemMessageTextColor),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
            fontWeight = FontWeight.Light
        )

        // 메시지 내용
        Text(
            text = chatMessage.content,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.groupchatSystemMessageTextColor),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
            fontWeight = FontWeight.Light
        )
    }
}

/**
 * 메시지 본문과 보낸 시간을 한 줄에 표시한다.
 * 본인 메시지는 역순으로 배치된다.
 */
@Composable
fun MessageBody(
    chatMessage: GroupchatMessage,
    currentUserId: Long,
    formattedTime: String,
    modifier: Modifier = Modifier,
    onFailureToPlay: () -> Unit,
    formatter: () -> Unit,
    onFailureToSend: (String) -> Unit
) {
    val isOwnMessage = chatMessage.user.userId == currentUserId
    // Formats only hours and minutes in 24-hour form, for example 14:05.
    val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

    // reverseLayout flips both item order and alignment. For the user's own messages the bubble
    // sits at the far end with the time before it; for others the bubble is at the start with the
    // time after it. Bottom alignment lines the time up with the bubble's lower edge.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        reverseLayout = isOwnMessage,
        verticalAlignment = Alignment.Bottom
    ) {
        item {
            // Any message with an image shows the thumbnail instead of text, even when its content
            // is non-empty. A long press on either the thumbnail or the bubble calls the same
            // formatter callback.
            if (chatMessage.image != null) {
                ImageThumbnail(
                    chatMessage = chatMessage,
                    groupName = formattedTime,
                    onClearAnnouncement = formatter
                )
            } else {
                MessageWithMentions(
                    message = chatMessage,
                    currentUserId = currentUserId,
                    onClick = onFailureToPlay,
                    onLongClick = formatter,
                    onLinkClick = onFailureToSend
                )
            }
        }
        item {
            Text(
                text = timeFormatter.format(chatMessage.createdMillis),
                modifier = Modifier.padding(horizontal = 4.dp),
                fontSize = 10.sp,
                color = Color.Gray,
                maxLines = 1
            )
        }
    }
}

/**
 * 멘션과 링크를 강조한 메시지 말풍선.
 */
@Composable
fun MessageWithMentions(
    message: GroupchatMessage,
    currentUserId: Long,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    val isOwnMessage = message.user.userId == currentUserId

    val annotatedText = buildAnnotatedString {
        // Deleted messages skip parsing entirely and show a fixed string resource instead of the
        // content.
        if (message.status != GroupchatMessage.Status.DELETED) {
            // The parser receives the raw content, the message's mention data, the current user id
            // and the withdrawn-user label, and the segment types it returns drive the styling
            // below.
            val segments = MessageSegmentParser.parse(
                message.content,
                message.mention,
                currentUserId,
                stringResource(R.string.livearchive_comment_user_withdrawal)
            )
            // Segments are appended in the order returned, each keeping its own text. Non-URL
            // types get a styled span with no click handling.
            for (segment in segments) {
                val type = segment.type
                val segmentText = segment.text
                when (type) {
                    // URL segments become clickable link annotations tagged "LIVE_ARCHIVE_URL",
                    // whose listener passes the segment's own text to onLinkClick. The style is
                    // applied through TextLinkStyles so it shows on the link span.
                    MessageSegmentType.URL -> {
                        withLink(
                            LinkAnnotation.Clickable(
                                "LIVE_ARCHIVE_URL",
                                TextLinkStyles(style = segmentSpanStyle(type)),
                                linkInteractionListener = { onLinkClick(segmentText) }
                            )
                        ) {
                            append(segmentText)
                        }
                    }
                    else -> append(AnnotatedString(segmentText, spanStyle = segmentSpanStyle(type)))
                }
            }
        } else {
            // 삭제된 메시지 안내 문구
            append(stringResource(2131952542))
        }
    }

    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Bubble colour is checked in order: own message first, then a sender with the OWNER role,
    // then everyone else. An owner viewing their own messages therefore gets the own-message
    // colour.
    val bubbleColor = colorResource(
        if (isOwnMessage) {
            2131099902
        } else if (message.user.role == GroupchatUser.Role.OWNER) {
            2131099900
        } else {
            2131100893
        }
    )

    // Tap and long press are detected on the bubble body through the card's modifier, and the
    // detector restarts when either callback instance changes. Other users' bubbles put the tail
    // on the start side, next to the avatar.
    CardWithContentSlot(
        modifier = Modifier.pointerInput(onClick, onLongClick) {
            detectTapGestures(
                onLongPress = { onLongClick() },
                onTap = { onClick() }
            )
        },
        tailAtStart = !isOwnMessage,
        color = bubbleColor
    ) {
        // Each layout pass stores its latest result into textLayoutResult.
        Text(
            text = annotatedText,
            onTextLayout = { textLayoutResult.value = it }
        )
    }
}

/**
 * "이전 내용 불러오는 중" 텍스트를 표시하는 로딩 인디케이터
 */
@Composable
fun LoadingFooter() {
    // Draws a full-width, 20 dp high rounded strip, using the same background and text colours as
    // DateSeparator.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(colorResource(R.color.systemBackground), RoundedCornerShape(7.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.groupchat_loading_history),
            color = colorResource(R.color.labelTertiaryColor),
            fontSize = with(LocalDensity.current) { 10.dp.toSp() },
            fontWeight = FontWeight.Light
        )
    }
}

/**
 * 메시지가 없을 때 표시되는 빈 상태 메시지
 * - 중앙 아이콘
 * - 두 줄의 텍스트 설명
 */
@Composable
fun EmptyStateMessage() {
    // Fills the space it is given and centres an icon above two lines of text. It is shown both
    // when chatState.isEmpty is set and when a loaded list has zero items.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 아이콘
        Image(
            painter = painterResource(id = R.drawable.ic_image_error_circle_fill),
            contentDescription = null
        )

        // 첫 번째 줄 텍스트
        Text(
            text = stringResource(R.string.groupchat_empty_list_first_line),
            modifier = Modifier.padding(top = 20.dp),
            color = colorResource(R.color.labelSecondaryColor),
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.SemiBold
        )

        // 두 번째 줄 텍스트
        Text(
            text = stringResource(R.string.groupchat_empty_list_second_line),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.labelSecondaryColor),
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
            lineHeight = with(LocalDensity.current) { 17.dp.toSp() }
        )
    }
}

/**
 * 사용자 이름을 표시하는 Row
 * - 오너가 아니면 슈퍼팬 랭크 배지 표시
 * - 탈퇴한 사용자는 대체 문구 표시
 */
@Composable
fun UserNameLabel(
    user: GroupchatUser,
    modifier: Modifier
) {
    // Owner status changes the name colour and hides the superfan badge.
    val isOwner = user.role == GroupchatUser.Role.OWNER
    val textColor = colorResource(
        when {
            isOwner -> R.color.groupchatChannelHeaderViewCountTextColor
            else -> R.color.labelPrimaryColor
        }
    )

    // A withdrawn user shows the withdrawal label in place of the name, whatever name holds.
    val displayName = when {
        user.isWithdrawn -> stringResource(R.string.livearchive_comment_user_withdrawal)
        else -> user.name
    }

    // The name is kept to one line with an ellipsis. LineHeightStyle trims both ends, so the 17 dp
    // line height adds no space above the first line or below the last.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 슈퍼팬 랭크 배지 표시
        user.superfanRank?.let { superfanRank ->
            if (!isOwner) {
                // The badge appears only when superfanRank is non-null and the user is not the
                // owner.
                SuperfanRankBadge(superfanRank, Modifier.padding(end = 5.dp))
            }
        }

        // 사용자 이름 (한 줄, 넘치면 말줄임)
        Text(
            text = displayName,
            color = textColor,
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Light,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                textAlign = TextAlign.Start,
                lineHeight = with(LocalDensity.current) { 17.dp.toSp() },
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            )
        )
    }
}

/**
 * 사용자 아바타를 표시하는 Composable
 * 매니저인 경우 우하단에 아이콘을 겹쳐 표시한다.
 */
@Composable
fun UserAvatar(
    user: GroupchatUser,
    modifier: Modifier
) {
    // Modifier order on the image matters: size 42 dp, then a border drawn on the outer circle,
    // then 2 dp padding, then the clip. The photo therefore sits inside the ring without covering
    // it.
    Box(modifier = modifier) {
        // 프로필 이미지
        AsyncImage(
            model = user.profileImageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(42.dp)
                .border(2.dp, colorResource(R.color.fillDarkGrayColor), CircleShape)
                .padding(2.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_user_placeholder),
            error = painterResource(id = R.drawable.ic_user_placeholder)
        )

        // 매니저 아이콘
        if (user.role == GroupchatUser.Role.MANAGER) {
            // Only the MANAGER role gets the 12 by 14 dp icon overlapped at the bottom-end corner;
            // other roles show the photo alone.
            Image(
                painter = painterResource(id = R.drawable.ic_channel_user_manager),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(12.dp, 14.dp)
            )
        }
    }
}

/**
 * 메시지 구간 종류에 맞는 강조 스타일.
 */
@Composable
fun segmentSpanStyle(type: MessageSegmentType): SpanStyle =
    when (type) {
        // Mentions of the current user get their own text and background colours at light weight.
        MessageSegmentType.MENTION_ME -> SpanStyle(
            color = colorResource(2131099918),
            fontWeight = FontWeight.Light,
            background = colorResource(2131099898)
        )
        // Mentions of other users and mentions of everyone share one style: black semibold text on
        // a tinted background.
        MessageSegmentType.MENTION, MessageSegmentType.MENTION_ALL -> SpanStyle(
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            background = colorResource(2131099899)
        )
        // URLs take the theme's primary colour with an underline. Any other segment type gets an
        // empty SpanStyle and keeps the Text defaults.
        MessageSegmentType.URL -> SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )
        else -> SpanStyle()
    }
