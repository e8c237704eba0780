package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.LiveComment;
import tv.quasalia.util.BindingAdaptersKt;

public final class ChargeButtonBinding extends ChargeButtonBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is bgModel, 2 is the click listener, and 4 is a full rebind set only by
     * invalidateAll. They change only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362181, 3);
        sViewsWithIds.put(2131362920, 4);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setBgModel((BackgroundModel) variable);
        } else if (238 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setBgModel(BackgroundModel bgModel) {
        // Registering bgModel at local slot 0 sends its field changes to onFieldChange.
        updateRegistration(0, bgModel);
        this.bgModel = bgModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(238);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during binding then
            // leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BackgroundModel bgModel = this.bgModel;
        View.OnClickListener clickListener = this.clickListener;
        // Both masks include bit 4, so a full rebind reapplies the background model (5 = 1|4) and
        // the listener (6 = 2|4).
        long bgModelFlags = 5L & dirtyFlags;
        if ((6L & dirtyFlags) != 0) {
            this.chargeButton.setOnClickListener(clickListener);
        }
        if (bgModelFlags != 0) {
            BindingAdaptersKt.setBgModel(this.chargeButton, bgModel);
        }
        // The manager-enter background never changes, so it is applied only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            BindingAdaptersKt.setManagerEnterBg(this.managerEnterView, LiveComment.Type.CHARGE_BUTTON_COMMENT);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field id 0 of the model in slot 0 marks bit 1. Every other change is ignored.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    public ChargeButtonBinding(ViewScope bindingComponent, View chargeButton, TextView titleView, View managerEnterView, ConstraintLayout root) {
        super(bindingComponent, chargeButton, titleView, managerEnterView, root);
    }
}
