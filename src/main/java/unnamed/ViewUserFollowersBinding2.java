/*
 * Data binding for a frame layout that includes one nested binding and feeds it the followers
 * state from a MyPageViewModel. Changes set bits in dirtyFlags under the object lock.
 * executeBindings takes and clears those bits, re-registers the view model's state holder, and
 * pushes its current value into the nested binding. It then runs the nested binding's own pending
 * work.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.view.View;
import android.widget.FrameLayout;

public final class ViewUserFollowersBinding2 extends DataBindingBase2 {
    /**
     * Describes one include at index 0, mapped to bindings slot 1 under the tag
     * view_user_followers.
     */
    public static final AnimationHolder INCLUDES;
    public final RankingUserBinding followersLayout;
    public final FrameLayout root;
    /**
     * Pending-work bits: 1 state holder changed, 2 nested binding changed, 4 view model replaced,
     * 8 full rebind requested.
     */
    public long dirtyFlags;
    public MyPageViewModel viewModel;

    static {
        AnimationHolder animationHolder = new AnimationHolder(2, 23);
        INCLUDES = animationHolder;
        animationHolder.setIncludes(0, new int[]{1}, new int[]{2131559086}, new String[]{"view_user_followers"});
    }

    public ViewUserFollowersBinding2(View view) {
        super(2, view, null);
        Object[] bind = DataBindingBase2.mapBindings(view, 2, INCLUDES, null);
        RankingUserBinding rankingUserBinding = (RankingUserBinding) bind[1];
        this.followersLayout = rankingUserBinding;
        // All bits set so the first pass treats everything as dirty; requestRebind below then
        // overwrites it with 8.
        this.dirtyFlags = -1;
        if (rankingUserBinding != null) {
            rankingUserBinding.containingBinding = this;
        }
        FrameLayout frameLayout = (FrameLayout) bind[0];
        this.root = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 217 is the view model variable id; any other id is rejected with false.
        if (217 == i) {
            setViewModel((MyPageViewModel) obj);
            return true;
        }
        return false;
    }

    public final void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(217);
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        UserPageFollowersState userPageFollowersState;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyPageViewModel myPageViewModel = this.viewModel;
        // 13 is bits 1, 4 and 8, so a change reported only for the nested binding skips reading
        // the state and leaves the item alone, e.g. flags 2 gives 2 & 13 = 0.
        if ((j & 13) == 0) {
            userPageFollowersState = null;
        } else {
            // A missing view model yields a null holder and thus a null item.
            BoolStateHolder boolStateHolder = myPageViewModel != null ? myPageViewModel.followersHolder : null;
            // Registering the holder at slot 0 ties its later changes to onFieldChange with id 0.
            CoroutineRunner.updateRegistration(this, 0, boolStateHolder);
            userPageFollowersState = null;
            if (boolStateHolder != null) {
                userPageFollowersState = (UserPageFollowersState) boolStateHolder.state.getValue();
            }
        }
        if ((j & 13) != 0) {
            this.followersLayout.setItem(userPageFollowersState);
        }
        // Runs even when nothing here was dirty, so the nested binding's own pending changes are
        // still flushed.
        this.followersLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.followersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 8 alone already passes the mask 13 check in
            // executeBindings.
            this.dirtyFlags = 8;
        }
        this.followersLayout.requestRebind();
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Slot 0 is the state holder and slot 1 the nested binding; only field id 0 on either
        // counts as a change.
        if (i != 0) {
            if (i == 1) {
                RankingUserBinding rankingUserBinding = (RankingUserBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        StateFlow intStateHolder = (StateFlow) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleSource) {
        super.setLifecycleOwner(lifecycleSource);
        // Passes the owner on so the nested binding observes with the same lifecycle.
        this.followersLayout.setLifecycleOwner(lifecycleSource);
    }
}
