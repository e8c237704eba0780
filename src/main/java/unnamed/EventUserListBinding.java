package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.EventUserListView;

public final class EventUserListBinding extends EventUserListBindingBase {
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2.
     */
    public long mDirtyFlags = -1;
    public final TextView emptyLabel;

    public EventUserListBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 5, null, null));
    }

    private EventUserListBinding(View root, Object[] bindings) {
        super(null, root, (EventUserListView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.userList.setTag(null);
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyLabel = (TextView) bindings[3];
        this.emptyLabel.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (303 == variableId) {
            setViewModel((EventUserViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(EventUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is the view model and bit 2 is a full rebind. Mask 3 in executeBindings covers
            // both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(303);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean userListHasUsersViewModelHa = false;
        boolean userListIsExistVmHasUsers = false;
        boolean viewModelShowFooter = false;
        List viewModelUsers = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventUserViewModel viewModel = this.viewModel;
        // With a null view model, all values stay at their defaults. The list is hidden with no
        // data, the empty label is shown and the footer is hidden.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            userListHasUsersViewModelHa = viewModel.hasUsers;
            viewModelUsers = viewModel.users;
            viewModelShowFooter = viewModel.showFooter;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setIsExist(this.userList, userListHasUsersViewModelHa);
            this.userList.setData(viewModelUsers);
            // The empty label is the inverse of hasUsers, so the list and the empty label are
            // never both shown.
            userListIsExistVmHasUsers = !userListHasUsersViewModelHa;
            BindingAdaptersKt.setIsExist(this.emptyLabel, userListIsExistVmHasUsers);
            BindingAdaptersKt.setIsExist(this.footerView, viewModelShowFooter);
        }
        if ((dirtyFlags & 2) != 0) {
            // The title drawable never changes, so it is applied only on a full rebind.
            BindingAdaptersKt.setDrawableLeft(this.titleView, 2131231920, 15);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which both masks in executeBindings include.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
}
