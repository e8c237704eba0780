/*
 * Data binding for a ranking screen that maps a coordinator layout holding a header, tabs, a
 * pager, an app bar and an included error-retry view, then pushes loading, visible, exist and
 * retry-listener state into them. Each setter stores its value, sets one bit in dirtyFlags under
 * the lock and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. Bit 32, set only by invalidateAll, forces every branch, and
 * the included error binding is executed at the end of every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.tab.QuasaliaTabLayout;

public final class MovieRankingBinding extends DataBindingBase2 {

    public static final AnimationHolder INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public boolean loading;
    public boolean visible;
    public Boolean exist;
    public final QuasaliaErrorRetryBinding errorView;
    public final QuasaliaTabLayout tabLayout;
    public final ViewPager2 pager;
    public final ActionHeaderView actionHeader;
    public ErrorRetryListener errorRetryListener;
    public long dirtyFlags;

    static {
        String[] includedLayouts = {"view_network_error"};
        INCLUDES = new AnimationHolder(6, 23);
        // The included error layout sits at binding index 4, which matches the cast of bindings[4]
        // to the error view below.
        INCLUDES.setIncludes(0, new int[]{4}, new int[]{2131559072}, includedLayouts);

        VIEW_IDS = new SparseIntArray();
        // The app bar is mapped by its id into index 5, the slot read back in the constructor.
        VIEW_IDS.put(R.id.app_bar, 5);
    }

    public MovieRankingBinding(View view) {
        super(1, view, null);
        // Array slots used below: 0 root layout, 1 action header, 2 tab layout, 3 pager, 4 error
        // view, 5 app bar.
        Object[] bindings = DataBindingBase2.mapBindings(view, 6, INCLUDES, VIEW_IDS);

        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        ViewPager2 viewPager2 = (ViewPager2) bindings[3];
        QuasaliaTabLayout quasaliaTabLayout = (QuasaliaTabLayout) bindings[2];

        this.pager = viewPager2;
        this.tabLayout = quasaliaTabLayout;

        // This value does not last: invalidateAll at the end of the constructor sets the flags to
        // exactly 32.
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);

        QuasaliaErrorRetryBinding quasaliaErrorRetryBinding = (QuasaliaErrorRetryBinding) bindings[4];
        this.errorView = quasaliaErrorRetryBinding;
        if (quasaliaErrorRetryBinding != null) {
            quasaliaErrorRetryBinding.containingBinding = this;
        }

        ActionHeaderView actionHeaderView = (ActionHeaderView) bindings[1];
        this.actionHeader = actionHeaderView;
        actionHeaderView.setTag(null);

        this.pager.setTag(null);
        this.tabLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Routes a variable id to its setter and reports whether the id is known. Loading and visible
     * unbox their Boolean, so a null value throws, while exist is stored boxed.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (338 == variableId) {
            UserProfileState userProfileState = (UserProfileState) value;
            handled = true;
        } else if (157 == variableId) {
            setLoading((Boolean) value);
            handled = true;
        } else if (172 == variableId) {
            setVisible((Boolean) value);
            handled = true;
        } else if (171 == variableId) {
            setExist((Boolean) value);
            handled = true;
        } else if (92 == variableId) {
            setRetryListener((ErrorRetryListener) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public final void setRetryListener(ErrorRetryListener errorRetryListener) {
        this.errorRetryListener = errorRetryListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    public final void setExist(Boolean exist) {
        this.exist = exist;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int tabVisibility;
        String headerTitle = null;
        boolean loading;
        boolean visible;
        boolean notVisible;
        boolean isExist;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // marks bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        loading = this.loading;
        visible = this.visible;
        notVisible = false;
        // Mask 38 covers visible, loading and full invalidation. Mask 36 covers visible and full
        // invalidation, and it picks between two header string resources.
        if ((dirty & 38) != 0) {
            if ((dirty & 36) != 0) {
                dirty = visible ? dirty | 128 : dirty | 64;
            }
            notVisible = !visible;

            if ((dirty & 38) != 0) {
                dirty = !visible ? dirty | 512 : dirty | 256;
            }
            if ((dirty & 36) != 0) {
                ActionHeaderView actionHeaderView = this.actionHeader;
                if (visible) {
                    headerTitle = actionHeaderView.getResources().getString(2131952560);
                } else {
                    headerTitle = actionHeaderView.getResources().getString(2131953496);
                }
            }
        }
        // Exist is read only when its bit or full invalidation is pending. Otherwise isExist stays
        // false and is not applied below.
        if ((dirty & 40) != 0) {
            isExist = DataBindingBase2.safeUnbox(this.exist);
        } else {
            isExist = false;
        }
        // Tabs show only when visible is false and loading is true. For example, visible false and
        // loading true keeps loading and gives 0 (VISIBLE), while visible true forces loading to
        // false and gives 8 (GONE).
        if ((dirty & 38) != 0) {
            if (!notVisible) {
                loading = false;
            }
            if ((dirty & 38) != 0) {
                dirty = loading ? dirty | 2048 : dirty | 1024;
            }

            if (loading) {
                tabVisibility = 0;
            } else {
                tabVisibility = 8;
            }
        } else {
            tabVisibility = 0;
        }
        if ((dirty & 48) != 0) {
            this.errorView.setRetryListener(this.errorRetryListener);
        }
        // The error root and the pager always receive opposite values of isExist.
        if ((dirty & 40) != 0) {
            BindingAdaptersKt.setIsExist(this.errorView.root, isExist);
            BindingAdaptersKt.setIsExist(this.pager, !isExist);
        }

        // Only full invalidation sets bit 32, so the error message and the tab layout setting are
        // applied on the first pass and after later invalidateAll calls.
        if ((dirty & 32) != 0) {
            this.errorView.setMessage(this.root.getResources().getString(2131952123));
            BindingAdaptersKt.setIsExist(this.tabLayout, false);
        }
        if ((dirty & 36) != 0) {
            ActionHeaderView actionHeaderView = this.actionHeader;
            actionHeaderView.setHeaderTitle(headerTitle);
        }
        if ((dirty & 38) != 0) {
            this.tabLayout.setVisibility(tabVisibility);
        }
        // Runs on every pass, so changes set on the included error binding above, such as the
        // retry listener and message, are flushed in the same pass.
        this.errorView.executePendingBindings();
    }

    /**
     * Pending when this binding has dirty bits or the included error binding reports pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 32 rather than adding to them, then invalidates the included binding
     * as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0 with field id 0 marks bit 1. Any other change is ignored and returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            UserProfileState userProfileState = (UserProfileState) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }
}
