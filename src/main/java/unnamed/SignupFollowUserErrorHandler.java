/*
 * Error callback for the signup follow-user screen that always returns Unit. Mode 0 ignores its
 * argument and shows a fixed error toast. Any other mode hides the loading indicator and shows the
 * message extracted from the API error body, falling back to a fixed string.
 */
package unnamed;

import kotlin.Unit;
import tv.quasalia.android.SignupFollowUserSelectActivity;
import tv.quasalia.service.KtApiError;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.jvm.functions.Function1;

public final class SignupFollowUserErrorHandler implements Function1 {
    public final SignupFollowUserSelectActivity activity;
    public final int mode;

    public SignupFollowUserErrorHandler(SignupFollowUserSelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        switch (this.mode) {
            case 0: {
                SignupFollowUserSelectActivity activity = this.activity;
                // The error argument is never read in this mode, so every failure shows the same
                // resource text.
                String result = activity.getResources().getString(2131953627);
                ViewUtilsKt.showErrorToast(activity, result);
                return Unit.INSTANCE;
            }
            default: {
                KtApiError response = (KtApiError) error;
                SignupFollowUserSelectActivity activity2 = this.activity;
                activity2.hideLoading();
                // A null error yields a null body, so the fallback string is shown. getError()
                // must return an ApiError, or the cast throws.
                String result2 = JsonUtils.extractErrorMessageIfExist(response != null ? ((ApiError) response.getError()).getBody() : null, activity2.getString(2131953286));
                ViewUtilsKt.showErrorToast(activity2, result2);
                return Unit.INSTANCE;
            }
        }
    }
}
