package unnamed;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * SocialLoginActivity's Twitter authorize callback: the session's token and secret go to
 * onLoginErrorWithMessage, the screen's Twitter token handler; a failure is told to the user.
 */
public final class TwitterLoginCallback extends Callback<TwitterSession> {
    public final SocialLoginActivity activity;

    public TwitterLoginCallback(SocialLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        TwitterAuthToken token = result.data.getAuthToken();
        activity.onLoginErrorWithMessage(token.token, token.secret);
    }

    @Override
    public void failure(TwitterException exception) {
        ErrorReporter.report(exception, null);
        new LoginMessageTask(activity, activity.getString(R.string.socialLogin_errorMessage), 0).run();
    }
}
