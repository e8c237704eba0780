/*
 * Routes editor actions to the comment editor fragment. These actions are mode switches, a return
 * to text input, and opening the billing or charge flow. The binding and inflater are held but
 * only the fragment is used.
 */
package tv.quasalia.widget

import android.view.LayoutInflater
import unnamed.LiveCommentBarBinding as EditorBinding
import tv.quasalia.model.GiftHandler.EditorActionListener
import tv.quasalia.service.reward.ServiceSource
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive

class EditorModeListener(
    private val binding: EditorBinding,
    private val fragment: LiveCommentEditorFragment,
    private val inflater: LayoutInflater
) : EditorActionListener {
    override fun onModeSelected(mode: LiveCommentEditorFragment.Mode) {
        fragment.setMode(mode)
    }

    override fun onBackToEditText() {
        // The reset runs before the switch to text mode.
        fragment.resetEditor()
        fragment.setMode(LiveCommentEditorFragment.Mode.EditText)
    }

    override fun onBillingRequested() {
        val guest = fragment.guest
        // Without a guest no billing dialog is built, so the request is ignored.
        if (guest != null) {
            fragment.showDialog(DialogLauncher.newInstance(guest, ServiceSource.LIVE_BILLING), "BillingDialog")
        }
    }

    override fun onChargeRequested() {
        if (fragment.isAlive() && fragment.activity?.isActive() == true) {
            (fragment.activity!! as? DialogLauncher.LiveSourceListener)?.onSourceSelected(ServiceSource.LIVE)
        }
    }
}
