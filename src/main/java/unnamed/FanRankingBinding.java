/*
 * Data binding for the fan ranking screen. The static block records which slots hold the three
 * included layouts and two id-only views; the constructor casts those slots to fields and links
 * the included bindings back to this one. Each setter stores a value, sets its own dirty bit under
 * the lock and requests a rebind. executeBindings then takes and clears the bits, updates only the
 * views whose inputs changed, and always runs the included bindings' pending work. invalidateAll
 * sets bit 64, which every mask in executeBindings contains, so the next pass refreshes
 * everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;

public final class FanRankingBinding extends FragmentLiveEventBinding {
    /**
     * The 9 matches the slot count passed to mapBindings, so both describe the same bindings
     * array.
     */
    public static final IncludedLayoutSpec SPEC = new IncludedLayoutSpec(9, 23);
    public static final SparseIntArray ID_MAP;
    public long mDirtyFlags = -1;
    public final FrameLayout frameContainer;
    public final NetworkErrorBinding errorBinding;
    public final EmptyRankingBinding emptyRankingBinding;

    static {
        // Each include's binding goes into the slot given in its int array: network error in 6,
        // ranking footer in 4 and empty ranking in 5, matching the casts in the constructor.
        String[] strArr = {"view_dialog_network_error"};
        SPEC.setIncludes(1, new int[]{6}, new int[]{R.layout.view_dialog_network_error}, strArr);
        String[] strArr2 = {"view_fans_ranking_footer"};
        SPEC.setIncludes(2, new int[]{4}, new int[]{R.layout.view_fans_ranking_footer}, strArr2);
        String[] strArr3 = {"view_empty_ranking"};
        SPEC.setIncludes(3, new int[]{5}, new int[]{R.layout.view_empty_ranking}, strArr3);
        ID_MAP = new SparseIntArray();
        // Views reached only by id go into slots 7 (fan list) and 8 (rank animation).
        ID_MAP.put(R.id.layout_fan_list, 7);
        ID_MAP.put(R.id.rank_animation, 8);
    }

    public FanRankingBinding(View root) {
        // mapBindings fills a 9-slot array from the inflated root, and the private constructor
        // reads every view from it.
        this(root, DataBindingBase.mapBindings(root, 9, SPEC, ID_MAP));
    }

    private FanRankingBinding(View root, Object[] bindings) {
        // The superclass receives slots 2, 3, 7, 4 and 0. The fields read below, such as
        // errorLayout, footerLayout, footerBinding and refreshLayout, are the ones it stored.
        super(null, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (RankingUserListView) bindings[7], (FanRankingFooterBinding) bindings[4], (NetworkRefreshLayout) bindings[0]);
        ConstraintLayout errorLayout = (ConstraintLayout) bindings[2];
        ConstraintLayout footerLayout = (ConstraintLayout) bindings[3];
        RankingUserListView fanList = (RankingUserListView) bindings[7];
        FadeDotSpinner rankAnimation = (FadeDotSpinner) bindings[8];
        // Clearing the tags stops these views from being mapped again as binding roots.
        this.errorLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.errorBinding = (NetworkErrorBinding) bindings[6];
        // Each included binding that is present records this binding as its container.
        if (this.errorBinding != null) {
            this.errorBinding.containingBinding = this;
        }
        this.emptyRankingBinding = (EmptyRankingBinding) bindings[5];
        if (this.emptyRankingBinding != null) {
            this.emptyRankingBinding.containingBinding = this;
        }
        DataBindingBase footer = this.footerBinding;
        if (footer != null) {
            footer.containingBinding = this;
        }
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks every binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setter running during this pass sets
        // bits for the next pass and no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long loadingState = this.mLoadingState;
        boolean hasLoadedOnce = this.mHasLoadedOnce;
        boolean gettingRankCategory = this.mGettingRankCategory;
        ErrorRetryListener errorListener = this.mErrorListener;
        boolean hasMoreItem = this.mHasMoreItem;
        boolean footerLayoutVisible = false;
        // Mask 68 is bit 4 (hasLoadedOnce) or bit 64. The footer is shown only until the first
        // load has completed.
        boolean footerVisible = (dirtyFlags & 68) != 0 ? !hasLoadedOnce : false;
        // Mask 104 covers bits 8 (gettingRankCategory), 32 (hasMoreItem) and 64. Bits 256 and 128
        // are local branch markers that record which way gettingRankCategory went.
        long categoryDirty = dirtyFlags & 104;
        if (categoryDirty != 0 && categoryDirty != 0) {
            if (gettingRankCategory) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
        }
        long listenerDirty = dirtyFlags & 80;
        long hasMoreDirty = dirtyFlags & 96;
        // noMoreItem is computed only on the gettingRankCategory branch, so when that flag is
        // false it stays false.
        boolean noMoreItem = (dirtyFlags & 256) != 0 ? !hasMoreItem : false;
        long layoutDirty = 104 & dirtyFlags;
        // The footer layout is shown only when a category is being fetched and there are no more
        // items. For example, gettingRankCategory true and hasMoreItem false set bit 256, make
        // noMoreItem true and show the layout.
        if (layoutDirty != 0 && gettingRankCategory) {
            footerLayoutVisible = noMoreItem;
        }
        if (layoutDirty != 0) {
            BindingAdaptersKt.setIsExist(this.footerLayout, footerLayoutVisible);
        }
        // Mask 80 is bit 16 (errorListener) or 64.
        if (listenerDirty != 0) {
            this.errorBinding.setErrorListener(errorListener);
        }
        // Mask 96 is bit 32 or 64, and the error binding's root is shown exactly when hasMoreItem
        // is true.
        if (hasMoreDirty != 0) {
            BindingAdaptersKt.setIsExist(this.errorBinding.root, hasMoreItem);
        }
        // Bit 64 is set only by invalidateAll, so the fixed title and message strings are loaded
        // on a full refresh and not on single-field changes.
        if ((64 & dirtyFlags) != 0) {
            this.errorBinding.setTitle(this.root.getResources().getString(R.string.common_invalid_status_title));
            this.emptyRankingBinding.setMessage(this.root.getResources().getString(R.string.common_invalid_status_error));
        }
        // Mask 72 is bit 8 or 64. Mask 66 below is bit 2 (loadingState) or 64.
        if ((72 & dirtyFlags) != 0) {
            this.footerBinding.setGettingRankCategory(gettingRankCategory);
        }
        if ((dirtyFlags & 68) != 0) {
            BindingAdaptersKt.setIsExist(this.footerBinding.root, footerVisible);
        }
        if ((dirtyFlags & 66) != 0) {
            this.footerBinding.setLoadingState(loadingState);
        }
        // The included bindings run on every pass, whatever the flags, so their own pending
        // changes are applied together with this one's.
        this.footerBinding.executePendingBindings();
        this.emptyRankingBinding.executePendingBindings();
        this.errorBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; after that, any included binding with
            // pending work also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyRankingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 replaces any other bits. This is enough because 64 appears in every
            // mask tested in executeBindings.
            this.mDirtyFlags = 64;
        }
        this.footerBinding.invalidateAll();
        this.emptyRankingBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only a change with field id 0 on local field 0 is handled; it sets bit 1 and returns
        // true. Every other change returns false.
        if (localFieldId == 0) {
            FanRankingFooterBinding footer = (FanRankingFooterBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter and returns false for unknown ids. A wrong type
        // throws ClassCastException, and a null Long or Boolean throws NullPointerException when
        // it is unboxed for the primitive setters.
        if (228 == variableId) {
            setLoadingState((Long) variable);
        } else if (177 == variableId) {
            setHasLoadedOnce((Boolean) variable);
        } else if (147 == variableId) {
            setGettingRankCategory((Boolean) variable);
        } else if (92 == variableId) {
            setErrorListener((ErrorRetryListener) variable);
        } else if (171 != variableId) {
            return false;
        } else {
            setHasMoreItem((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setErrorListener(ErrorRetryListener listener) {
        // Dirty bit 16; the property id 92 is the same one setVariable maps to this setter.
        this.mErrorListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setGettingRankCategory(boolean gettingRankCategory) {
        // Dirty bit 8, property id 147.
        this.mGettingRankCategory = gettingRankCategory;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void setHasMoreItem(boolean hasMoreItem) {
        // Dirty bit 32, property id 171.
        this.mHasMoreItem = hasMoreItem;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }

    @Override
    public final void setHasLoadedOnce(boolean hasLoadedOnce) {
        // Dirty bit 4, property id 177.
        this.mHasLoadedOnce = hasLoadedOnce;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(177);
        requestRebind();
    }

    @Override
    public final void setLoadingState(long loadingState) {
        // Dirty bit 2, property id 228.
        this.mLoadingState = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }
}
