package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

/**
 * SocialLoginActivity's sign-in steps (R8-merged runnable). Kind 0 (on the UI thread, after a LINE
 * result) hides the progress dialog that the LINE request showed. Kind 1 (on a worker thread,
 * after the account picker) gets a Google access token for the picked account and hands it to
 * onLoginFailed, the screen's Google token handler, on the UI thread; when the user still has to
 * grant access, Google's consent screen is started under request code 502, whose OK runs this
 * task again.
 */
public final class LoginTask implements Runnable {
    public final SocialLoginActivity activity;
    public final int kind;

    public LoginTask(SocialLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.hideProgress();
            return;
        }
        try {
            String token = GoogleAuthUtil.getToken(activity,
                    new Account(activity.googleAccountName, "com.google"), "oauth2:profile");
            activity.runOnUiThread(() -> activity.onLoginFailed(token));
        } catch (UserRecoverableAuthException e) {
            activity.startActivityForResult(e.getIntent(), 502);
        } catch (IOException | GoogleAuthException | IllegalArgumentException e) {
            ErrorReporter.report(e, null);
            activity.runOnUiThread(new LoginMessageTask(activity,
                    activity.getString(R.string.socialLogin_errorMessage), 0));
        }
    }
}
