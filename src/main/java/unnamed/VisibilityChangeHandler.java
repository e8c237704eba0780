/*
 * Reloads the user page of a UserActivity on two triggers: a swipe-to-refresh and a returned
 * activity result. Both launch ReloadUserBlock in the view model's scope, so the reload is tied to
 * the view model's lifetime rather than the activity's.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.quasalia.android.UserActivity;

public final class VisibilityChangeHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final UserActivity activity;

    public VisibilityChangeHandler(UserActivity userActivity) {
        this.activity = userActivity;
    }

    // Stops the refresh indicator and reloads the user.
    @Override
    public void onRefresh() {
        UserActivity activity = this.activity;
        // The indicator is hidden at once, before the reload starts, so it does not follow the
        // reload's progress.
        activity.getBinding().refreshLayout.setRefreshing(false);
        UserPageViewModel viewModel = activity.getViewModel();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ReloadUserBlock(viewModel, null), 3);
    }

    // Reloads the user when the returned intent reports a visibility change.
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK; any other result code is treated like a missing intent.
        Intent data = result.getResultCode() == -1 ? result.getData() : null;
        // The extra defaults to false, so an intent without it does not trigger a reload.
        if (data == null || !data.getBooleanExtra("is_visibility_changed", false)) {
            return;
        }
        UserPageViewModel viewModel = activity.getViewModel();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ReloadUserBlock(viewModel, null), 3);
    }
}
