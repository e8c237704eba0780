/*
 * On an Enter key-down, clears the title's focus, which lets FocusHideKeyboardListener hide the
 * keyboard, and consumes the event; other actions, including a null event, return false for
 * default handling.
 */
package tv.quasalia.android

import android.view.KeyEvent
import android.widget.TextView

import java.io.Serializable

import unnamed.ActivityMoviePublishBinding

internal class EnterKeyListener(private val binding: ActivityMoviePublishBinding,
                                private val activity: MoviePublishActivity,
                                private val mode: Serializable)
    : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            binding.title.clearFocus()

            return true
        }

        return false
    }
}
