/*
 * Performs one of several actions on a MoviePagerFragment, picked by the kind passed at
 * construction, so one class serves as a background styler, an error handler, LiveData observers
 * and a user loader. Kinds 2, 7 and 1 work together: kind 2 reuses the fragment's cached user or
 * starts a DelayedLifecycleObserver request whose result goes to a kind 7 callback and whose error
 * goes to a kind 1 callback. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import org.json.JSONObject;

import tv.quasalia.android.MoviePagerFragment;
import tv.quasalia.service.data.User;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.ApiResult;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final MoviePagerFragment fragment;

    public ActionCallback(MoviePagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MoviePagerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Styles a background: fill and stroke colors come from the fragment's resources,
                // and the corner radius of 18.5 and stroke width of 2 both go through getDp.
                BackgroundModel backgroundModel = (BackgroundModel) obj;
                backgroundModel.getClass();
                Resources resources = fragment.getResources();
                ThreadLocal threadLocal = ResourcesCompat.sTempTypedValue;
                backgroundModel.setColor(resources.getColor(2131100711, null));
                backgroundModel.cornerRadius = DimensionUtilKt.getDp(18.5f);
                int strokeWidth = DimensionUtilKt.getDp(2);
                int strokeColor = fragment.getResources().getColor(2131100889, null);
                backgroundModel.strokeWidth = strokeWidth;
                backgroundModel.strokeColor = strokeColor;
                return unit;
            case 1:
                ApiResult apiResponse = (ApiResult) obj;
                apiResponse.getClass();
                Context context = fragment.getContext();
                // getContext returns null once the fragment is detached, and the toast is then
                // skipped instead of throwing.
                if (context != null) {
                    ViewUtilsKt.showErrorToast(context, 2131953286);
                }
                return unit;
            case 2:
                Unit unit2 = (Unit) obj;
                // A user the fragment already holds is posted again to the view model, and no
                // request is made.
                if (fragment.getUser() != null) {
                    fragment.getViewModel().user.postValue(fragment.getUser());
                } else {
                    DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(fragment, 6);
                    // Both observers are bound to the fragment before init starts the request;
                    // results reach the default branch through kind 7, errors reach kind 1.
                    LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver.result, fragment, new ActionCallback(fragment, 7));
                    LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver.error, fragment, new ActionCallback(fragment, 1));
                    Context requiredContext = fragment.requireContext();
                    requiredContext.getClass();
                    delayedLifecycleObserver.init(requiredContext, new RequestAction(delayedLifecycleObserver, 15));
                }
                return unit;
            case 3:
                fragment.setUser((User) obj);
                return unit;
            // Kinds 4 to 6 are the same: each passes the negation of the observed Boolean to
            // updateUserInput, so true becomes false.
            case 4:
                fragment.updateUserInput(!(Boolean) obj);
                return unit;
            case 5:
                fragment.updateUserInput(!(Boolean) obj);
                return unit;
            case 6:
                fragment.updateUserInput(!(Boolean) obj);
                return unit;
            default:
                // Reached by kind 7 and any kind not listed: builds a User from the response JSON,
                // stores it on the fragment, then posts it as kind 2 does for a cached user.
                JSONObject json = (JSONObject) obj;
                json.getClass();
                fragment.setUser(new User(json));
                fragment.getViewModel().user.postValue(fragment.getUser());
                return unit;
        }
    }
}
