package unnamed;

import android.widget.Toast;

import tv.quasalia.util.ViewUtilsKt;

/**
 * Tells the user why a social sign-in did not go through (kind 0, run on the UI thread): hides the
 * progress dialog and shows the message as a toast.
 */
public final class LoginMessageTask implements Runnable {
    public final SocialLoginActivity activity;
    public final String message;
    public final int kind;

    public LoginMessageTask(SocialLoginActivity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.hideProgress();
        ViewUtilsKt.showNormalToast(activity, message, Toast.LENGTH_SHORT);
    }
}
