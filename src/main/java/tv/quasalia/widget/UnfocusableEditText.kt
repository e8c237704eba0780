/*
 * Edit text that refuses focus until showKeyboard makes it focusable and gives focus up again on
 * hideKeyboard, with its text direction fixed left to right.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

class UnfocusableEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs, 0) {
    init {
        isFocusable = false
        isFocusableInTouchMode = false
        textDirection = TEXT_DIRECTION_LTR
    }

    override fun showKeyboard() {
        // Enabled before the super call, because an unfocusable view cannot take focus.
        isFocusable = true
        isFocusableInTouchMode = true
        showingKeyboard = true
        super.showKeyboard()
    }

    override fun hideKeyboard() {
        isFocusable = false
        isFocusableInTouchMode = false
        showingKeyboard = false
        super.hideKeyboard()
    }

    var showingKeyboard = false
}
