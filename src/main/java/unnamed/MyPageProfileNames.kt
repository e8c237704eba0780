package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.LevelDetailActivity
import tv.quasalia.android.RankingActivity
import tv.quasalia.android.RecordListActivity
import tv.quasalia.android.createIntent
import tv.quasalia.android.MyFollowsActivity
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.SettingActivity
import tv.quasalia.android.SettingAccountDeleteActivity
import tv.quasalia.android.UserPageFragment
import tv.quasalia.android.mypage.navigateToEventDetail
import tv.quasalia.service.data.ProfileImageEditResult
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.util.showSuccessToast

// MyPageProfileFragment's names (the my page's profile section): the fragment is another version
// than the tree's MyPageViewModel, and none of these is in another file. Written from the fragment's
// calls in their plainest working form; GUESS marks a reading of the caller's shape alone.

/** The page's event state as the profile section reads it: whether an event is in progress. */
data class EventPageState(val eventProgress: Boolean)

/** The user's title (its web page and its type); the page in this tree carries none. */
data class ProfileTitle(val titleWebViewLink: String?, val typeValue: String)

/**
 * What the profile section asks its host to open: MyPageViewModel's events (eventFlow), which the
 * host (UserPageFragment, the parent whose view model the section shares) carries out.
 */
class ProfileNavigation(@JvmField val target: Target) : MyPageViewModel.Event() {
    enum class Target { EDIT_PROFILE, SHARE, FOLLOW, SETTINGS, BANNER, EVENT_PAGE, STATUS, DETAIL, LOGOUT, STREAMER_RANK, TITLE_SETTINGS }
}

private fun MyPageViewModel.navigate(target: ProfileNavigation.Target) {
    @Suppress("UNCHECKED_CAST")
    val queue = events as kotlinx.coroutines.channels.Channel<Any?>
    viewModelScope.launch { queue.send(ProfileNavigation(target)) }
}

/** The page holds no title in this tree (MyPage has no such field): none (GUESS). */
fun MyPageViewModel.getProfileTitle(): ProfileTitle? = null

/** Whether the page's title is valid, for each page. */
fun MyPageViewModel.titleFlow(): Flow<Boolean> = myPageFlow.map { getProfileTitle() != null }

fun MyPageViewModel.showTitleSettings(isUserTitle: Boolean) = navigate(ProfileNavigation.Target.TITLE_SETTINGS)

/** The page's streamer rank, once a page with one has loaded. */
val MyPageViewModel.streamerRankFlow: Flow<StreamerRankStatus>
    get() = myPageFlow.mapNotNull { it.streamerRankStatus }

fun MyPageViewModel.getStreamerRank() = navigate(ProfileNavigation.Target.STREAMER_RANK)

/**
 * The participated events' state for each new state (ParticipatedEventView.setUiState reads its
 * current value and does not subscribe).
 */
@Suppress("UNCHECKED_CAST")
fun MyPageViewModel.eventFlow(): Flow<StateFlow<ProfileEventState>> {
    val state = participatedEventState as StateFlow<ProfileEventState>
    return state.map { state }
}

/** The profile's state, for each new one (GUESS: the status the user block redraws for). */
@Suppress("UNCHECKED_CAST")
fun MyPageViewModel.statusFlow(): Flow<MyPageProfileUiState> = profileUiState as StateFlow<MyPageProfileUiState>

/** Loads the page again (the same load as the page's pull-to-refresh). */
fun MyPageViewModel.refreshProfile() = refresh()

/** Keeps eventPageFlow at each page's event state (GUESS: in progress = the page's scoring events are available). */
suspend fun MyPageViewModel.updateEventPage() {
    myPageFlow.collect { eventPageFlow.value = EventPageState(it.eventsAvailable) }
}

