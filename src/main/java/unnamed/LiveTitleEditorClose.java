package unnamed;

import tv.quasalia.widget.EditText;
import tv.quasalia.widget.LiveTitleEditor;

/**
 * RunnableDispatcher kind 9's job (RunnableDispatcher stays out of the build, reason (b)): the live
 * title editor is put away and the keyboard goes.
 */
public final class LiveTitleEditorClose implements Runnable {
    public final LiveTitleEditor editor;

    public LiveTitleEditorClose(LiveTitleEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        LiveTitleEditor editor = this.editor;
        // 8 is View.GONE.
        editor.setVisibility(8);
        LiveTitleEditorBinding binding = editor.binding;
        ((EditText) binding.titleInput).hideKeyboard();
    }
}
