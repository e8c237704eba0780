package unnamed;

/** Told by tv.quasalia.widget.EditText of its focus changes and of a back key press. */
public interface EditTextListener {
    default void onFocusGained() {
    }

    default void onFocusLost() {
    }

    default void onBackKeyPressed() {
    }
}
