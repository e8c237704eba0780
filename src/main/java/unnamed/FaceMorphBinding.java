package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** Binding for layout fragment_face_morph_setting (FaceMorphSettingFragment): the top guideline, the four slider labels and the filter model. */
public final class FaceMorphBinding extends DataBindingBase2 {
    public final Guideline guideline;
    public final View firstLabel;
    public final View secondLabel;
    public final View thirdLabel;
    public final View fourthLabel;
    protected Object model;
    public long dirtyFlags;

    public FaceMorphBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_5.
        Object[] bindings = DataBindingBase2.mapBindings(root, 6, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.guideline = (Guideline) bindings[1];
        this.guideline.setTag(null);
        this.firstLabel = (View) bindings[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (View) bindings[3];
        this.secondLabel.setTag(null);
        this.thirdLabel = (View) bindings[4];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (View) bindings[5];
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
