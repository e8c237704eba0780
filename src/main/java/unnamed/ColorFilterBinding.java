/*
 * Binds a BeautySettingsViewModel to a colour-filter selector view and sets the selector's left
 * and right padding from the model's isBlur LiveData. Pending work is tracked as bits in
 * mDirtyFlags: 1 for a LiveData value change, 2 for a new view model, and 4 for a full rebind.
 * Setters and the observer set these bits under the object lock, and executeBindings consumes
 * them.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.ColorFilterSelectorView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class ColorFilterBinding extends DataBindingBase2 {
    public BeautySettingsViewModel viewModel;
    public final ColorFilterSelectorView colorFilterView;
    /**
     * Set to -1 in the constructor, then overwritten with 4 by the requestRebind call at the end
     * of construction.
     */
    public long mDirtyFlags;

    public ColorFilterBinding(View view) {
        super(1, view, null);
        // mapBindings yields two views: index 0 is the root ConstraintLayout and index 1 is the
        // selector.
        Object[] mapped = DataBindingBase2.mapBindings(view, 2, null, null);
        ColorFilterSelectorView colorFilterSelectorView = (ColorFilterSelectorView) mapped[1];
        this.colorFilterView = colorFilterSelectorView;
        this.mDirtyFlags = -1L;
        ((ColorFilterSelectorView) mapped[1]).setTag(null);
        ((ConstraintLayout) mapped[0]).setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        // Only variable id 217 is accepted and routed to setViewModel; any other id returns false.
        if (217 == index) {
            setViewModel((BeautySettingsViewModel) obj);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(BeautySettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(217);
        super.scheduleRebind();
    }

    @Override
    public void executeBindings() {
        int defaultPadding;
        long j;
        LiveData isBlur;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits for another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BeautySettingsViewModel viewModel = this.viewModel;
        if ((j & 7) != 0) {

            if (viewModel != null) {
                isBlur = viewModel.isBlur;
            } else {
                isBlur = null;
            }
            // Registering slot 0 again points the observer at the current model's LiveData, or at
            // null when there is no model.
            updateLiveDataRegistration(0, isBlur);
            // A null model or a null value unboxes to false.
            boolean isOn = DataBindingBase2.safeUnbox(isBlur != null ? (Boolean) isBlur.getValue() : null);
            if ((j & 7) != 0) {
                j |= isOn ? 16 : 8;
            }
            // Padding is 6 when blur is on and 10 otherwise; for example, isBlur true gives 6 on
            // both sides.
            defaultPadding = 10;
            if (isOn) {
                defaultPadding = 6;
            }
        } else {
            defaultPadding = 0;
        }
        if ((j & 7) != 0) {
            BindingAdaptersKt.setPaddingLeftDp(this.colorFilterView, defaultPadding);
            BindingAdaptersKt.setPaddingRightDp(this.colorFilterView, defaultPadding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) object;
            // A change on the LiveData registered in slot 0 marks bit 1 and returns true to report
            // it.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }
}
