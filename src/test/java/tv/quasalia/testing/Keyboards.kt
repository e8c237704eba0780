package tv.quasalia.testing

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Presses the soft keyboard's action key on [field], as a keyboard does with what the field tells it
 * (onCreateInputConnection's EditorInfo): a field that asks for no action key (IME_FLAG_NO_ENTER_ACTION,
 * which a multi-line field sets, or no action) gets a new line; else its action goes through the input
 * connection, as the key's performEditorAction.
 */
fun pressKeyboardAction(field: TextView) {
    val info = EditorInfo()
    val connection = field.onCreateInputConnection(info)!!
    val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
    if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0 || action == EditorInfo.IME_ACTION_NONE) {
        connection.commitText("\n", 1)
    } else {
        connection.performEditorAction(action)
    }
}
