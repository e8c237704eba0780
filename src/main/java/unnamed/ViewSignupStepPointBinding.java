package unnamed;

import android.view.View;

/** Binding for layout view_signup_step_point (SignupStepPointView): which of the three signup steps is current. */
public final class ViewSignupStepPointBinding extends DataBindingBase2 {
    protected boolean firstStep;
    protected boolean secondStep;
    protected boolean thirdStep;
    public long dirtyFlags;

    public ViewSignupStepPointBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root.
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean getFirstStep() {
        return firstStep;
    }

    public void setFirstStep(boolean firstStep) {
        this.firstStep = firstStep;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getSecondStep() {
        return secondStep;
    }

    public void setSecondStep(boolean secondStep) {
        this.secondStep = secondStep;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public boolean getThirdStep() {
        return thirdStep;
    }

    public void setThirdStep(boolean thirdStep) {
        this.thirdStep = thirdStep;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
