/*
 * URL routing callback for the signup follow-user screen. Both outcomes clear the app's pending
 * deep link URI. On success the resolved intent is then started from the source activity, and on
 * failure nothing is launched.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import tv.quasalia.App;
import tv.quasalia.android.SignupFollowUserSelectActivity;
import tv.quasalia.util.UrlRoutingManager;

public final class SignupRoutingListener
implements UrlRoutingManager.Listener {
    public final SignupFollowUserSelectActivity activity;

    public SignupRoutingListener(SignupFollowUserSelectActivity signupFollowUserSelectActivity) {
        this.activity = signupFollowUserSelectActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Application application = this.activity.getApplication();
        App app;
        // The instanceof check means that any other Application type simply skips the reset.
        if (application instanceof App) {
            app = (App) application;
        } else {
            app = null;
        }
        if (app != null) {
            app.deepLinkUri = null;
        }
    }

    @Override
    public final void onSuccess(androidx.fragment.app.FragmentActivity source, Class klass, Intent intent) {
        // These getClass calls throw NullPointerException on a null argument before any state
        // changes.
        source.getClass();
        klass.getClass();
        intent.getClass();
        Application application = this.activity.getApplication();
        App app;
        if (application instanceof App) {
            app = (App) application;
        } else {
            app = null;
        }
        if (app != null) {
            app.deepLinkUri = null;
        }
        source.startActivity(intent);
    }
}
