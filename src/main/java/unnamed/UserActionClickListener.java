/*
 * Handles a dialog button click on the user profile page by launching a coroutine in the page view
 * model's scope with the captured context and the current user. Kind 0 starts UserPageActionBlock
 * with final argument 1 and any other kind with 2, and the clicked button index is ignored.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.content.DialogInterface;

import tv.quasalia.android.UserActivity;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.service.data.User;

public final class UserActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final UserPageProfileFragment activity;
    public final Context context;

    public UserActionClickListener(UserPageProfileFragment userActivity, Context context, int i) {
        this.kind = i;
        this.activity = userActivity;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                UserProfileIntents profileIntents = UserActivity.sharedLock;
                UserPageViewModel viewModel = this.activity.getViewModel();
                User user = viewModel.getUser();
                // When the view model has no user yet, the click does nothing.
                if (user != null) {
                    // Because the block runs in viewModelScope, it is tied to the view model's
                    // lifetime, not the dialog's.
                    Coroutines.launchDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new UserPageActionBlock(viewModel, this.context, user, null, 1), 3);
                    return;
                }
                return;
            default:
                UserProfileIntents profileIntents2 = UserActivity.sharedLock;
                UserPageViewModel viewModel2 = this.activity.getViewModel();
                User user2 = viewModel2.getUser();
                if (user2 != null) {
                    Coroutines.launchDefault(ViewModelKt.getViewModelScope(viewModel2), null, null, new UserPageActionBlock(viewModel2, this.context, user2, null, 2), 3);
                    return;
                }
                return;
        }
    }
}
