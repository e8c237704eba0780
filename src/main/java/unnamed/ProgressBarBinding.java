package unnamed;

import android.view.View;

/**
 * Binding for layout cell_progress_bar; the app's mapper builds it in place (maps the views, sets the
 * fields and the root tag).
 */
public final class ProgressBarBinding extends DataBindingBase2 {
    public long dirtyFlags;

    public ProgressBarBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
