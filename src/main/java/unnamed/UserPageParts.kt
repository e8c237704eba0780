package unnamed

import androidx.lifecycle.ViewModel
import tv.quasalia.android.LiveArchiveRepository
import tv.quasalia.android.UserPageFragment
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity

// The my page tab's merged holders, which exist nowhere in the tree. Bodies marked GUESS are read
// from the callers' shapes only.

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
