/*
 * Binds a coin-count text and a top margin on a data-binding layout from two variables, a counts
 * model and a view model. Setters and observer callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose group of bits is set. The counts model is observed in slot 0 and the view
 * model's UI-state flow in slot 1, so changes in either mark bits without a setter call.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tv.quasalia.service.data.liveapp.LiveappUiState;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.UnitTextView;

public final class LiveappStatusBinding extends ViewDataBinding {
    /**
     * Maps layout view ids to slot indices 2 to 8 in the bindings array; slots 0 and 1, the root
     * layout and the unit text view, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    public UserProfileState countsModel;
    public final ComposeView composeFooter;
    public final ComposeView composeView;
    public final View divider;
    /**
     * Pending-change bits: 1 counts model, 2 UI-state flow emission, 4 view model, 8 and 16 two
     * counts-model properties, 32 full invalidation.
     */
    public long dirtyFlags;
    public final View flPush;
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final UnitTextView unitTextView;
    public LiveappViewModel viewModel;
    public final ViewPager viewPager;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363783, 2);
        sparseIntArray.put(2131362787, 3);
        sparseIntArray.put(2131362917, 4);
        sparseIntArray.put(2131363342, 5);
        sparseIntArray.put(2131362071, 6);
        sparseIntArray.put(2131362218, 7);
        sparseIntArray.put(2131364037, 8);
    }

    public LiveappStatusBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private LiveappStatusBinding(View view, Object[] bindings) {
        super(2, view, null);
        Guideline guideline = (Guideline) bindings[6];
        ComposeView composeView3 = (ComposeView) bindings[7];
        this.composeView = composeView3;
        UnitTextView unitTextView2 = (UnitTextView) bindings[1];
        this.unitTextView = unitTextView2;
        View view6 = (View) bindings[3];
        this.divider = view6;
        ComposeView composeView4 = (ComposeView) bindings[4];
        this.composeFooter = composeView4;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout2;
        ViewPager viewPager2 = (ViewPager) bindings[5];
        this.viewPager = viewPager2;
        TabLayout tabLayout2 = (TabLayout) bindings[2];
        this.tabLayout = tabLayout2;
        View view7 = (View) bindings[8];
        this.flPush = view7;
        // -1 marks every bit dirty until invalidateAll below replaces it with 32.
        this.dirtyFlags = -1L;
        unitTextView2.setTag((Object) null);
        constraintLayout2.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 338 selects the counts model and 199 the view model; any other id returns false.
        if (338 == i) {
            setCountsModel((UserProfileState) obj);
        } else if (199 != i) {
            return false;
        } else {
            setViewModel((LiveappViewModel) obj);
        }
        return true;
    }

    public final void setViewModel(LiveappViewModel liveappViewModel) {
        this.viewModel = liveappViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(199);
        requestRebind();
    }

    public final void setCountsModel(UserProfileState liveItem) {
        // Registering in slot 0 makes property changes on the model arrive in onFieldChange with
        // field id 0.
        updateRegistration(0, liveItem);
        this.countsModel = liveItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(338);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Copying and clearing in one locked step leaves any change that arrives during binding as
        // fresh bits for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileState liveItem = this.countsModel;
        LiveappViewModel liveappViewModel = this.viewModel;
        StateFlow stateFlow = null;
        LiveappUiState value = null;
        String str = null;
        int marginTop = 0;
        // 57 is 1 + 8 + 16 + 32: the counts model, either watched property, or a full
        // invalidation.
        if ((j & 57) != 0) {
            int totalCoin;
            int billedCoin;
            if (liveItem != null) {
                totalCoin = ((Number) liveItem.countCoinFree.value).intValue();
                billedCoin = ((Number) liveItem.countCoinBilled.value).intValue();
            } else {
                billedCoin = 0;
                totalCoin = 0;
            }
            // A null model counts as zero coins; the sum is formatted with grouping and width at
            // least 3, so 1200 + 34 gives "1,234" in a comma locale and 5 gives "  5".
            str = String.format("%,3d", Integer.valueOf(billedCoin + totalCoin));
        }
        // 38 is 2 + 4 + 32: a flow emission, a new view model, or a full invalidation.
        if ((j & 38) != 0) {
            if (liveappViewModel != null) {
                stateFlow = liveappViewModel.getUiStates();
            }
            // Registering slot 1 on each pass follows the current view model's flow, so its
            // emissions reach onFieldChange with field id 1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
            if (stateFlow != null) {
                value = (LiveappUiState) stateFlow.getValue();
            }
            // With no view model or no state yet, the liveapp counts as not showing, which gives a
            // top margin of 5.
            boolean showingLiveapp = value != null ? value.isShowingLiveapp() : false;
            if ((j & 38) != 0) {
                j = showingLiveapp ? j | 128 : j | 64;
            }
            if (!showingLiveapp) {
                marginTop = 5;
            }
        }
        if ((j & 57) != 0) {
            TextBindingAdapter.setText(this.unitTextView, str);
        }
        if ((j & 38) != 0) {
            BindingAdaptersKt.setMarginTopDp(this.rootLayout, marginTop);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in both masks 57 and 38, so the next pass refreshes the text and the
            // margin.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // i is the registration slot and i2 the property id; unknown pairs return false and mark
        // nothing.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            StateFlow intStateHolder = (StateFlow) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            UserProfileState liveItem = (UserProfileState) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (i2 == 62) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            } else if (i2 != 61) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        }
    }
}
