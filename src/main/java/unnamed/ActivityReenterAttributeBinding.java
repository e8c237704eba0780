package unnamed;

import android.view.View;
import android.widget.TextView;

/** Binding for layout activity_reenter_attribute (ReenterAttributeActivity): the gender and birth-year selectors with their texts, and the submit button. */
public final class ActivityReenterAttributeBinding extends DataBindingBase2 {
    public final View genderSelector;
    public final TextView genderText;
    public final View birthYearSelector;
    public final TextView birthYearText;
    public final View submitButton;
    public long dirtyFlags;

    public ActivityReenterAttributeBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_5.
        Object[] bindings = DataBindingBase2.mapBindings(root, 6, null, null);
        ((View) bindings[0]).setTag(null);
        this.genderSelector = (View) bindings[1];
        this.genderSelector.setTag(null);
        this.genderText = (TextView) bindings[2];
        this.genderText.setTag(null);
        this.birthYearSelector = (View) bindings[3];
        this.birthYearSelector.setTag(null);
        this.birthYearText = (TextView) bindings[4];
        this.birthYearText.setTag(null);
        this.submitButton = (View) bindings[5];
        this.submitButton.setTag(null);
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
