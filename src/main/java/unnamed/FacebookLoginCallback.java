package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * SocialLoginActivity's Facebook login callback: the access token goes to onLoginCancelled, the
 * screen's Facebook token handler; a cancel or an error is told to the user.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final SocialLoginActivity activity;

    public FacebookLoginCallback(SocialLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        activity.onLoginCancelled(result.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        new LoginMessageTask(activity, activity.getString(R.string.socialLogin_login_canceled), 0).run();
    }

    @Override
    public void onError(FacebookException error) {
        ErrorReporter.report(error, null);
        new LoginMessageTask(activity, activity.getString(R.string.socialLogin_errorMessage), 0).run();
    }
}
