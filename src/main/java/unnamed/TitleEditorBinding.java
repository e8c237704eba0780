package unnamed;

import android.view.View;

import tv.quasalia.widget.EditText;

/**
 * Written from its callers (in no file of the tree): the binding of layout view_live_title_editor
 * that LiveTitleEditor inflates, under TaskRunnable2 kind 19's names: the title field and the close
 * button. LiveTitleEditorBinding is the same binding under the other callers' names.
 */
public class TitleEditorBinding {
    public final View root;
    public final EditText titleEdit;
    public final View titleCancel;

    protected TitleEditorBinding(View root) {
        this.root = root;
        this.titleEdit = root.findViewById(R.id.title_input);
        this.titleCancel = root.findViewById(R.id.title_cancel);
    }
}
