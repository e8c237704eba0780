package unnamed;

import android.view.View;

/** Binding for layout activity_live: the control panels that the live screen animates. */
public final class ActivityLiveBinding extends DataBindingBase2 {
    public final View topControls;
    public final View liveInfoPanel;
    public final View sideControls;
    public long dirtyFlags;

    public ActivityLiveBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_3.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.topControls = (View) bindings[1];
        this.topControls.setTag(null);
        this.liveInfoPanel = (View) bindings[2];
        this.liveInfoPanel.setTag(null);
        this.sideControls = (View) bindings[3];
        this.sideControls.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
