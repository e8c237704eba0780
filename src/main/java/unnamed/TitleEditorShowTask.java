package unnamed;

import tv.quasalia.util.StringUtilsKt;
import tv.quasalia.widget.EditText;
import tv.quasalia.widget.LiveTitleEditor;

/**
 * Shows the live-title editor with [title] in its field, the cursor at the end and the keyboard up
 * (TaskRunnable2 kind 19's body).
 */
public final class TitleEditorShowTask implements Runnable {
    public final LiveTitleEditor editor;
    public final String title;

    public TitleEditorShowTask(LiveTitleEditor editor, String title) {
        this.editor = editor;
        this.title = title;
    }

    @Override
    public final void run() {
        LiveTitleEditor liveTitleEditor = editor;
        liveTitleEditor.setVisibility(0);
        TitleEditorBinding titleBinding = liveTitleEditor.getBinding();
        EditText editText = (EditText) titleBinding.titleEdit;
        editText.setText(title);
        editText.setSelection(String.valueOf(editText.getText()).length());
        editText.showKeyboard();
        liveTitleEditor.requestLayout();
    }
}
