/*
 * Hides the soft keyboard when the title field loses focus, asking the activity's input method
 * service to close input for that view's window; gaining focus and other views are ignored.
 * EnterKeyListener, TitleTextWatcher and toggleChannelList clear the title's focus to trigger it.
 */
package tv.quasalia.android

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.io.Serializable

import unnamed.ActivityMoviePublishBinding

internal class FocusHideKeyboardListener(private val binding: ActivityMoviePublishBinding,
                                         private val activity: MoviePublishActivity,
                                         private val mode: Serializable)
    : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (view == binding.title) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
