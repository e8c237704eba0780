@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import tv.quasalia.android.R
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.service.data.UserBadge

/*
 * Names ComposeSwitchLambda's kinds call whose bodies the build does not hold: the awarded events
 * list screen (NoticeUiKt.NoticeScreen's job; NoticeUiKt is not in the build yet), a user's badge
 * (kind 7) and the wrap-content alignment callback (the default kind, Alignment.align on a boxed
 * IntSize, which Java cannot unbox).
 */

/**
 * The awarded events list (NoticeUiKt.NoticeScreen's job): the title with the count, the events a page at
 * a time (a tap hands the event's id to [onItemClick]), a full-screen spinner on the first load, the
 * retry view on a failed load, pull to refresh ([onRefresh]).
 */
object AwardedEventListScreen {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NoticeScreen(count: Int, items: LazyPagingItems<*>, onItemClick: (Any?) -> Any?, onBack: () -> Any?, onRefresh: () -> Any?,
                     composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            var shown by remember { mutableStateOf(false) }
            val refresh = items.loadState.refresh
            if (refresh is LoadState.NotLoading && items.itemCount > 0) shown = true
            Column(Modifier.fillMaxSize().background(colorResource(R.color.background_light)).navigationBarsPadding()) {
                EventFlowUtils.ActionHeader(stringResource(R.string.notice_title_count_format, count),
                    Modifier.background(Color.White).statusBarsPadding(), null, true, false, null, onBack, {})
                when {
                    refresh is LoadState.Loading && !shown ->
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    refresh is LoadState.Error -> ErrorRetryView(Modifier.fillMaxSize(), { items.retry() }, false, false)
                    else -> PullToRefreshBox(refresh is LoadState.Loading, { onRefresh() }, Modifier.fillMaxSize()) {
                        LazyColumn(Modifier.fillMaxSize()) {
                            items(items.itemCount) { index ->
                                val event = items[index] as? AwardedEvent ?: return@items
                                Column(Modifier.fillMaxWidth().clickable { onItemClick(event.id) }.padding(12.dp)) {
                                    Text(event.title)
                                    Text("${event.rank} · ${event.score}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A user's badge: its image and its title (in the badge's title colour when it has one). */
object BadgeItems {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun badgeItem(badge: UserBadge, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(badge.imageUrl, badge.title, Modifier.size(20.dp))
                val color = badge.titleColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Unspecified
                Text(badge.title, Modifier.padding(start = 4.dp), color = color)
            }
        }
    }
}

/** The wrap-content alignment callback: where [alignment] puts a child of a boxed IntSize in a layout direction (a boxed IntOffset). */
object AlignmentCallbacks {
    @JvmStatic
    fun align(alignment: Alignment, size: Any, direction: Any): Any =
        alignment.align(IntSize.Zero, size as IntSize, direction as LayoutDirection)
}
