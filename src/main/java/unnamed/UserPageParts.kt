package unnamed

import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tv.quasalia.android.LiveArchiveRepository
import tv.quasalia.android.UserPageFragment
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity

// The my page tab's merged holders, which exist nowhere in the tree. Bodies marked GUESS are read
// from the callers' shapes only.

/**
 * UserPageFragment's callbacks by kind: 0 pull-to-refresh, 5 the toolbar menu, 1-4/6/7 the results
 * of the coin, medal, follow, setting, profile-edit and movie-edit screens.
 */
class UserPageCallbacks(private val fragment: UserPageFragment, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {
        fragment.liveArchiveViewModel.refresh()
    }

    /** R.menu.user_page has no items in the tree: nothing to handle (GUESS). */
    override fun onMenuItemClick(item: MenuItem): Boolean = false

    /** GUESS: the screens these launchers open change what the page shows; an OK result reloads it. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.stopRefreshAndReload()
        }
    }
}

/** UserPageFragment's observers: 0 the hub's entrance event, 1 the hub's reload event, 2 a tap on the latest archive. */
class UserPageObservers(private val fragment: UserPageFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // GUESS (HomeFragment's entrance-event reset): the page loads again on its next resume.
            0 -> fragment.firstResume = true
            1 -> fragment.stopRefreshAndReload()
            // GUESS: the archive player (LiveArchivePlayerIntents, hub branch) at the start of the archive.
            else -> {
                val archive = value as tv.quasalia.service.data.livearchive.model.LiveArchive
                val userId = AuthTokenStore.current(fragment.requireContext())?.userId ?: 0L
                fragment.startActivity(LiveArchivePlayerIntents.createIntent(fragment.requireContext(), userId, archive.liveSessionId, 0L))
            }
        }
    }
}

/**
 * UserPageFragment's actions: 0 "more" on the latest archive (GUESS: the archive list).
 */
class UserPageActions(private val fragment: UserPageFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(android.content.Intent(fragment.requireContext(), LiveArchiveListActivity::class.java))
    }
}

/** The my page's live-archive side: the archive repository's events (a follow made from an archive). */
class UserPageLiveArchiveViewModel : ViewModel() {
    val liveArchiveEvents = LiveArchiveRepository.events
}
