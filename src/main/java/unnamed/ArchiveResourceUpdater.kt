package unnamed

import tv.quasalia.android.livearchive.player.LiveArchivePlayerViewModel
import tv.quasalia.util.GiftResourceManager

/**
 * The listener LiveArchivePlayerActivity hands to its view model's gift resource update
 * (archiveResource.updateResource). GUESS: its body is in no file of the tree and nothing in the
 * screen reads the update's outcome; the update itself (the gift images the archive's comments
 * show) is the work, so the outcome changes nothing here.
 */
class ArchiveResourceUpdater(val viewModel: LiveArchivePlayerViewModel) : GiftResourceManager.Listener {
    override fun onUpdateSuccess() {}

    override fun onUpdateError(error: ApiError?) {}

    override fun onNotEnoughStorage() {}
}
