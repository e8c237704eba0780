/*
 * Shows or dismisses tagged dialog fragments only while the owner is at least STARTED and has a
 * fragment manager; otherwise each call does nothing. show skips a tag already present, so
 * repeated calls never stack duplicates, and dismiss ignores non-dialog fragments.
 */
package tv.quasalia.util

import androidx.fragment.app.DialogFragment
import unnamed.LifecycleOwner
import unnamed.LifecycleState

class DialogUtils {
  companion object {
    @JvmStatic
    fun dismiss(owner: LifecycleOwner, tag: String) {
      val fm = owner.lifecycleFragmentManager
      if (owner.lifecycle.currentState >= LifecycleState.STARTED) {
        if (fm != null) {
          (fm.findFragmentByTag(tag))
            ?.let { it as? DialogFragment }
            ?.dismiss()
        }
      }
    }

    @JvmStatic
    fun show(owner: LifecycleOwner, dialog: DialogFragment, tag: String) {
      val fm = owner.lifecycleFragmentManager
      if (owner.lifecycle.currentState >= LifecycleState.STARTED) {
        if (fm != null) {
          if (fm.findFragmentByTag(tag) == null) {
            dialog.show(fm, tag)
          }
        }
      }
    }
  }
}
