package tv.quasalia.util

import android.view.View

/** Written from its caller (MoviePublishActivity; in no file of the tree): a tap on each view runs its action. */
fun setClickListeners(vararg listeners: Pair<View, () -> Unit>) {
    listeners.forEach { (view, action) -> view.setOnClickListener { action() } }
}

/** The same with each action given as a Function0 of any result (LiveHeaderView's tap runners). */
@JvmName("setClickTargets")
fun setClickListeners(vararg targets: Pair<View, Any>) {
    targets.forEach { (view, action) -> view.setOnClickListener { (action as Function0<*>).invoke() } }
}
