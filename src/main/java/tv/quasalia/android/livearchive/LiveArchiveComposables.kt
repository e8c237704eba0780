package tv.quasalia.android.livearchive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import tv.quasalia.android.livearchive.list.LiveArchiveListItem
import tv.quasalia.service.ApiError
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.R
import tv.quasalia.service.data.livearchive.model.LiveArchive

/**
 * The my page's latest-live-archive section (UserPageLiveArchiveView calls it under the merged
 * name SharedComposeUtils.archiveStatusSection). Its layout is in no file of the tree: this is the
 * plainest working form of its call: the archive's title (tap: onClickArchive) and, on the user's
 * own page, "Watch" (tap: onClickMore, the archive list). Nothing shows without an archive.
 * inPromoter and onUpdate are taken as the call passes them; nothing in the tree says what they
 * change, so they change nothing here.
 */
object LiveArchiveComposables {
    @Composable
    fun archiveStatusSection(
        liveArchive: LiveArchive?,
        inPromoter: Boolean,
        isMyPage: Boolean,
        onClickArchive: (LiveArchive) -> Unit,
        onClickMore: () -> Unit,
        onUpdate: () -> Unit,
    ) {
        val archive = liveArchive ?: return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(archive.title, Modifier.fillMaxWidth().clickable { onClickArchive(archive) })
            if (isMyPage) {
                Row(Modifier.padding(top = 8.dp)) {
                    Text(stringResource(R.string.live_archive_option_watch), Modifier.clickable { onClickMore() })
                }
            }
        }
    }

    /**
     * LiveArchiveListActivity's screen (called under the merged name SharedComposeUtils.LiveArchiveList).
     * Its layout is in no file of the tree: the plainest working form of its call: a back row with the
     * title, then one row per archive (title and visibility; tap: onClickArchive with its position);
     * reaching the last row asks for the next page (onScrollBottom). A failed load shows the error
     * text in place of the rows to come. onClickPayment is taken as the call passes it: nothing in
     * the tree says which row or control opens it, so nothing calls it here.
     */
    @Composable
    fun LiveArchiveList(
        listItems: LazyPagingItems<LiveArchiveListItem>,
        loadError: ApiError?,
        loadState: LoadState,
        onClickBack: () -> Unit,
        onClickArchive: (LiveArchiveListItem, Int) -> Unit,
        onScrollBottom: () -> Unit,
        onClickPayment: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                "\u2190 " + stringResource(R.string.profile_tab_archive),
                Modifier.fillMaxWidth().clickable { onClickBack() }.padding(16.dp)
            )
            LazyColumn(Modifier.fillMaxWidth()) {
                items(listItems.itemCount) { index ->
                    val item = listItems[index] ?: return@items
                    val archive = item.liveArchive
                    if (index == listItems.itemCount - 1) {
                        LaunchedEffect(index) { onScrollBottom() }
                    }
                    Column(Modifier.fillMaxWidth().clickable { onClickArchive(item, index) }.padding(16.dp)) {
                        Text(archive.title)
                        Text(stringResource(archive.visibility.textResId))
                    }
                }
                if (loadError != null && loadState is LoadState.Error) {
                    item { Text(loadError.message ?: loadError.toString(), Modifier.padding(16.dp)) }
                }
            }
        }
    }
}
