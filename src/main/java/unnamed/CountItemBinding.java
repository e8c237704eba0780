/*
 * Data binding for a row with a count TextView and an action TextView. setVariable stores a value,
 * marks a dirty bit and requests a rebind; executeBindings later takes and clears the bits under
 * the lock and updates only the views whose bits are set. Bit 1 marks the count, bit 2 the click
 * listener and bit 4 a full invalidation.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CountItemBinding extends DataBindingBase2 {

    public final TextView actionView;
    public final TextView countView;
    public int count;
    public long dirtyFlags;
    public View.OnClickListener clickListener;


    public CountItemBinding(View rootView) {
        // mapBindings returns three views: index 0 the root LinearLayout, 1 the count text and 2
        // the action text.
        this(rootView, DataBindingBase2.mapBindings(rootView, 3, null, null));
    }

    // The views are mapped from the layout before the base constructor runs.
    private CountItemBinding(View rootView, Object[] bindings) {
        super(0, rootView, null);
        this.actionView = (TextView) bindings[2];
        this.dirtyFlags = -1L;
        this.actionView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int property, Object value) {
        if (58 == property) {
            // The value is unboxed, so a null count throws NullPointerException.
            this.count = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(58);
            requestRebind();
            return true;
        } else if (253 != property) {
            return false;
        } else {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(253);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets setVariable calls made during the update
            // mark bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int count = this.count;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 5 is the count bit or full invalidation; mask 6 below is the listener bit or full
        // invalidation.
        long countDirty = dirtyFlags & 5L;
        // "%,3d" pads to three characters and adds group separators: 7 becomes "  7" and 12345
        // becomes "12,345" in a comma-grouping locale.
        String countText = countDirty != 0L ? String.format("%,3d", Integer.valueOf(count)) : null;
        if ((dirtyFlags & 6L) != 0L) {
            this.actionView.setOnClickListener(clickListener);
        }
        if (countDirty != 0L) {
            TextBindingAdapter.setText(this.countView, countText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 4 overlaps both masks, forcing the count and the listener to be applied on
            // the next executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
