/*
 * Adds dialog helpers as extensions: a guarded dismiss, label-and-action menus on AlertDialog or a
 * bottom-sheet host, navigation-bar setup, a lifecycle-checked show and a recursive dismiss.
 * Choosing a menu item runs its action, then closes the dialog.
 */
@file:JvmName("DialogUtilsKt")

package tv.quasalia.util

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tencent.qcloud.ugckit.R
import unnamed.BottomSheetDialogHost
import unnamed.LifecycleOwner
import unnamed.LifecycleState

/**
 * dismiss to exist dialog fragment
 */
fun DialogFragment.dismissSafely() {
    // A fragment that is leaving, detached or not added has no manager to dismiss through, so
    // nothing is done.
    if (isRemoving || isDetached || isAdded.not()) {
        return
    }
    // parentFragmentManager throws IllegalStateException when there is no manager; that case also
    // returns quietly.
    val fm = try {
        parentFragmentManager
    } catch (e: IllegalStateException) {
        return
    }
    fm.let {
        // After state is saved a normal dismiss would throw, so the state-losing variant is used.
        if (it.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }
}

fun Activity.showMenuDialog(vararg menuItems: Pair<String, () -> Unit>) {
    val items = menuItems.toList()
    AlertDialog.Builder(this)
            .setItems(items.map { it.first }.toTypedArray()) { dialog, i ->
                items[i].second()
                dialog.dismiss()
            }
            .show()
}

fun Activity.showBottomSheetMenuDialog(vararg menuItems: Pair<String, () -> Unit>?) {
    val view = layoutInflater.inflate(R.layout.float_bottom_sheet_dialog, null) as LinearLayout
    val dialog = BottomSheetDialogHost(this, 0)

    // Null entries are skipped, so callers can pass optional items inline.
    menuItems.filterNotNull().forEach { item ->
        val menuTextView = layoutInflater.inflate(R.layout.float_bottom_sheet_dialog_item, null, false) as TextView
        menuTextView.text = item.first
        menuTextView.setOnClickListener {
            item.second()
            dialog.dismiss()
        }
        view.addView(menuTextView)
    }
    dialog.setContentView(view)
    dialog.show()
}

fun DialogFragment.setupFullScreenDialogNavigationBar(navigationBarColor: Int) {
    dialog?.window?.let { window ->
        window.setupFullScreenNavigationBar(navigationBarColor)
    }
}

/**
 * it's the same as explicitly calling [DialogUtils.show]
 */
fun DialogFragment.show(owner: LifecycleOwner, tag: String) {
    val fm = owner.lifecycleFragmentManager
    if (fm != null && owner.lifecycle.currentState >= LifecycleState.STARTED) {
        if (fm.findFragmentByTag(tag) == null) {
            show(fm, tag)
        }
    }
}

fun FragmentManager.dismissAllDialogs() {
    fragments.forEach { fragment ->
        (fragment as? DialogFragment)?.dismiss()
        // Recurses into each child manager so nested dialogs close as well.
        fragment.childFragmentManager.dismissAllDialogs()
    }
}
