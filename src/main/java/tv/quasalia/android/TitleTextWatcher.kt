/*
 * Keeps the title on one line: after an edit that contains a newline, the model's movieTitle is
 * set to the text with every newline removed and the title field loses focus, which hides the
 * keyboard through FocusHideKeyboardListener. A null editable is ignored, and the other two hooks
 * do nothing.
 */
package tv.quasalia.android

import android.text.Editable
import android.text.TextWatcher

import java.io.Serializable

import unnamed.ActivityMoviePublishBinding

class TitleTextWatcher internal constructor(private val binding: ActivityMoviePublishBinding,
                                            private val activity: MoviePublishActivity,
                                            private val mode: Serializable) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable ?: return

        if (editable.contains('\n')) {
            with(activity) {
                publishModel.movieTitle = editable.filter { it != '\n' }
                        .toString()
            }

            binding.title.clearFocus()
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
