package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): MaterialListActivity's batch import dialog (dialog_multi_image_import), its text, the chosen duration per image and its bar. */
public final class DialogMultiImageImportBinding extends DataBindingBase2 {
    public final TextView description;
    public final TextView selectedDuration;
    public final SeekBar seekBar;
    public long dirtyFlags;

    public DialogMultiImageImportBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.description = (TextView) bindings[1];
        this.selectedDuration = (TextView) bindings[2];
        this.seekBar = (SeekBar) bindings[3];
        for (int i = 1; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
