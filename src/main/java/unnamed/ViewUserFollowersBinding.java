/*
 * Binds a UserPageViewModel to a FrameLayout root that holds one included RankingUserBinding. The
 * include receives the view model's followers state, and its hasFollowers flag goes to setIsExist
 * on the include root. Changes are tracked in mDirtyFlags: 1 for the observed state flow, 2 for
 * the include, 4 for a new view model, 8 for a full invalidation. Setters and change callbacks
 * only set bits and request a rebind; executeBindings takes and clears the bits under the lock,
 * then recomputes.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.view.View;
import android.widget.FrameLayout;

import tv.quasalia.util.BindingAdaptersKt;

public final class ViewUserFollowersBinding extends DataBindingBase2 {
    public static final AnimationHolder sIncludes;
    public final RankingUserBinding followersInclude;
    public long mDirtyFlags;
    public UserPageViewModel viewModel;
    public final FrameLayout mboundView0;

    static {
        AnimationHolder includes = new AnimationHolder(2, 23);
        sIncludes = includes;
        // Declares that the root at index 0 contains one included layout, stored at bindings index
        // 1.
        includes.setIncludes(0, new int[]{1}, new int[]{2131559086}, new String[]{"view_user_followers"});
    }

    public ViewUserFollowersBinding(View view) {
        super(2, view, null);
        Object[] bindings = mapBindings(view, 2, sIncludes, null);
        RankingUserBinding followers = (RankingUserBinding) bindings[1];
        this.followersInclude = followers;
        if (followers != null) {
            // Links the include back to this binding as its container.
            followers.containingBinding = this;
        }
        // All bits are set until invalidateAll below replaces them with 8.
        this.mDirtyFlags = -1L;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 217 is the viewModel variable; any other id returns false, meaning it was not handled.
        if (217 == variableId) {
            setViewModel((UserPageViewModel) value);
            return true;
        }
        return false;
    }

    public final void setViewModel(UserPageViewModel userPageViewModel) {
        this.viewModel = userPageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        UserPageFollowersState followersState = null;
        boolean hasFollowers;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserPageViewModel userPageViewModel = this.viewModel;
        // Mask 13 is bits 1, 4 and 8: the state changed, the view model was replaced or everything
        // was invalidated. Bit 2 alone skips this work, though the include still runs its own
        // pending bindings below.
        if ((dirtyFlags & 13) != 0) {
            BoolStateHolder stateHolder;
            if (userPageViewModel != null) {
                stateHolder = userPageViewModel.followersState;
            } else {
                stateHolder = null;
            }
            // Registers the current state holder as local field 0, or null when there is no view
            // model; onFieldChange maps field 0 to onChangeFollowersState.
            CoroutineRunner.updateStateFlowRegistration(this, 0, stateHolder);
            if (stateHolder != null) {
                followersState = (UserPageFollowersState) stateHolder.state.getValue();
            }
        }
        // With no state, setIsExist gets false and the include gets a null item.
        if ((dirtyFlags & 13) != 0) {
            if (followersState != null) {
                hasFollowers = followersState.hasFollowers;
            } else {
                hasFollowers = false;
            }
            BindingAdaptersKt.setIsExist(this.followersInclude.root, hasFollowers);
            this.followersInclude.setItem(followersState);
        }
        // Runs on every pass, so the include's own pending changes apply even when no local bit
        // was set.
        this.followersInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending when only the include has changes.
        if (this.followersInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are replaced by 8, which mask 13 still covers.
            this.mDirtyFlags = 8L;
        }
        this.followersInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the followers state flow and 1 is the include; other ids are not
        // observed here.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeFollowersInclude(fieldId, (RankingUserBinding) object);
        }
        return onChangeFollowersState(fieldId, (StateFlow) object);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its own observations follow this binding's
        // lifecycle.
        this.followersInclude.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeFollowersState(int fieldId, StateFlow stateHolder) {
        // Only fieldId 0 marks bit 1 dirty; any other field id reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFollowersInclude(int fieldId, RankingUserBinding rankingUserBinding) {
        // The same rule applies to the include, which marks bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
