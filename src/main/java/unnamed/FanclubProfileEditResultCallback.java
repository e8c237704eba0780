/*
 * Handles activity results for FanclubProfileEditActivity, with mode picking the branch: 0, 1, or
 * any other value. Mode 0 only shows a success or error toast. The other two modes read a value
 * from the returned Intent, show a loading spinner, create a DelayedLifecycleObserver, attach
 * observers to its visibleData and statusData, and last call init with a FanclubProfileMemoRequest
 * tagged 0 or 1. In those two modes a result other than OK, or a missing Intent or value, ends the
 * callback with no visible effect.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tv.quasalia.android.FanclubProfileEditActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;

public final class FanclubProfileEditResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * Chooses the branch in onActivityResult: 0, 1, or any other value for the movie branch.
     */
    public final int mode;
    public final FanclubProfileEditActivity activity;

    public FanclubProfileEditResultCallback(FanclubProfileEditActivity fanclubProfileEditActivity, int i) {
        this.mode = i;
        this.activity = fanclubProfileEditActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.mode;
        FanclubProfileEditActivity fanclubProfileEditActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                FanclubProfileEditCompanion companion = FanclubProfileEditActivity.stateSaver;
                // getClass() here only dereferences the result, so a null one fails with a
                // NullPointerException before anything is read.
                activityResult.getClass();
                int resultCode = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code ends the
                // callback without a toast.
                if (resultCode != -1) {
                    if (resultCode == 0) {
                        ViewUtilsKt.showErrorToast(fanclubProfileEditActivity, 2131951668);
                        return;
                    }
                    return;
                }
                ViewUtilsKt.showSuccessToast(fanclubProfileEditActivity, 2131953410);
                return;
            case 1:
                FanclubProfileEditCompanion companion2 = FanclubProfileEditActivity.stateSaver;
                activityResult.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("text");
                        // A missing text extra ends here, before any spinner or request is
                        // created.
                        if (stringExtra != null) {
                            String string = fanclubProfileEditActivity.getString(2131953495);
                            string.getClass();
                            LoadingSpinner spinner = ViewUtilsKt.showSpinner(fanclubProfileEditActivity, string);
                            // The observer exists and both LiveData observers are attached before
                            // init runs, so the spinner callbacks are in place when the request
                            // starts.
                            DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(fanclubProfileEditActivity, 14);
                            SpinnerTextObserver textObserver = new SpinnerTextObserver(spinner, fanclubProfileEditActivity, stringExtra, 20);
                            LiveDataUtilsKt.observeOn(delayedLifecycleObserver.visibleData, fanclubProfileEditActivity, textObserver);
                            LiveDataUtilsKt.observeOn(delayedLifecycleObserver.statusData, fanclubProfileEditActivity, new FanclubSpinnerCallback(spinner, fanclubProfileEditActivity, 0));
                            // init comes last and receives the text and this same observer through
                            // the request, tagged 0.
                            delayedLifecycleObserver.init(fanclubProfileEditActivity, new FanclubProfileMemoRequest(fanclubProfileEditActivity, stringExtra, delayedLifecycleObserver, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                FanclubProfileEditCompanion companion3 = FanclubProfileEditActivity.stateSaver;
                activityResult.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent data2 = activityResult.getData();
                    if (data2 != null) {
                        // getParcelableCompat reads the movie extra as a Movie; null means it is
                        // absent.
                        Movie movie = (Movie) CompatExtensionsKt.getParcelableCompat(data2, "movie", Movie.class);
                        if (movie != null) {
                            String secret = movie.secret;
                            // Only a movie with a non-null secret starts the request; no other
                            // movie field is used.
                            if (secret != null) {
                                String string2 = fanclubProfileEditActivity.getString(2131953495);
                                string2.getClass();
                                LoadingSpinner spinner2 = ViewUtilsKt.showSpinner(fanclubProfileEditActivity, string2);
                                DelayedLifecycleObserver delayedLifecycleObserver2 = new DelayedLifecycleObserver(fanclubProfileEditActivity, 14);
                                // Unlike mode 1, both observers here are FanclubSpinnerCallback
                                // instances, with tags 1 and 2, and the request is tagged 1.
                                LiveDataUtilsKt.observeOn(delayedLifecycleObserver2.visibleData, fanclubProfileEditActivity, new FanclubSpinnerCallback(spinner2, fanclubProfileEditActivity, 1));
                                LiveDataUtilsKt.observeOn(delayedLifecycleObserver2.statusData, fanclubProfileEditActivity, new FanclubSpinnerCallback(spinner2, fanclubProfileEditActivity, 2));
                                delayedLifecycleObserver2.init(fanclubProfileEditActivity, new FanclubProfileMemoRequest(fanclubProfileEditActivity, secret, delayedLifecycleObserver2, 1));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
