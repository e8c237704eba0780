package tv.quasalia.util

import androidx.fragment.app.Fragment

/** Fragment.postWhenAlive in the form the event pages call it: the fragment and the action. */
fun postWhenAlive(fragment: Fragment, action: () -> Unit) = fragment.postWhenAlive { action() }
