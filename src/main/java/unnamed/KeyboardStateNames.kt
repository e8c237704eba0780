package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/*
 * The keyboard watch ActionDispatcher3 kind 3 registers on an activity's root view (a DisposableEffect): the
 * state follows whether the soft keyboard is open, and closing the keyboard clears the focus.
 */

/** Reads the keyboard as open while it covers more than 15% of the root view's height. */
class KeyboardLayoutListener(
    private val rootView: View,
    private val focus: FocusManager,
    private val state: MutableState<Any?>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.height
        val open = height - visible.bottom > height * 0.15f
        if (!open && state.value == true) focus.clearFocus()
        state.value = open
    }
}

/** Undoes a registration when its effect leaves: kind 6 takes the keyboard listener off the root view. */
class DisposableLambda(private val view: View, private val listener: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> view.viewTreeObserver.removeOnGlobalLayoutListener(listener as ViewTreeObserver.OnGlobalLayoutListener)
            else -> throw IllegalArgumentException("no disposal of kind $kind")
        }
    }
}

/** The effect's result when nothing was registered (kind 2: no root view to watch): nothing to undo. */
class SimpleLambda(@Suppress("unused") private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
