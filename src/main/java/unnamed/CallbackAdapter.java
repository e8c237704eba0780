/*
 * A JSON result callback that acts in one of four ways, chosen by kind, so one class serves
 * several call sites; what value, callback and target hold depends on kind. Kind 0 stores a string
 * in the session cache and forwards to a wrapped callback. Kind 1 records gender and birth year
 * and then completes a coroutine continuation. Kind 2 updates the profile user's name or shows an
 * error. Any other kind dismisses a loading spinner and forwards to an ApiCallback.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.repro.android.Repro;

import java.util.Calendar;

import org.json.JSONObject;

import tv.quasalia.android.SignupAttributeActivity;
import tv.quasalia.service.data.User;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.ProfileEditView;

public final class CallbackAdapter implements JsonResultCallback {
    /**
     * Selects the behaviour: the typed constructors set 0 or 2, the general one any value, and
     * every value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    public final Object value;
    public final Object callback;
    public final Object target;

    /**
     * General constructor; the arguments must have the types the chosen kind casts them to, or a
     * ClassCastException is thrown when a result arrives.
     */
    public CallbackAdapter(int kind, Object value, Object callback, Object target) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onError(ApiError error) {
        Exception exception = error;
        switch (this.kind) {
            case 0:
                ((JsonResultCallback) this.callback).onError(error);
                return;
            case 1:
                {
                    CancellableContinuation continuation = ((AttributeUpdateHandler) this.target).continuation;
                    // The isActive check keeps a continuation that is already cancelled or
                    // completed from being resumed.
                    if (continuation.isActive()) {
                        // A null error is replaced by an IllegalStateException, so the
                        // continuation resumes with a non-null failure.
                        Exception failure = error == null ? new IllegalStateException("Failed to save attributes") : exception;
                        continuation.resumeWith(ResultKt.createFailure(failure));
                    }
                    return;
                }
            case 2:
                {
                    ProfileEditView view = (ProfileEditView) this.callback;
                    // With a response, a 4xx status shows the message taken from the body, or a
                    // generic string if there is none, and any other status shows another string;
                    // without a response only a toast is shown.
                    if (error.response != null) {
                        int status = error.statusCode();
                        String message;
                        if (400 <= status && status < 500) {
                            String body = error.getBody();
                            if (body != null) {
                                message = JsonUtils.extractErrorMessage(error.statusCode(), body);
                                if (message == null) {
                                    message = view.getResources().getString(2131952217);
                                }
                            } else {
                                message = view.getResources().getString(2131952217);
                            }
                        } else {
                            message = view.getContext().getString(2131951677);
                        }
                        view.showErrorDialog(message);
                    } else {
                        Context context = view.getContext();
                        int i3 = 2131953286;
                        ViewUtilsKt.showErrorToast(context, view.getContext().getString(i3));
                    }
                    ((StatusBarColorUpdater) this.target).onFailed();
                    return;
                }
            default:
                {
                    LoadingController controller = (LoadingController) this.value;
                    LoadingSpinner spinner = controller.spinner;
                    if (spinner != null) {
                        // The spinner is dismissed and the field cleared so it isn't dismissed
                        // twice.
                        ViewUtilsKt.dismissSpinner(spinner);
                        controller.spinner = null;
                    }
                    ErrorLogger.log(error, null);
                    ((ApiCallback) this.callback).onError(error);
                    if (error != null) {
                        // Statuses below 500, e.g. 401 or 404, go to the controller as client
                        // errors; 5xx statuses and a null error do not.
                        if (error.statusCode() < 500) {
                            controller.handleClientError((ErrorHost) this.target);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0:
                {
                    // The string is stored in the cache before the JSON is passed on, so the
                    // wrapped callback already sees the new value.
                    SessionCache.get(((ApiClient) this.target).mContext).storedValue = (String) this.value;
                    ((JsonResultCallback) this.callback).onSuccess((JSONObject) object);
                    return;
                }
            case 1:
                {
                    String str4;
                    int i5 = ((IntHolder) this.value).value;
                    int i = 1;
                    // Gender code 0 maps to female, 1 to male, and anything else to other, for the
                    // Repro user profile.
                    if (i5 != 0) {
                        if (i5 != 1) {
                            str4 = "other";
                        } else {
                            str4 = "male";
                        }
                    } else {
                        str4 = "female";
                    }
                    Repro.setStringUserProfile("\u6027\u5225", str4);
                    int birthYear = ((IntHolder) this.callback).value;
                    // Age bracket: the current year minus the birth year, rounded down to a
                    // multiple of ten by integer division, so an age of 34 gives 30, followed by a
                    // suffix.
                    Repro.setStringUserProfile("\u5e74\u9f62",
                            (Calendar.getInstance().get(1) - birthYear) / 10 * 10 + "\u4ee3");
                    AttributeUpdateHandler params = (AttributeUpdateHandler) this.target;
                    SignupAttributeActivity activity = params.activity;
                    CancellableContinuation continuation = params.continuation;
                    if (continuation.isActive()) {
                        Bundle bundle = new Bundle();
                        int genderIndex = params.genderIndex;
                        int birthYearIndex = params.birthYearIndex;
                        String gender = (String) activity.getGenderOptions().get(genderIndex);
                        // Stores 1 when the chosen label matches the first resource string, 2 for
                        // the second, 0 for the third and -1 otherwise.
                        bundle.putInt("saved_gender",
                                !gender.equals(activity.getString(2131953484))
                                ? gender.equals(activity.getString(2131953485)) ? 2 : gender.equals(activity.getString(2131953486)) ? 0 : -1 : i);
                        String string2 = activity.getBirthYearOptions()[birthYearIndex];
                        // A null birth-year label is reported through stateError, and the
                        // continuation is not resumed.
                        if (string2 != null) {
                            bundle.putInt("saved_birth_year", Integer.parseInt(string2));
                            activity.setSavedAttributes(bundle);
                            activity.setResult(0, new Intent().putExtras(bundle));
                            continuation.resumeWith(Unit.INSTANCE);
                        } else {
                            Errors.stateError("Required value was null.");
                        }
                    }
                    return;
                }
            case 2:
                {
                    User user = ((ProfileEditView) this.callback).getViewUser();
                    // The view's user gets the new name only once the request has succeeded.
                    user.name = (String) this.value;
                    ((StatusBarColorUpdater) this.target).onSucceeded();
                    return;
                }
            default:
                {
                    LoadingController controller = (LoadingController) this.value;
                    LoadingSpinner spinner = controller.spinner;
                    if (spinner != null) {
                        ViewUtilsKt.dismissSpinner(spinner);
                        controller.spinner = null;
                    }
                    ((ApiCallback) this.callback).onSuccess((JSONObject) object);
                    return;
                }
        }
    }

    /**
     * Kind 0: target is the client whose context selects the session cache, and value is the
     * string to store.
     */
    public CallbackAdapter(ApiClient apiClient, String str, JsonResultCallback resultCallback) {
        this.kind = 0;
        this.target = apiClient;
        this.value = str;
        this.callback = resultCallback;
    }

    /**
     * Kind 2: value is the new name, and the status bar updater is notified of the outcome.
     */
    public CallbackAdapter(ProfileEditView profileEditView, String str, StatusBarColorUpdater statusBarColorUpdater) {
        this.kind = 2;
        this.callback = profileEditView;
        this.value = str;
        this.target = statusBarColorUpdater;
    }
}
