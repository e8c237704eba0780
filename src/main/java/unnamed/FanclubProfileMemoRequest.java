/*
 * Sends a form-encoded POST that updates one text field of a fanclub profile through the
 * ApiClient2 passed to invoke. The constructor fixes the activity that supplies the fanclub id,
 * the new text, the observer whose updateRunnable is passed as the request callback, and a
 * selector for the endpoint. Both branches build the URL from the fanclub id, percent-encode the
 * field name and value with the same arguments and character set, then post the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

import tv.quasalia.android.FanclubProfileEditActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a fanclub profile update with the ApiClient2 it receives. The which value chooses the
 * endpoint, and every branch returns Unit.INSTANCE.
 */
public final class FanclubProfileMemoRequest implements Function1 {

    public final int which;

    public final FanclubProfileEditActivity activity;

    public final String value;

    public final DelayedLifecycleObserver observer;

    public FanclubProfileMemoRequest(FanclubProfileEditActivity activity, String value, DelayedLifecycleObserver observer, int which) {
        this.which = which;
        this.activity = activity;
        this.value = value;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        int which = this.which;
        Unit unit = Unit.INSTANCE;
        DelayedLifecycleObserver observer = this.observer;
        FanclubProfileEditActivity activity = this.activity;
        // The argument must be an ApiClient2, or this cast throws ClassCastException.
        ApiClient2 client = (ApiClient2) obj;
        // 0 updates the fanclub profile memo, anything else updates the profile movie
        switch (which) {
            case 0:
                {
                    FanclubProfileEditCompanion companion = FanclubProfileEditActivity.Companion;
                    long fanclubId = activity.getFanclubId();
                    ApiCallback callback = observer.updateRunnable;
                    Locale locale = Locale.US;
                    // ApiPaths.build receives the fanclub id together with the path pieces around
                    // it, so the memo URL is tied to this fanclub.
                    HttpUrl urlBuilder = ApiPaths.build(fanclubId, "/v4/fanclub/", "/profile/memo");
                    // names and values are parallel lists: entry i of each forms one form field,
                    // so they must grow in step.
                    ArrayList names = new ArrayList<>();
                    ArrayList values = new ArrayList<>();
                    // Name and value go through identical encoding arguments, so the field name
                    // and its value are escaped the same way.
                    names.add(UrlEncoding.encode(0, 0, 91, "memo", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    values.add(UrlEncoding.encode(0, 0, 91, this.value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    client.post(urlBuilder, new FormBody(names, values), callback);
                    // Returning Unit satisfies the Function1 contract; the response is delivered
                    // only through the callback.
                    return unit;
                }
            default:
                {
                    FanclubProfileEditCompanion companion = FanclubProfileEditActivity.Companion;
                    long fanclubId = activity.getFanclubId();
                    ApiCallback callback = observer.updateRunnable;
                    Locale locale = Locale.US;
                    HttpUrl url = ApiPaths.build(fanclubId, "/v4/fanclub/", "/profile/movie");
                    ArrayList names = new ArrayList<>();
                    ArrayList values = new ArrayList<>();
                    names.add(UrlEncoding.encode(0, 0, 91, "movie", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    // Here the encoded value is not added to values directly;
                    // FormRequests.appendAndBuild receives it with both lists and returns the body
                    // that is posted.
                    client.post(url,
                            FormRequests.appendAndBuild(values, UrlEncoding.encode(0, 0, 91, this.value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false), names, values),
                            callback);
                    return unit;
                }
        }
    }
}
