/*
 * Data-binding class for a web dialog layout: it maps the inflated view tree into typed fields,
 * holds a view model, and keeps the left and close icons' visibility in step with two boolean
 * state holders on that model. Each change sets a bit in mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings then takes and clears the flags, re-registers the
 * observables, and updates only the icons whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.StateFlow;

import com.tencent.xmagic.R;

import tv.quasalia.dialog.CommonWebDialogView;
import tv.quasalia.widget.tab.QuasaliaTabLayout;

public final class WebDialogViewBinding extends DataBindingBase2 {
    /**
     * Maps view ids to the slot each view takes in the array mapBindings returns; the constructor
     * reads slots 3 to 9 by these positions.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View divider;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView closeIcon;
    public ReplayCollector mViewModel;
    /**
     * Bits: 1 left-icon state changed, 2 close-icon state changed, 4 view model replaced, 8 full
     * invalidation; the constructor's invalidateAll replaces the starting value with 8.
     */
    public long mDirtyFlags = -1;
    public final CommonWebDialogView tabContainer;
    public final QuasaliaTabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363895, 3);
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(2131362211, 5);
        sparseIntArray.put(2131363783, 6);
        sparseIntArray.put(2131362391, 7);
        sparseIntArray.put(2131363342, 8);
        sparseIntArray.put(2131362705, 9);
    }

    public WebDialogViewBinding(View view) {
        super(2, view, null);
        // Ten slots: slot 0 is the root, slots 1 and 2 the two icons (not in the id map), slots 3
        // to 9 the id-mapped views.
        Object[] r = DataBindingBase2.mapBindings(view, 10, null, sViewsWithIds);
        this.leftIcon = (ImageView) r[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) r[5];
        this.divider = (View) r[7];
        ImageView imageView = (ImageView) r[2];
        this.closeIcon = imageView;
        imageView.setTag(null);
        this.tabContainer = (CommonWebDialogView) r[9];
        this.viewPager = (ViewPager2) r[8];
        this.tabLayout = (QuasaliaTabLayout) r[6];
        TextView title = (TextView) r[4];
        Toolbar toolbar = (Toolbar) r[3];
        ((ConstraintLayout) r[0]).setTag(null);
        setRootTag(view);
        // Ensures the first executeBindings applies both visibilities.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only one variable id is handled; any other id returns false so the caller knows it was
        // not consumed.
        if (217 != i) {
            return false;
        }
        setViewModel((ReplayCollector) obj);
        return true;
    }

    public final ReplayCollector getViewModel() {
        return mViewModel;
    }

    public final void setViewModel(ReplayCollector replayCollector) {
        this.mViewModel = replayCollector;
        synchronized (this) {
            // Bit 4 falls inside both masks 13 and 14, so a new view model refreshes both icons.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        BoolStateHolder boolStateHolder;
        int i;
        BoolStateHolder boolStateHolder2;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a change arriving while binding runs
            // sets fresh bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ReplayCollector replayCollector = this.mViewModel;
        int i3 = 0;
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                if (replayCollector != null) {
                    boolStateHolder2 = replayCollector.leftIconVisible;
                } else {
                    boolStateHolder2 = null;
                }
                // Re-registers observable slot 0 with the current holder, so a new view model's
                // holder is tracked and its changes come back through onFieldChange as field 0.
                CoroutineRunner.registerObservable(this, 0, boolStateHolder2);
                boolean x = DataBindingBase2.safeUnbox(boolStateHolder2 != null ? (Boolean) boolStateHolder2.state.getValue() : null);
                if ((j & 13) != 0) {
                    if (x) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                if (x) {
                    i2 = 0;
                } else {
                    // 8 is View.GONE and 0 View.VISIBLE; e.g. flags 1 with a false value hide only
                    // the left icon, since 1 & 14 is 0 and the close icon is skipped.
                    i2 = 8;
                }
            } else {
                i2 = 0;
            }
            if ((j & 14) != 0) {
                if (replayCollector != null) {
                    boolStateHolder = replayCollector.closeIconVisible;
                } else {
                    boolStateHolder = null;
                }
                CoroutineRunner.registerObservable(this, 1, boolStateHolder);
                boolean x2 = DataBindingBase2.safeUnbox(boolStateHolder != null ? (Boolean) boolStateHolder.state.getValue() : null);
                if ((j & 14) != 0) {
                    j |= x2 ? 32L : 16L;
                }
                if (!x2) {
                    i3 = 8;
                }
                int i4 = i3;
                i3 = i2;
                i = i4;
            } else {
                i = 0;
                // With none of bits 2, 4 and 8 set, the close icon's value stays 0 but is not
                // applied, because (j & 14) is 0 below.
                i3 = i2;
            }
        } else {
            i = 0;
        }
        if ((j & 13) != 0) {
            this.leftIcon.setVisibility(i3);
        }
        if ((j & 14) != 0) {
            this.closeIcon.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting all-ones value.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Field 0 marks bit 1 and field 1 marks bit 2; only change id 0 marks anything dirty,
        // other ids and unknown fields return false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            StateFlow intStateHolder = (StateFlow) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        StateFlow intStateHolder2 = (StateFlow) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
