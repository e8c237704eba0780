/*
 * A Kotlin function object that serves as either the success handler or the error handler of a
 * live comment dialog's request, and the constructor used sets which. On success it dismisses the
 * dialog if it is still added and shows a toast chosen by the dialog's action ordinal. On error it
 * shows an error toast with the message taken from the response body, or a fallback string. Both
 * paths return Unit.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.KtApiError;

public final class DialogResultCallback implements Function1 {

    // 0: success callback, 1: error callback
    public final int mode;
    public final LiveCommentDialogFragment fragment;
    public final Context context;

    public DialogResultCallback(LiveCommentDialogFragment liveCommentDialogFragment, Context context) {
        this.mode = 0;
        this.fragment = liveCommentDialogFragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        LiveCommentDialogFragment liveCommentDialogFragment = this.fragment;
        Context context = this.context;
        switch (i) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                // If the fragment is no longer added, nothing is dismissed or shown, but Unit is
                // still returned.
                if (liveCommentDialogFragment.isAdded()) {
                    // The state-loss-tolerant dismissal does not throw when it runs after the host
                    // has saved its state.
                    liveCommentDialogFragment.dismissAllowingStateLoss();
                    // Ordinals 0 and 1 each show their own success toast; any other ordinal goes
                    // to throwUnsupportedOperation and returns null.
                    int ordinal = liveCommentDialogFragment.action.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            ConfigurableDispatcher.throwUnsupportedOperation();
                            return null;
                        }
                        ViewUtilsKt.showNormalToast(context, R.string.TXT_008_057, 0);
                        return unit;
                    }
                    ViewUtilsKt.showNormalToast(context, R.string.TXT_019_006, 0);
                    return unit;
                }
                return unit;
            default:
                // The error object may be null, and then no body is read and only the fallback
                // string is offered.
                KtApiError response = (KtApiError) obj;
                // Without a context no toast can be shown, so the error is dropped.
                if (context != null) {
                    String errorMessage = JsonUtils.extractErrorMessageIfExist(response != null ? response.getError().readBody() : null, liveCommentDialogFragment.getString(R.string.TXT_018_021));
                    ViewUtilsKt.showErrorToast(context, errorMessage);
                    return unit;
                }
                return unit;
        }
    }

    /**
     * This constructor takes its parameters in the reverse order and selects error mode 1; the
     * other one selects success mode 0.
     */
    public DialogResultCallback(Context context, LiveCommentDialogFragment liveCommentDialogFragment) {
        this.mode = 1;
        this.context = context;
        this.fragment = liveCommentDialogFragment;
    }
}
