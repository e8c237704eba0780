package unnamed;

import android.view.View;

import tv.quasalia.android.SignupHomeActivity;

/**
 * SignupHomeActivity's button clicks (R8-merged listener; the kind is the button). Kinds 2, 3 and 4
 * start the Facebook, Twitter and LINE sign-in of SocialLoginActivity, whose token comes back to
 * the screen's handlers and is sent to /v4/users/oauth/{name}. Kinds 0 (mail sign-up link) and 1
 * (mail login button) open the mail screens, which are in no file of the tree yet: they do nothing
 * until those screens come in.
 */
public final class SignupHomeClickListener implements View.OnClickListener {
    public final SignupHomeActivity activity;
    public final int kind;

    public SignupHomeClickListener(SignupHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                activity.startLogin(AccountService2.FACEBOOK);
                return;
            case 3:
                activity.startLogin(AccountService2.TWITTER);
                return;
            case 4:
                activity.startLogin(AccountService2.LINE);
                return;
            default:
                return;
        }
    }
}
