/*
 * Renders a scrolling list of notices as Compose UI. NoticeList builds one NoticeCard per notice,
 * each card wraps a NoticeItem, and the item lays out avatars, a NoticeHeader, optional extra info
 * and a NoticeDates row ending in DateText. Whether a card is highlighted is worked out once per
 * list in NoticeList and passed down as the clickable flag. That flag sets the item's background
 * and whether the end time shows, and with fontStyleRegular it gates the NewBadge. Taps flow back
 * up through lambdas: user taps carry a String, and card taps carry the notice and then close the
 * list.
 */
@file:JvmName("NoticeComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tv.quasalia.service.data.notice.NoticeInfo
import tv.quasalia.util.compose.clickableNoRipple
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fixed 40 by 16 dp pill with a transparent fill, whose border and label use the same colour
 * resource.
 */
@Composable
fun NewBadge(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(40.dp, 16.dp)
            .background(Color.Transparent, CircleShape)
            .border(1.dp, colorResource(2131100524), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Converting 9.dp to sp through the current density divides out the font scale, so the
        // label stays 9 dp tall even when the system text size changes.
        Text(
            text = stringResource(2131952680),
            color = colorResource(2131100524),
            fontSize = with(LocalDensity.current) { 9.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun NoticeList(
    noticeState: NoticeState,
    updatedAt: Long,
    ignoreDuration: Duration,
    userClickable: Boolean,
    onNoticeClick: (String) -> Unit,
    onUserClick: (NoticeInfo.Notice) -> Unit,
    closeNoticeList: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues
) {
    // Maps each notice id to its NoticeItemState so cards can look up highlighting by id. It is
    // rebuilt only when updatedAt, the list or ignoreDuration change. If two notices share an id,
    // associateBy keeps the later one, and both cards then read that state.
    val filteredNotices = remember(updatedAt, noticeState.noticeInfo.noticeList, ignoreDuration) {
        noticeState.noticeInfo.noticeList.associateBy(
            keySelector = { it.getId() },
            valueTransform = { NoticeItemState(it, updatedAt, ignoreDuration) }
        )
    }

    // Runs again whenever the scrollToTop value changes, and jumps to the first row without
    // animation. An empty list is skipped because it has no item 0 to scroll to.
    LaunchedEffect(noticeState.listEvent.scrollToTop) {
        if (noticeState.noticeInfo.noticeList.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
        horizontalAlignment = Alignment.CenterHorizontally,
        overscrollEffect = null,
    ) {
        val notices = noticeState.noticeInfo.noticeList
        // Items carry no keys, so rows are tracked by position. Index 0 and lastIndex pick the
        // first and last cards; with a single notice both flags are true, so all four corners are
        // rounded and no divider is drawn.
        itemsIndexed(notices) { index, notice ->
            NoticeCard(
                notice = notice,
                clickable = filteredNotices[notice.getId()]?.isHighlighted == true,
                fontStyleRegular = userClickable,
                withLineRight = index == 0,
                withLineLeft = index == notices.lastIndex,
                onUserClick = onNoticeClick,
                onCloseNoticeList = { clicked ->
                    onUserClick(clicked)
                    closeNoticeList()
                },
            )
        }
    }
}

/**
 * Whole-row tap calls onCloseNoticeList, while the avatar list and the header get onUserClick for
 * their own String-based taps.
 */
@Composable
fun NoticeItem(
    notice: NoticeInfo.Notice,
    clickable: Boolean,
    fontStyleRegular: Boolean,
    onUserClick: (String) -> Unit,
    onCloseNoticeList: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = if (clickable) colorResource(2131100618) else Color.Transparent

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickableNoRipple(onClick = onCloseNoticeList)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        UserAvatarList(notice.getUsers(), Modifier.padding(vertical = 2.dp), onUserClick)

        // Weight 1f gives this column all width left after the avatars and the 8 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            NoticeHeader(
                text = notice.getNoticeText(),
                isUrgent = notice.getSeverity() == NoticeInfo.Notice.Severity.Urgent,
                users = notice.getUsers(),
                collapsedUserCount = notice.getCollapsedUserCount(),
                objectIcon = notice.getObjectIcon(),
                onUserClick = onUserClick
            )

            // Extra info is laid out only when the notice has it; a null value adds no row and no
            // 4 dp gap.
            notice.getExtraInfo()?.let { extraInfo ->
                ExtraInfo(extraInfo)
            }

            NoticeDates(
                updated = notice.getUpdated(),
                end = notice.getEnd(),
                isNew = notice.isNew(),
                clickable = clickable,
                fontStyleRegular = fontStyleRegular
            )
        }
    }
}

@Composable
fun NoticeCard(
    notice: NoticeInfo.Notice,
    clickable: Boolean,
    fontStyleRegular: Boolean,
    withLineRight: Boolean,
    withLineLeft: Boolean,
    onUserClick: (String) -> Unit,
    onCloseNoticeList: (NoticeInfo.Notice) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top corners of the first card and the bottom corners of the last card are rounded
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = if (withLineRight) 3.dp else 0.dp,
            topEnd = if (withLineRight) 3.dp else 0.dp,
            bottomEnd = if (withLineLeft) 3.dp else 0.dp,
            bottomStart = if (withLineLeft) 3.dp else 0.dp
        )
    ) {
        Column {
            NoticeItem(
                notice = notice,
                clickable = clickable,
                fontStyleRegular = fontStyleRegular,
                onUserClick = onUserClick,
                onCloseNoticeList = { onCloseNoticeList(notice) }
            )
            // The last card gets no divider, so the list does not end with a line under its
            // rounded bottom.
            if (!withLineLeft) {
                HorizontalDivider()
            }
        }
    }
}

/**
 * The message takes weight 1f so that an object icon, when present, keeps its full 50 dp at the
 * end of the row.
 */
@Composable
fun NoticeHeader(
    text: String,
    isUrgent: Boolean,
    users: List<NoticeInfo.Notice.User>,
    collapsedUserCount: Int?,
    objectIcon: String?,
    onUserClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NoticeMessage(text, isUrgent, users, collapsedUserCount, onUserClick, Modifier.weight(1f))

        // Both null and empty strings skip the icon.
        if (!objectIcon.isNullOrEmpty()) {
            MViewIcon(objectIcon, null, Modifier.size(50.dp))
        }
    }
}

