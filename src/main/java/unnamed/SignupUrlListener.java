/*
 * Reacts to URL routing for the signup home screen. Either outcome clears the pending deep link
 * stored on the App when the application is an App, and a successful route also starts the
 * resolved intent.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import tv.quasalia.App;
import tv.quasalia.android.SignupHomeActivity;
import tv.quasalia.util.UrlRoutingManager;

public final class SignupUrlListener implements UrlRoutingManager.Listener {
    public final SignupHomeActivity activity;

    public SignupUrlListener(SignupHomeActivity signupHomeActivity) {
        this.activity = signupHomeActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        SignupHomeActivity signupHomeActivity = this.activity;
        Application application = signupHomeActivity.getApplication();
        // Any other Application type leaves nothing to clear.
        App app = application instanceof App ? (App) application : null;
        if (app != null) {
            app.deepLinkUri = null;
        }
    }

    @Override
    public final void onSuccess(FragmentActivity context, Class cls, Intent intent) {
        SignupHomeActivity signupHomeActivity = this.activity;
        Application application = signupHomeActivity.getApplication();
        App app = application instanceof App ? (App) application : null;
        if (app != null) {
            app.deepLinkUri = null;
        }
        // The intent is started from the activity passed in by the router, not from the stored
        // signup activity.
        context.startActivity(intent);
    }
}
