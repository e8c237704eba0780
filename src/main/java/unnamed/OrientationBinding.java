package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Written from its caller (in no file of the tree): binding of orientation (OrientationDialogFragment):
 * the compose view that draws the dialog; variables state (BR 202, OrientationState) and backgroundModel.
 */
public final class OrientationBinding extends DataBindingBase2 {
    public final ComposeView composeView;
    protected OrientationState state;
    protected BackgroundModel backgroundModel;
    public long dirtyFlags;

    public OrientationBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/orientation_0); the bound view carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.composeView = (ComposeView) bindings[1];
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (202 == variableId) {
            setState((OrientationState) value);
            return true;
        }
        return false;
    }

    public OrientationState getState() {
        return state;
    }

    public void setState(OrientationState state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        requestRebind();
    }

    public BackgroundModel getBackgroundModel() {
        return backgroundModel;
    }

    public void setBackgroundModel(BackgroundModel backgroundModel) {
        this.backgroundModel = backgroundModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
