package tv.quasalia.util

import android.view.View

/** Written from its caller (MoviePublishActivity; in no file of the tree): a tap on each view runs its action. */
fun setClickListeners(vararg listeners: Pair<View, () -> Unit>) {
    listeners.forEach { (view, action) -> view.setOnClickListener { action() } }
}
