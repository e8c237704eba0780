package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.quasalia.widget.EditText;

/**
 * Written from its callers (in no file of the tree): the live title editor's binding (layout
 * view_live_title_editor) under the names ClickDispatcher kind 16 (editText) and RunnableDispatcher
 * kind 9 (titleInput) read: both are the title field.
 */
public final class LiveTitleEditorBinding extends TitleEditorBinding {
    public final EditText editText;
    public final EditText titleInput;

    private LiveTitleEditorBinding(View root) {
        super(root);
        this.editText = titleEdit;
        this.titleInput = titleEdit;
    }

    /** Inflates the editor's views into parent. */
    public static LiveTitleEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new LiveTitleEditorBinding(inflater.inflate(R.layout.view_live_title_editor, parent, true));
    }
}
