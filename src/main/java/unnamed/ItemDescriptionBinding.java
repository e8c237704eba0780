/*
 * Data binding for a layout with a title view and a description view; the title gets a background
 * model and a click listener. Each setter stores its value, sets a bit in dirtyFlags and calls
 * u(). c() later reads and clears the bits and applies only the changed values to titleView. Bit 1
 * stands for bgModel and bit 2 for onClick, while bit 4, set by p(), forces both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.xmagic.R;

import tv.quasalia.util.BindingAdaptersKt;

public final class ItemDescriptionBinding extends DescriptionBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public final TextView titleView;

    public ItemDescriptionBinding(View rootView) {
        super(1, rootView, null);
        this.dirtyFlags = -1L;
        // Three views are looked up: index 0 is the root ConstraintLayout, 1 is the title and 2 is
        // the description, placed there by sViewsWithIds.
        Object[] bindings = DataBindingBase2
            .r(rootView, 3, null,
            sViewsWithIds);
        TextView descriptionView =
            (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        z(rootView);
        p();
    }

    @Override
    public final boolean A(int bindingType, Object bindingInstance) {
        // Variable id 40 is bgModel and 242 is onClick, the same ids the setters pass to b().
        if (40 == bindingType) {
            setBgModel((BackgroundModel) bindingInstance);
            return true;
        } else if (242 == bindingType) {
            setOnClick((View.OnClickListener) bindingInstance);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void c() {
        long tmp;
        // Reading and clearing the flags under one lock keeps a setter's bit from being lost
        // between the read and the reset.
        synchronized (this) {
            tmp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BackgroundModel bgModel = this.bgModel;
        View.OnClickListener onClick = this.onClick;
        // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4. For example, after only
        // setOnClick, tmp = 2, so the listener is applied and the background is skipped.
        long BG_FG_COLOR_AND_DEPENDENCY_MASK = 5L & tmp;
        if ((tmp & 6L) != 0L) {
            this.titleView.setOnClickListener(onClick);
        }
        if (BG_FG_COLOR_AND_DEPENDENCY_MASK != 0L) {
            BindingAdaptersKt.setBgModel(this.titleView, bgModel);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId,
                              Object object) {
        // Only a notification with local id 0 and field id 0 marks bit 1. Any other notification
        // returns false.
        if (localFieldId == 0) {
            BackgroundModel bgModel = (BackgroundModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setBgModel(BackgroundModel bgModel) {
        BackgroundModel bgModelCast = (BackgroundModel) bgModel;
        C(0, bgModelCast);
        this.bgModel = bgModelCast;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        b(40);
        u();
    }

    @Override
    public final void setOnClick(View.OnClickListener onClickListener) {
        this.onClick = onClickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        b(242);
        u();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 2);
    }
}
