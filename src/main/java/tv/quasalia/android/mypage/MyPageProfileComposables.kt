package tv.quasalia.android.mypage

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.quasalia.R
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

// MyPageProfileFragment's composables: in no file of the tree, written in their plainest working
// form from the fragment's calls.

/** The user's title: its link and its settings, shown only while the title is valid. */
@Composable
fun MyPageTitle(isValidTitle: Boolean, onTitleClick: () -> Unit, onSettingClick: () -> Unit) {
    if (!isValidTitle) return
    Row {
        TextButton(onClick = onTitleClick) { Text(stringResource(R.string.my_page_profile_title)) }
        TextButton(onClick = onSettingClick) { Text(stringResource(R.string.mypage_menu_settings)) }
    }
}

/** The profile's badge row: the event badge while an event is in progress. */
@Composable
fun UserPageStats(isProfileBadgeVisible: Boolean) {
    if (isProfileBadgeVisible) {
        Text(stringResource(R.string.my_page_profile_event_badge))
    }
}

/**
 * The user's streamer rank and stars; a tap asks for the rank (onStreamerRankClick). Nothing shows
 * for an unavailable or unknown rank (the placeholder before a page with a rank arrives).
 */
@Composable
fun StreamerRankNoticeScreen(status: StreamerRankStatus, onStreamerRankClick: () -> Unit) {
    if (!status.available || status.rank == StreamerRank.UNKNOWN) return
    TextButton(onClick = onStreamerRankClick) {
        Text(stringResource(R.string.my_page_profile_streamer_rank, status.rank.name, status.starCount))
    }
}

/** The section's header: back, and the event page while an event is in progress. */
@Composable
fun MyPageHeader(onBackButtonClick: () -> Unit, isEventProgress: Boolean, onEventButtonClick: () -> Unit) {
    Row {
        TextButton(onClick = onBackButtonClick) { Text(stringResource(R.string.my_page_profile_back)) }
        if (isEventProgress) {
            TextButton(onClick = onEventButtonClick) { Text(stringResource(R.string.my_page_profile_event)) }
        }
    }
}

/** The settings button's face (the fragment sets the ComposeView's click listener). */
@Composable
fun MyPageSettingsButton() {
    Text(stringResource(R.string.mypage_menu_settings))
}