@Composable
fun NoticeDates(
    updated: Long,
    end: Long?,
    isNew: Boolean,
    clickable: Boolean,
    fontStyleRegular: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end time appears only on highlighted notices; a null end is passed as 0L.
        if (clickable) {
            NoticeEndTime(end ?: 0L)
        }

        // The spacer pushes the badge and the date to the end of the row, whether or not the end
        // time is shown.
        Spacer(modifier = Modifier.weight(1f))

        // A new notice shows the badge only if it is highlighted or fontStyleRegular is true.
        if (isNew && (clickable || fontStyleRegular)) {
            NewBadge(Modifier.padding(end = 5.dp))
        }

        DateText(updated)
    }
}

/**
 * Formats the time in the device's default time zone and locale, and builds both calendars again
 * on every recomposition.
 */
@Composable
fun DateText(
    time: Long
) {
    val calendarNotice = Calendar.getInstance().apply {
        timeInMillis = time
    }
    val calendarNow = Calendar.getInstance()

    // Time of day for today's notices, month/day otherwise
    val format = if (calendarNow.get(Calendar.YEAR) == calendarNotice.get(Calendar.YEAR) &&
        calendarNow.get(Calendar.DAY_OF_YEAR) == calendarNotice.get(Calendar.DAY_OF_YEAR)) {
        "HH:mm"
    } else {
        "MM/dd"
    }

    // A new SimpleDateFormat is created on each call and is not shared, so its lack of thread
    // safety does not come into play.
    val dateString = SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
    Text(
        text = dateString,
        color = colorResource(2131100522),
        fontSize = with(LocalDensity.current) { 9.dp.toSp() },
        fontWeight = FontWeight.Bold
    )
}
