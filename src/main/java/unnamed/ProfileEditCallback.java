package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.service.data.Movie;

/**
 * One callback type serves several result registrations; kind picks the handler, so each
 * registration must pass the kind that matches its argument type.
 */
public final class ProfileEditCallback implements ResultCallback {
    public final int kind;
    public final ProfileEditActivity activity;

    public ProfileEditCallback(ProfileEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object p) {
        int i = this.kind;
        ProfileEditActivity activity = this.activity;
        // Kinds 0 to 2 expect an ActivityResult, 3, 4 and any other value expect a Uri, and 5
        // expects a Movie. A mismatched kind throws ClassCastException.
        switch (i) {
            case 0:
                ProfileEditActivity.onIconResult(activity, (ActivityResult) p);
                return;
            case 1:
                ProfileEditActivity.onHeaderResult(activity, (ActivityResult) p);
                return;
            case 2:
                ProfileEditActivity.onCropResult(activity, (ActivityResult) p);
                return;
            case 3:
                ProfileEditActivity.onIconUri(activity, (Uri) p);
                return;
            case 4:
                ProfileEditActivity.onHeaderUri(activity, (Uri) p);
                return;
            case 5:
                Movie movie = (Movie) p;
                int stability = ProfileEditActivity.$stable;
                // A null Movie is ignored. Otherwise the work runs in the view model's coroutine
                // scope.
                if (movie != null) {
                    LiveSessionViewModel viewModel = activity.getViewModel();
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new MultiBranchCoroutine(viewModel, movie, null, 0), 3);
                    return;
                }
                return;
            default:
                ProfileEditActivity.onCroppedUri(activity, (Uri) p);
                return;
        }
    }
}
