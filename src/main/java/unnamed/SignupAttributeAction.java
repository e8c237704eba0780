/*
 * Provides two actions for the signup attribute screen, chosen by kind. Kind 0 returns a list of
 * three strings loaded from resources. Any other kind submits the attributes, but only when they
 * validate: it shows a message, then either starts a profile load coroutine or, with no network,
 * hides the message and shows an error toast.
 */
package unnamed;

import tv.quasalia.android.SignupAttributeActivity;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignupAttributeAction implements Function0 {
    public final int kind;
    public final SignupAttributeActivity activity;

    public SignupAttributeAction(SignupAttributeActivity signupAttributeActivity, int i) {
        this.kind = i;
        this.activity = signupAttributeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                SignupAttributeActivity.Companion companion = SignupAttributeActivity.Companion;
                String[] strArr = new String[3];
                SignupAttributeActivity signupAttributeActivity = this.activity;
                strArr[0] = signupAttributeActivity.getString(2131953484);
                strArr[1] = signupAttributeActivity.getString(2131953485);
                strArr[2] = signupAttributeActivity.getString(2131953486);
                return ComposeUiUtils2.listOfArgs(strArr);

            default:

                SignupAttributeActivity.Companion companion2 = SignupAttributeActivity.Companion;
                SignupAttributeActivity signupAttributeActivity2 = this.activity;
                // With invalid attributes nothing is shown and Unit is returned.
                if (signupAttributeActivity2.isAttributesValid()) {
                    String string = signupAttributeActivity2.getString(2131952879);
                    // The message appears before the network check, so the offline branch has to
                    // hide it again.
                    signupAttributeActivity2.showMessage(string, false);
                    if (NetworkUtils.isNetworkAvailable(signupAttributeActivity2)) {
                        ViewUtils2.startCoroutineWithDefaults(signupAttributeActivity2, null, null, new ProfileLoadTask(signupAttributeActivity2, null, 28), 3);
                    } else {
                        signupAttributeActivity2.hideMessage();
                        ViewUtilsKt.showErrorToast(signupAttributeActivity2, 2131953286);
                    }
                }
                return Unit.INSTANCE;

        }
    }
}
