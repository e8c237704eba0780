package unnamed;

import android.view.View;

/** Binding for layout activity_signup_finish (SignupFinishActivity): the finish button. */
public final class ActivitySignupFinishBinding extends DataBindingBase2 {
    public final View finishButton;
    public long dirtyFlags;

    public ActivitySignupFinishBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.finishButton = (View) bindings[1];
        this.finishButton.setTag(null);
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
