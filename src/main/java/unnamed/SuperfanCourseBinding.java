/*
 * Binds a SuperfanCourseItem to a course row. setItem, or A with variable id 184, stores the item,
 * sets dirty bit 1 and calls u(). c() then takes and clears the flags and, when bit 1 or 2 is set,
 * formats the item's values and toggles views by its achieved state. p() sets bit 2 at
 * construction, so the first pass writes every view even with no item set. In that case it uses
 * null labels and zeros, for example showing the progress text 0 / 0 in the not-achieved layout.
 */
package unnamed;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.fanrank.SuperfanCourseItem;

public final class SuperfanCourseBinding extends SuperfanCourseItemBinding {
    public static final SparseIntArray sIdsToViews = new SparseIntArray();
    /**
     * -1 marks every bit until p() in the constructor sets exactly bit 2.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        // Maps one view id to slot 9 of the ten-slot bindings array.
        sIdsToViews.put(2131362669, 9);
    }

    public SuperfanCourseBinding(View view) {
        this(view, DataBindingBase2.mapBindings(view, 10, null, sIdsToViews));
    }

    private SuperfanCourseBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[2], (ImageView) bindings[1]);
        TextView achievedView = (TextView) bindings[8];
        TextView unitLabelView = (TextView) bindings[4];
        TextView progressView = (TextView) bindings[3];
        LinearLayout progressLayoutView = (LinearLayout) bindings[5];
        // Only type-checked; this view is not bound.
        TextView unboundView = (TextView) bindings[9];
        this.achievedText.setTag(null);
        this.unitLabelText.setTag(null);
        this.progressText.setTag(null);
        this.progressLayout.setTag(null);
        this.requirementText.setTag(null);
        this.requiredValueText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.kindLabelText.setTag(null);
        this.achievedIcon.setTag(null);
        z(view);
        p();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        // Only variable id 184 is handled; any other id returns false without changing state.
        if (184 != variableId) {
            return false;
        }
        setItem((SuperfanCourseItem) variable);
        return true;
    }

    @Override
    public final void setItem(SuperfanCourseItem item) {
        // The item is stored before bit 1 is raised, so a pass that sees the bit reads this item.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        b(184);
        u();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Reading and zeroing under the lock keeps a bit raised concurrently by setItem from being
        // lost; it is either handled now or left for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuperfanCourseItem courseItem = this.item;
        // Bit 1 (item set) and bit 2 (initial pass from p()) both require the item-derived views
        // to be refreshed.
        long itemDirty = dirtyFlags & 3L;
        String unitLabel = null;
        String kindLabel;
        String requirement;
        String requiredValueLabel;
        String progressLabel;
        int achievedVisibility;
        int progressVisibility;
        int iconVisibility;
        if (itemDirty != 0L) {
            int currentValue;
            boolean achieved;
            int requiredValue;
            int targetValue;
            if (courseItem != null) {
                unitLabel = courseItem.getUnitLabel();
                currentValue = courseItem.getCurrentValue();
                achieved = courseItem.isAchieved();
                requiredValue = courseItem.getRequiredValue();
                targetValue = courseItem.getTargetValue();
                kindLabel = courseItem.getKindLabel();
            } else {
                kindLabel = null;
                currentValue = 0;
                achieved = false;
                requiredValue = 0;
                targetValue = 0;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= achieved ? 136L : 68L;
            }
            // The format resource is filled with the unit label, which is null when no item is
            // set.
            requirement = this.requirementText.getResources().getString(2131953761, unitLabel);
            // If achieved, the icon and the achieved text are VISIBLE (0) and the progress layout
            // is GONE (8). If not, the icon is INVISIBLE (4), keeping its space, the achieved text
            // is GONE and the progress layout shows.
            iconVisibility = achieved ? 0 : 4;
            achievedVisibility = achieved ? 0 : 8;
            // %,d groups digits with the default locale's separator, for example 1500 becomes
            // 1,500 in an English locale.
            requiredValueLabel = String.format("%,d", Integer.valueOf(requiredValue));
            // For example, current 1200 and target 3000 give 1,200 / 3,000.
            progressLabel = String.format("%,d / %,d", Integer.valueOf(currentValue), Integer.valueOf(targetValue));
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= !achieved ? 32L : 16L;
            }
            progressVisibility = achieved ? 8 : 0;
        } else {
            // These values are never written, since the view block below tests the same two bits.
            kindLabel = null;
            requirement = null;
            requiredValueLabel = null;
            progressLabel = null;
            achievedVisibility = 0;
            progressVisibility = 0;
            iconVisibility = 0;
        }
        // All eight views are written together whenever bit 1 or 2 was set.
        if ((dirtyFlags & 3L) != 0L) {
            this.achievedText.setVisibility(achievedVisibility);
            TextViewBindingAdapter.setText(this.unitLabelText, unitLabel);
            TextViewBindingAdapter.setText(this.progressText, progressLabel);
            this.progressLayout.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.requirementText, requirement);
            TextViewBindingAdapter.setText(this.requiredValueText, requiredValueLabel);
            TextViewBindingAdapter.setText(this.kindLabelText, kindLabel);
            this.achievedIcon.setVisibility(iconVisibility);
        }
    }

    @Override
    public final boolean s(int localFieldId, int index, Object obj) {
        return false;
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            // This sets bit 2 alone, replacing any pending bits, then calls u().
            this.mDirtyFlags = 2L;
        }
        u();
    }
}
