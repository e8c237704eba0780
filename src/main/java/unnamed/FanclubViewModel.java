/*
 * View model for a fan club screen that exposes screen data through LiveData. The derived state is
 * computed from rawState, and error texts are taken from API error bodies when those bodies carry
 * a Japanese message. Setting enter info publishes the fan club name and starts an enter check in
 * the view model's scope. Posting a message publishes it locally first and then sends it as a
 * form-encoded POST for the current fan club.
 */
package unnamed;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.util.DistinctLiveData;
import tv.quasalia.util.LiveDataUtilsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;

public final class FanclubViewModel
extends ar {
    public EnterJob job;
    public FanclubEnterInfo enterInfo;
    public User user;
    public final FanclubRepository repository = new FanclubRepository(0);
    public final MutableLiveData postedMessage = new MutableLiveData();
    public final MutableLiveData enterState = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData chatLoading = new MutableLiveData();
    public final MutableLiveData messages = new MutableLiveData();
    public final MutableLiveData members = new MutableLiveData();
    /**
     * The holder receives this view model, and setEnterInfo writes the fan club name into its
     * fanclubName LiveData.
     */
    public final SourceHolder sourceHolder = new SourceHolder(this);
    public final MutableLiveData notice = new MutableLiveData();
    public final MutableLiveData enterErrorMessage = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData unreadCount = new MutableLiveData();
    public final MutableLiveData rawState = new MutableLiveData();
    public final MutableLiveData reloadEvent = new MutableLiveData();
    public final MutableLiveData isReady;
    public final DistinctLiveData state;
    public final ArrayList pendingForFlow;
    public final StateSignal updates;
    public final LazyValue lazyClient;
    public final Channel channel;
    public final Flow channelFlow;

    public FanclubViewModel(Application application) {
        super(application);
        MutableLiveData ready = new MutableLiveData();
        // isReady starts out true, before any observer attaches.
        ready.setValue(Boolean.TRUE);
        isReady = ready;
        // rawState is first de-duplicated, and each value goes through the ViewModelCallback side
        // effect. It is then mapped by StateMapper 29 and de-duplicated again, so observers of
        // state see only changes in the mapped value.
        state = LiveDataUtilsKt.distinct(LiveDataUtilsKt.map(LiveDataUtilsKt.sideEffect(LiveDataUtilsKt.distinct(rawState),
                new ViewModelCallback(this, 5)), new StateMapper(29)));
        pendingForFlow = new ArrayList<>();
        updates = Signals.create();
        LazyFactory factory = new LazyFactory(this, 5);
        // The client is produced by LazyFactory the first time lazyClient is read.
        lazyClient = new LazyValue(factory);
        channel = Channels.create(0, null, null, 7);
        // receiveAsFlow exposes the channel as a Flow, and each element sent to the channel is
        // received by only one collector.
        channelFlow = FlowUtils.receiveAsFlow(channel);
    }

    /**
     * The body is parsed as JSON. If it has a "message" object, that object's "ja" string replaces
     * the fallback. For example, {"message":{"ja":"X"}} posts X, while a body without a message
     * object posts the fallback.
     */
    public final void postErrorMessage(ApiError apiError, String fallback) {
        if (apiError != null) {
            try {
                String body = apiError.getBody();
                if (body != null) {
                    JSONObject message = new JSONObject(body).optJSONObject("message");
                    String localized;
                    if (message != null) {
                        // org.json optString returns an empty string rather than null when "ja" is
                        // missing, so a message object without "ja" posts an empty error text.
                        localized = message.optString("ja");
                    } else {
                        localized = null;
                    }
                    if (localized != null) {
                        fallback = localized;
                    }
                }
            } catch (Exception e) {}
        }
        // postValue hands the value to the main thread, so these error methods can be called from
        // background callbacks.
        errorMessage.postValue(fallback);
    }

    /**
     * This works the same way as postErrorMessage, except the result goes to enterErrorMessage.
     */
    public final void postEnterErrorMessage(ApiError apiError, String fallback) {
        if (apiError != null) {
            try {
                String body = apiError.getBody();
                if (body != null) {
                    JSONObject message = new JSONObject(body).optJSONObject("message");
                    String localized;
                    if (message != null) {
                        localized = message.optString("ja");
                    } else {
                        localized = null;
                    }
                    if (localized != null) {
                        fallback = localized;
                    }
                }
            } catch (Exception e) {}
        }
        enterErrorMessage.postValue(fallback);
    }

    public final void postMessage(Context context, FanclubMessage message) {
        FanclubEnterInfo enterInfo = this.enterInfo;
        // Without enter info or a fan club, nothing is published and no request is sent.
        if (enterInfo != null) {
            Fanclub fanclub = enterInfo.getFanclub();
            if (fanclub != null) {
                long id = fanclub.getId();
                // The message is published before the request is sent, so observers see it before
                // the server responds. FanclubMessageCallback receives the same message and
                // context.
                postedMessage.postValue(message);
                ApiClient2 client = new ApiClient2(context);
                String body = message.getBody();
                FanclubMessageCallback callback = new FanclubMessageCallback(this, message, context);
                Locale locale = Locale.US;
                ApiUrl url = ApiPaths.build(id, "/v4/fanclub/", "/messages/post");
                ArrayList names = new ArrayList<>();
                ArrayList values = new ArrayList<>();
                // The field name and the message body go through the same UrlEncoding call with
                // the same reserved character set. The encoded names and values are built up in
                // parallel lists, combined into the request body, and posted to the URL built from
                // the fan club id.
                names.add(UrlEncoding.encode(0, 0, 91, "body", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                client.post(url, CommonUtils.addValueAndBuild(values, UrlEncoding.encode(0, 0, 91, body, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false), names, values), callback);
            }
        }
    }

    public final void setEnterInfo(FanclubEnterInfo enterInfo) {
        this.enterInfo = enterInfo;
        MutableLiveData fanclubName = sourceHolder.fanclubName;
        Fanclub fanclub;
        String name;
        // Null enter info, or enter info without a fan club, clears the published name to null.
        if (enterInfo != null && (fanclub = enterInfo.getFanclub()) != null) {
            name = fanclub.getName();
        } else {
            name = null;
        }
        // setValue must run on the main thread, unlike the postValue calls above, so setEnterInfo
        // has to be called from there.
        fanclubName.setValue(name);
        // The check runs in viewModelScope, which is cancelled when the view model is cleared. It
        // receives the enter info that was just set.
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new FanclubEnterCheckLambda(enterInfo, this, null), 3);
    }
}
