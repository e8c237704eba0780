package unnamed;

import tv.quasalia.widget.EditText;

/**
 * The listener every tv.quasalia.widget.EditText starts with (kind 0): a back key press while
 * typing hides the keyboard, which also clears the focus.
 */
public final class EditTextFocusHandler implements EditTextListener {
    public final EditText editText;
    public final int kind;

    public EditTextFocusHandler(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onBackKeyPressed() {
        if (kind == 0) {
            editText.hideKeyboard();
        }
    }
}
