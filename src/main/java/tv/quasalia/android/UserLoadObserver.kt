package tv.quasalia.android

import androidx.lifecycle.Observer
import tv.quasalia.service.data.User
import unnamed.ActionLauncher

/**
 * Waits for the viewer that the gift tap requested (LiveViewerFlowCollector kind 1, when the page's
 * model held no viewer yet): once it is loaded, the observer goes and the page's gift sheet opens for
 * it, with [onClose] as what runs when the sheet goes.
 */
class UserLoadObserver(private val fragment: MoviePlayerFragment, private val onClose: ActionLauncher) : Observer<User?> {
    override fun onChanged(value: User?) {
        if (value == null) return
        fragment.viewModel.user.removeObserver(this)
        fragment.showGiftDialog(value, onClose)
    }
}
