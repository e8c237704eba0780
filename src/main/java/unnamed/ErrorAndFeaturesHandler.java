/*
 * Callback whose behaviour is picked by the action code given at construction. Action 0 shows a
 * fixed error toast and ignores the result. Action 1 replaces the shared limited-feature list from
 * a JSON response and caches the raw array in app preferences. Every other code shows the received
 * string as an error toast on the activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.LimitedFeature;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import tv.quasalia.service.ApiResult;

public final class ErrorAndFeaturesHandler
implements Function1 {
    public final int action;
    public final androidx.fragment.app.FragmentActivity activity;

    public ErrorAndFeaturesHandler(androidx.fragment.app.FragmentActivity p2, int n) {
        this.action = n;
        this.activity = p2;
    }

    @Override
    public final Object invoke(Object object) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        androidx.fragment.app.FragmentActivity activity = this.activity;
        switch (action) {
            case 0: {
                ApiResult response = (ApiResult) object;
                ViewUtilsKt.showErrorToast(activity, 2131952410);
                return unit;
            }
            case 1: {
                JSONObject json = (JSONObject) object;
                // A null response, or one with no features array, leaves both the shared list and
                // the preferences untouched.
                if (json != null) {
                    ArrayList features = LimitedFeatureProvider.features;
                    JSONArray array = json.optJSONArray("features");
                    if (array != null) {
                        Collection collection = LimitedFeature.Companion.toLimitedFeatures(array);
                        // An empty conversion also keeps the previous list, so a response can
                        // replace the features but never clear them. For example, an array with
                        // two entries replaces the list with those two and stores the array's
                        // string form.
                        if (!collection.isEmpty()) {
                            ArrayList cached = LimitedFeatureProvider.features;
                            cached.clear();
                            cached.addAll(collection);
                            AppPreferences preferences = new AppPreferences(activity);
                            String value = String.valueOf(array);
                            // Index 17 selects the property reference that the limitedFeatureCache
                            // delegate receives.
                            KProperty property = AppPreferences.delegates[17];
                            preferences.limitedFeatureCache.setValue(preferences, property, value);
                        }
                    }
                }
                return unit;
            }
            case 2: {
                String message = (String) object;
                // Throws NullPointerException on a null message before any toast is shown.
                message.getClass();
                ViewUtilsKt.showErrorToast(activity, message);
                return unit;
            }
            case 3: {
                String message = (String) object;
                GameMakerFragment.Companion companion = GameMakerFragment.Companion;
                message.getClass();
                ViewUtilsKt.showErrorToast(activity, message);
                return unit;
            }
            default: {
                String message = (String) object;
                message.getClass();
                ViewUtilsKt.showErrorToast(activity, message);
                return unit;
            }
        }
    }
}
