/*
 * Shows a dialog fragment under a fixed tag, but only when the manager holds no fragment with that
 * tag yet.
 */
package tv.quasalia.widget

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class DialogShowAction(private val tag: String) : (DialogFragment, FragmentManager) -> Unit {
    override fun invoke(p1: DialogFragment, p2: FragmentManager) = showDialogOnce(p1, p2)

    private fun showDialogOnce(dialog: DialogFragment, manager: FragmentManager) {
        // Skipping when the tag is already present keeps repeated calls from stacking duplicate
        // dialogs.
        if (manager.findFragmentByTag(tag) == null) {
            try {
                dialog.show(manager, tag)
            } catch (e: IllegalStateException) {
                timber.log.Timber.e(e, null)
            }
        }
    }
}
