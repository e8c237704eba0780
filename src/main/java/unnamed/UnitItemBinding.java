/*
 * Data binding for a row that shows a formatted count and takes a click listener. The setters
 * store a value, set a dirty bit (1 for the listener, 2 for the count) and ask for pending
 * bindings to run. executeBindings takes the bits and updates only the affected views, and bit 4
 * from requestRebind makes it update both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.quasalia.widget.UnitTextView;

public final class UnitItemBinding extends DataBindingBase2 {

    /**
     * Maps layout view ids to slots in the bindings array; slots 0 and 1, the root and the count
     * view, are found without this table.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        (viewIdToIndex = ids).put(R.id.gp_count, 2);
        ids.put(R.id.v_icon, 3);
    }

    public int count;
    public View.OnClickListener clickListener;
    public final UnitTextView countView;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    // The root under the name ViewClickHandler kind 4 hides it by.
    public final RelativeLayout contentView;

    public UnitItemBinding(final View view) {
        super(0, view, null);
        // Four slots: root layout, count view, group count text and icon.
        final Object[] initMap = DataBindingBase2.mapBindings(view, 4, null, viewIdToIndex);
        final TextView groupCount = (TextView) initMap[2];
        final ImageView icon = (ImageView) initMap[3];
        this.countView = (UnitTextView) initMap[1];
        // All bits set until the constructor's requestRebind replaces them with 4.
        this.dirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) initMap[0]).setTag((Object) null);
        // contentView and rootLayout refer to the same layout object.
        this.contentView = this.rootLayout;
        this.countView.setTag((Object) null);
        this.bindRoot(view);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Variable id 249 carries the click listener and 49 the count; any other id is refused
        // with false.
        if (249 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (49 == variableId) {
            // The Integer is unboxed, so passing null throws NullPointerException.
            this.setCount((Integer) variable);
            return true;
        }
        return false;
    }

    public final void setCount(final int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.markDirty(49);
        super.executePendingBindings();
    }

    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.markDirty(249);
        super.executePendingBindings();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a setter that runs while views are
            // being updated marks a new pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final int count = this.count;
        // 0x5 is the listener bit or the full-rebind bit; 0x6 below is the count bit or the
        // full-rebind bit.
        final long n = dirtyFlags & 0x5L;
        String format = null;
        final long n2 = dirtyFlags & 0x6L;
        if (n2 != 0L) {
            // Width 3 with locale grouping: in an English locale 7 becomes "  7" and 1234 becomes
            // "1,234".
            format = String.format("%,3d", count);
        }
        if (n != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (n2 != 0L) {
            TextBindingAdapter.setText(this.countView, format);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // 4 lies in both the 0x5 and 0x6 masks, so the next pass applies the listener and the
            // count.
            this.dirtyFlags = 4L;
        }
        super.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // No observable fields are registered, so no field change marks anything dirty.
        return false;
    }
}
