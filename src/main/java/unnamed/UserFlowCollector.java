/*
 * Collects flow values for a user screen, with mode picking the behavior. Mode 0 takes a load
 * result. On success it hides the error view, gives the user to the view model and rebinds the
 * live item with it. On failure it branches on the API status code. It then clears the activity's
 * loadOnResume flag. Any other mode just refreshes the options menu on each value, and both paths
 * return Unit without suspending.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.MaintenanceActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.service.data.User;
import kotlin.Unit;

public final class UserFlowCollector implements FlowCollector {
    public final int mode;
    public final UserActivity activity;

    public UserFlowCollector(UserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        UserActivity userActivity = this.activity;
        switch (mode) {
            case 0:
                Object result = obj;
                UserActivityCompanion companion = UserActivity.Companion;
                if (result instanceof LoadSuccess) {
                    User user = (User) ((LoadSuccess) result).value;
                    userActivity.getBinding().errorLayout.setShowError(false);
                    userActivity.getViewModel().setUser(user);
                    ActivityUserBinding binding = userActivity.getBinding();
                    // If the binding has no live item, null is set back on it. Otherwise the same
                    // item is updated by applyUser and then set back on the binding.
                    UserProfileState liveItem = userActivity.getBinding().liveItem;
                    UserProfileState appliedItem = null;
                    if (liveItem != null) {
                        liveItem.applyUser(user, userActivity);
                        appliedItem = liveItem;
                    }
                    binding.setLiveItem(appliedItem);
                } else if (result instanceof LoadFailure) {
                    Throwable error = ((LoadFailure) result).error;
                    ApiError apiError = error instanceof ApiError ? (ApiError) error : null;
                    if (apiError != null) {
                        // 404 shows the not-found state and the error view and turns the menu off.
                        // 503 opens the maintenance screen with request code 1. Any other status,
                        // or an error that is not an ApiError, only shows the error view.
                        switch (apiError.getStatusCode()) {
                            case 404:
                                userActivity.loadState.setValue(PageLoadState.PageNotFoundError);
                                userActivity.getBinding().errorLayout.setShowError(true);
                                userActivity.menuEnabled = false;
                                userActivity.invalidateOptionsMenu();
                                break;
                            case 503:
                                userActivity.startActivityForResult(new Intent(userActivity, MaintenanceActivity.class), 1);
                                break;
                            default:
                                userActivity.getBinding().errorLayout.setShowError(true);
                                break;
                        }
                    } else {
                        userActivity.getBinding().errorLayout.setShowError(true);
                    }
                } else {
                    // A value that is neither success nor failure goes to ExhaustiveWhen.fail. If
                    // that call returns, emit returns null and loadOnResume is left unchanged.
                    ExhaustiveWhen.fail();
                    return null;
                }
                userActivity.loadOnResume = false;
                return unit;
            default:
                userActivity.invalidateOptionsMenu();
                return unit;
        }
    }
}
