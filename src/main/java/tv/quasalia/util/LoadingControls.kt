package tv.quasalia.util

import android.view.View

// A control that waits for its request (LiveProfileDialog's relation button): startLoading dims it
// and takes no taps until finishLoading. Their bodies are in no file of the tree: the plainest form.

fun View.startLoading() {
    isEnabled = false
    alpha = 0.5f
}

fun View.finishLoading() {
    isEnabled = true
    alpha = 1f
}
