@file:JvmName("NoticeScreenNames")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.service.data.notice.NoticeInfo
import java.time.Duration

/*
 * The parts of the paged notices screen (NoticeScreens) that no file of the tree holds: its header bar, the
 * category list's header and chips, the empty-list bar, the retry view, the paged notice list and the refresh
 * box's body. Each is written from how NoticeScreens calls it; its drawn pieces are NoticeComposables'.
 */

/** The screen's title bar (NoticeScreens' HeaderBar.header, compiled form): EventFlowUtils' header bar. */
object HeaderBar {
    @JvmStatic
    fun header(
        title: String,
        modifier: Modifier,
        showBackButton: Boolean,
        showActionButton: Boolean,
        actionIcon: Painter?,
        color: Long,
        onBackClick: Function0<*>?,
        onActionClick: Function0<*>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposeCalls.call(composer, 0) {
            EventFlowUtils.ActionHeader(
                title, modifier, null, showBackButton, showActionButton, actionIcon,
                { onBackClick?.invoke() }, { onActionClick?.invoke() },
            )
        }
    }
}

/**
 * The bar an empty notice list shows (unless a load is pending): the empty message; a tap on it hands on to
 * [onClick] (NoticeScreens.NoticeDetail passes the page change with no notice: back to all notices). GUESS:
 * [isLatestEntry] (the list is loaded) picks "no new notices" over "no notices".
 */
object FooterComponents {
    @JvmStatic
    fun footerBar(changed: Int, composer: Composer, onClick: Function0<*>, modifier: Modifier, isLatestEntry: Boolean) {
        ComposeCalls.call(composer, 0) {
            Box(modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(24.dp), contentAlignment = Alignment.Center) {
                Text(if (isLatestEntry) "No new notices" else "No notices", fontSize = 14.sp)
            }
        }
    }
}

/** The notice category list's parts (NoticeScreens.NoticeCategoryList). */
object NoticeCategoryParts {
    /**
     * The list's header: its title, with a back button ([onBackClick]) below the top level ([categoryIndex]
     * is the shown level, 0 at the top).
     */
    @JvmStatic
    fun categoryHeader(categoryIndex: Int, changed: Int, composer: Composer, onBackClick: Function0<*>, modifier: Modifier?) {
        ComposeCalls.call(composer, 0) {
            EventFlowUtils.ActionHeader(
                "Notice categories", modifier ?: Modifier, null, categoryIndex > 0, false, null,
                { onBackClick.invoke() }, {},
            )
        }
    }

    /**
     * The categories under the header: the [path] to the [node] as a breadcrumb, then the [categories] as
     * chips with their unread counts ([counts] by category id; none shown for 0), the node itself left out
     * when it is on the path. A tap hands the category to [onSelect].
     */
    @JvmStatic
    fun noticeCategoryContent(
        node: NoticeCategoryNode?,
        categories: List<*>,
        path: List<*>,
        counts: Map<*, *>,
        onSelect: Function1<Any?, *>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val onPath = node != null && path.any { (it as NoticeCategoryNode).id == node.id }
        val visible = categories.map { it as NoticeCategoryNode }.filter { !onPath || it.id != node!!.id }
        ComposeCalls.call(composer, 0) {
            Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (path.isNotEmpty()) {
                    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        path.forEachIndexed { index, item ->
                            val category = item as NoticeCategoryNode
                            if (index > 0) Text(">", fontSize = 12.sp)
                            Text(
                                category.name, Modifier.clickable { onSelect.invoke(category) }, fontSize = 12.sp,
                                fontWeight = if (category.id == node?.id) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                }
                FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chips are ComposeContent's kind 4 (NoticeCategoryRows.row each).
                    ComposeContent(4, visible, counts, node, onSelect).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/**
 * The paged notices (NoticeScreens.NoticeFooter): NoticeComposables' cards in a list; a notice updated after
 * [startMillis] less [ignoreDuration] is highlighted; a user tap hands the user id to [onUserClick], a card tap
 * the notice to [onNoticeClick]; reaching the last loaded notice calls [onEndReached]; a running append shows a
 * spinner at the end.
 */
@Composable
fun pagedNotices(
    items: LazyPagingItems<*>,
    startMillis: Long,
    ignoreDuration: Duration,
    fontStyleRegular: Boolean,
    onUserClick: Function1<Any?, *>,
    onNoticeClick: Function1<Any?, *>,
    onEndReached: Function0<*>,
    modifier: Modifier,
    listState: LazyListState,
    insets: WindowInsets,
) {
    val count = items.itemCount
    LaunchedEffect(listState, count) {
        androidx.compose.runtime.snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last -> if (last != null && count > 0 && last >= count - 1) onEndReached.invoke() }
    }
    LazyColumn(modifier, state = listState, contentPadding = insets.asPaddingValues()) {
        items(count) { index ->
            val notice = items[index] as NoticeInfo.Notice?
            if (notice != null) {
                NoticeCard(
                    notice = notice,
                    clickable = NoticeItemState(notice, startMillis, ignoreDuration).isHighlighted,
                    fontStyleRegular = fontStyleRegular,
                    withLineRight = index == 0,
                    withLineLeft = index == count - 1,
                    onUserClick = { onUserClick.invoke(it) },
                    onCloseNoticeList = { onNoticeClick.invoke(it) },
                )
            }
        }
        if (items.loadState.append is LoadState.Loading) {
            item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}

/** A failed load's view (ComposeUtils3.retryContent): the message and a retry button, or a spinner while [loading]. */
@Composable
fun RetryContent(modifier: Modifier, onRetry: Function0<*>, loading: Boolean = false, compact: Boolean = false) {
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (!compact) Text("Could not load the notices.", fontSize = 14.sp)
        if (loading) CircularProgressIndicator() else TextButton(onClick = { onRetry.invoke() }) { Text("Retry") }
    }
}

/**
 * The refresh box's body of NoticeScreens.NoticeContent (compiled form (box scope, composer, changed)):
 * NoticeDetail over the paged list: the list once its refresh has ended ([isReady]), the empty bar held back
 * while a load is [pending], a notice's selection to [onSelectNotice] (null: all notices), the end of the list
 * to [onLoadMoreNotices], a user tap to [onUserClick] and a card tap to [onNoticeClick].
 */
class NoticeContentBody(
    private val loadState: NoticeLoadState,
    private val onRetry: Function0<*>,
    private val onSelectNotice: Function1<*, *>,
    private val isReady: Boolean,
    private val listState: LazyListState,
    private val items: LazyPagingItems<*>,
    private val duration: Duration,
    private val onLoadMoreNotices: Function0<*>,
    @Suppress("unused") private val onBackClick: Function0<*>,
    private val onUserClick: Function1<*, *>,
    private val onNoticeClick: Function1<*, *>,
    @Suppress("unused") private val refreshing: MutableState<Boolean>,
    private val pending: MutableState<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        NoticeScreens.NoticeDetail(
            pending.value, isReady, loadState.status == LoadState9.Loaded, listState, items, duration,
            onSelectNotice, onRetry, onLoadMoreNotices, onUserClick, onNoticeClick, Modifier.fillMaxSize(),
            WindowInsets(0, 0, 0, 0), composer, 0,
        )
    }
}