fun MyPageViewModel.editProfile() = navigate(ProfileNavigation.Target.EDIT_PROFILE)
fun MyPageViewModel.viewShare() = navigate(ProfileNavigation.Target.SHARE)
fun MyPageViewModel.viewBanner() = navigate(ProfileNavigation.Target.BANNER)
fun MyPageViewModel.viewFollow() = navigate(ProfileNavigation.Target.FOLLOW)
fun MyPageViewModel.logout() = navigate(ProfileNavigation.Target.LOGOUT)
fun MyPageViewModel.viewSettings() = navigate(ProfileNavigation.Target.SETTINGS)
fun MyPageViewModel.viewStatus() = navigate(ProfileNavigation.Target.STATUS)
fun MyPageViewModel.viewDetail() = navigate(ProfileNavigation.Target.DETAIL)
fun MyPageViewModel.viewEventPage() = navigate(ProfileNavigation.Target.EVENT_PAGE)

/** The help page (MyPageClickListener kind 5's address). */
fun MyPageViewModel.supportUrl(): String = "https://app.example/p/qjtg97sp"

/** The rank state's status under the fragment's name. */
val UserPageStreamerRankUiState.status: StreamerRankStatus get() = streamerRankStatus

/**
 * JOIN: the profile banner (the cover image) changes when the hub hands on a profile image edit
 * result (the other version's profile fragment observed profileImageEditResult for it).
 */
val EntranceActivity.EntranceViewModel.isProfileBannerExpired: LiveData<ProfileImageEditResult>
    get() = profileImageEditResult

/**
 * UserPageFragment's part of the profile section's navigation: its launchers for the profile edit,
 * follow and setting screens, the
 * profile URL copy (MyPageClickListener kind 3's body), the hub's cover image picker and the joined
 * events; the level, status and streamer rank rows open what the old my page's handlers open; the
 * logout signs the user out. The title settings target has no screen or body in the tree: nothing opens for it yet.
 */
fun UserPageFragment.openProfileTarget(event: ProfileNavigation) {
    val context = context ?: return
    val user = AuthTokenStore.current(context)?.user
    when (event.target) {
        // The editor shows and sends the user's profile fields: the page's user has them.
        ProfileNavigation.Target.EDIT_PROFILE -> profileEditLauncher.launch(
            Intent(context, ProfileEditActivity::class.java).putExtra("user", liveArchiveViewModel.host.pageUser ?: user))
        ProfileNavigation.Target.FOLLOW -> followLauncher.launch(
            Intent(context, MyFollowsActivity::class.java).putExtra("user", user))
        ProfileNavigation.Target.SETTINGS -> settingLauncher.launch(
            Intent(context, SettingActivity::class.java))
        ProfileNavigation.Target.SHARE -> {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            val url = "https://app.example/u/" + liveArchiveViewModel.myPageFlow.value.userId
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url))
            showSuccessToast(context, getString(R.string.clipboard_success_url).format(url))
        }
        ProfileNavigation.Target.BANNER -> (activity as? EntranceActivity)?.openCoverImagePicker()
        ProfileNavigation.Target.EVENT_PAGE -> navigateToEventDetail(context)
        // The old my page's (MypageActivity, another version) handlers for these rows: the level
        // row opens the level detail (onClickLevel), the status row the live records
        // (onClickRecords), the streamer rank the streamers' ranking (onClickStreamerRanking).
        ProfileNavigation.Target.DETAIL -> (liveArchiveViewModel.host.pageUser ?: user)?.let {
            startActivity(LevelDetailActivity.createIntent(context, it))
        }
        ProfileNavigation.Target.STATUS -> (liveArchiveViewModel.host.pageUser ?: user)?.let {
            startActivity(RecordListActivity.createIntent(context, it))
        }
        ProfileNavigation.Target.STREAMER_RANK ->
            startActivity(RankingActivity.newIntent(context, RankingActivity.Page.LiveStreamer))
        // Signs the user out on this device (the account deletion's local logout); the hub then sends them to sign-up.
        ProfileNavigation.Target.LOGOUT -> (activity as? EntranceActivity)?.let {
            SettingAccountDeleteActivity.logout(it)
            it.openSignup()
        }
        else -> Unit
    }
}
