/*
 * Data binding for a ranking-user row that shows a formatted fan count, a grid of followers and an
 * empty label, all driven by a UserPageFollowersState. The pause field is a dirty-bit mask: bit 1
 * marks a changed item and bit 2 a full rebind, which requestRebind sets during construction.
 * executeBindings takes and clears the mask under a lock, updates the item-driven views when
 * either bit is set, and sets the title drawable only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.UnitTextView;
import tv.quasalia.widget.user.RankingUserGridView;

public final class RankingUserBinding extends DataBindingBase2 {
    public static final SparseIntArray VIEW_IDS;
    public final UnitTextView countView;
    public UserPageFollowersState item;
    public final TextView nameView;
    public long pause;
    public final TextView titleView;
    public final RankingUserGridView userGrid;
    public final TextView emptyLabel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps the name view's id to slot 5 of the array that mapBindings fills.
        sparseIntArray.put(R.id.name_view, 5);
    }

    public RankingUserBinding(View view) {
        super(0, view, null);
        // Six slots: 0 is the root layout, 1 the title, 2 the count, 3 the grid, 4 the empty label
        // and 5 the name.
        Object[] objects = DataBindingBase2.mapBindings(view, 6, null, VIEW_IDS);
        UnitTextView unitTextView = (UnitTextView) objects[2];
        TextView textView = (TextView) objects[5];
        TextView textView2 = (TextView) objects[1];
        RankingUserGridView rankingUserGridView = (RankingUserGridView) objects[3];
        this.countView = unitTextView;
        this.nameView = textView;
        this.titleView = textView2;
        this.userGrid = rankingUserGridView;
        this.pause = -1L;
        this.countView.setTag(null);
        this.titleView.setTag(null);
        this.userGrid.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        this.emptyLabel = (TextView) objects[4];
        this.emptyLabel.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings fills every view.
        requestRebind();
    }

    @Override // unnamed.DataBindingBase2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still pending.
            return this.pause != 0;
        }
    }

    @Override // unnamed.DataBindingBase2
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pause;
            // Reading and clearing in one locked step means a bit set by another thread after this
            // point triggers a later pass instead of being lost.
            this.pause = 0L;
        }
        UserPageFollowersState userPageFollowersState = this.item;
        // Masking with 3 selects both bits, so an item change or a full rebind each refresh the
        // item-driven views.
        long j2 = j & 3;
        int i = 0;
        List listEmptyList = null;
        String strFormat = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        if (j2 != 0) {
            // A null item leaves the count at 0, no followers, both flags false and the empty
            // label shown.
            if (userPageFollowersState != null) {
                z = userPageFollowersState.hasFollowers;
                listEmptyList = userPageFollowersState.followers;
                int i2 = userPageFollowersState.fanCount;
                z2 = userPageFollowersState.hasFans;
                i = i2;
                z3 = z;
            } else {
                z = false;
            }
            // %,3d groups thousands and pads to a width of 3, so 1234 becomes "1,234" and 5
            // becomes "  5".
            strFormat = String.format("%,3d", Integer.valueOf(i));
            z = z3;
            // The empty label shows exactly when hasFollowers is false.
            z3 = true ^ z;
        }
        if (j2 != 0) {
            TextBindingAdapter.setText(this.countView, strFormat);
            BindingAdaptersKt.setIsExist(this.countView, z2);
            BindingAdaptersKt.setIsExist(this.userGrid, z);
            this.userGrid.setData(listEmptyList);
            BindingAdaptersKt.setIsExist(this.emptyLabel, z3);
        }
        if ((j & 2) != 0) {
            // The title drawable does not depend on the item, so it is set only on a full rebind.
            BindingAdaptersKt.setDrawableLeft(this.titleView, 2131231921, 15);
        }
    }

    @Override // unnamed.DataBindingBase2
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override // unnamed.DataBindingBase2
    public final void requestRebind() {
        synchronized (this) {
            this.pause = 2L;
        }
        scheduleRebind();
    }

    @Override // unnamed.DataBindingBase2
    public final boolean setVariable(int i, Object obj) {
        // Only variable 303 is accepted; any other id returns false so the caller can tell the
        // layout lacks it.
        if (303 != i) {
            return false;
        }
        setItem((UserPageFollowersState) obj);
        return true;
    }

    public final void setItem(UserPageFollowersState userPageFollowersState) {
        this.item = userPageFollowersState;
        synchronized (this) {
            // OR-ing in the bit keeps any full rebind that is already pending.
            this.pause |= 1;
        }
        notifyPropertyChanged(303);
        scheduleRebind();
    }
}
