/*
 * A data binding for a list screen with one variable, the view model (id 217). It watches the view
 * model's isLoading LiveData and shows contentLayout while it is true, and hides it otherwise.
 * Bits in dirtyFlags record why a rebind is needed: 1 when isLoading changes, 2 when a new view
 * model is set, and 4 to force a full rebind. executeBindings reads and clears those bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileListBinding extends ViewDataBinding2 {

    /**
     * Maps layout view ids to their indices in the binding's view array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Guarded by synchronized(this), because changes can arrive while a binding pass is running.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.live_container, 2);
        viewsWithIds.put(R.id.toast_tap_headers_layout, 3);
        viewsWithIds.put(R.id.toast_tap_layouts, 4);
        viewsWithIds.put(R.id.toast_live_top, 5);
        viewsWithIds.put(R.id.auth_charge_animation_view, 6);
    }

    @Override
    public final boolean setVariable(int i2, Object obj) {
        if (217 == i2) {
            setViewModel((GameSelectViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(GameSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model, so the next pass observes its LiveData again.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(217);
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change during the pass schedules a
            // new pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameSelectViewModel viewModel = this.viewModel;
        long changed = flags & 7L;
        int visibility = 0;
        if (changed != 0L) {
            Boolean fallback = null;
            androidx.lifecycle.MutableLiveData visible;
            if (viewModel != null) {
                visible = viewModel.isLoading;
            } else {
                visible = null;
            }
            // Slot 0 is re-pointed at the current LiveData, or cleared when there is none; its
            // changes come back through onFieldChange with localFieldId 0.
            updateRegistration(0, visible);
            // A missing view model, LiveData or value unboxes to false, which makes the view GONE
            // (8); only true leaves it VISIBLE (0).
            boolean isVisible = BindingUtils.safeUnbox(visible != null ? (Boolean) visible.getValue() : fallback);
            if (changed != 0L) {
                // Bits 16 and 8 record which branch was taken, but only in the local copy; they
                // are not stored back.
                flags |= isVisible ? 16L : 8L;
            }
            if (!isVisible) {
                visibility = 8;
            }
        }
        if ((flags & 7L) != 0L) {
            this.contentLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Replaces every pending bit with 4, which still passes the mask of 7 and forces a
            // full pass.
            this.dirtyFlags = 4L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Only slot 0 (isLoading) with field id 0 marks bit 1; any other change returns false and
        // does not trigger a rebind.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public ProfileListBinding(ViewScope viewScope, View view, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout) {
        super(viewScope, view, recyclerView, linearLayout, linearLayout2, relativeLayout);
    }
}
