package tv.quasalia.android.livearchive

import androidx.compose.foundation.clickable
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
}
