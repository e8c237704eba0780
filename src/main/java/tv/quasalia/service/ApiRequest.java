package tv.quasalia.service;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiServer;
import unnamed.IdPathBuilder;
import unnamed.NetworkHeaders;
import unnamed.ResponseCallbackWrapper;
import unnamed.ResultCallback6;

/**
 * The app's API client as its screens and the fan club subscription manager call it: each call
 * goes to the chosen {@link ApiServer} with the session's headers (NetworkHeaders) and hands the
 * parsed JSON answer, or the failed call, to an {@link ApiCallback} on the main thread.
 *
 * <p>Still to come: this class becomes a subclass of unnamed.ApiClient2 (whose request building it
 * repeats here; ApiClient2 is in the build now, and callers that use its members, such as
 * KaraokeSession, call it directly). Only the members its callers in the build use are written so far.
 */
public class ApiRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final Context mContext;

    /** The newest call, as ApiClient2 tracks it; earlier ones can no longer be cancelled. */
    public Call currentCall;

    public ApiRequest(Context context) {
        mContext = context;
        ApiServer.init(context);
    }

    /** The chosen server's URL for path. */
    public static HttpUrl buildApiUrl(String path) {
        return HttpUrl.get(ApiServer.current().getBaseUrl() + path);
    }

    /** Whether the user can join a liver's fan club: is_available, subscription_ids, total_subscription_count. */
    public void getFanclubAvailability(long liverUserId, ApiCallback<JSONObject> callback) {
        get(IdPathBuilder.apiUrl(liverUserId, "/v4/fanclub/", "/available"), callback);
    }

    /**
     * Has the server verify a store subscription purchase, as ApiClient2.verifyPurchase does for
     * coin purchases: originalJson is the purchase's JSON, inserted as a JSON value.
     */
    public void verifySubscription(String originalJson, String signature, ApiCallback<JSONObject> callback) {
        String json = "{\"receipt\": " + originalJson + ", \"signature\": " + JSONObject.quote(signature) + "}";
        post(buildApiUrl("/v4/billing/verify"), RequestBody.create(json, JSON), callback);
    }

    /** Joins a liver's fan club with a held subscription; displayFanclub shows it on the profile. */
    public void joinFanclub(long liverUserId, boolean displayFanclub, ApiCallback<JSONObject> callback) {
        FormBody form = new FormBody.Builder().add("display", displayFanclub ? "1" : "0").build();
        post(IdPathBuilder.apiUrl(liverUserId, "/v4/fanclub/", "/join"), form, callback);
    }

    /** The search screen's tag sections: {"sections": [{"tag", "movies"}]} (RecommendTagMovies). */
    public void getRecommendTagMovies(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/movies/recommend/tags"), callback);
    }

    /**
     * The home list, the recommended movies: {"movies": [...], "updated"} (NaviMovies); an updated
     * time above 0 (the cached answer's) goes along as "updated".
     */
    public void getRecommendedMovies(long updated, ApiCallback<? super JSONObject> callback) {
        HttpUrl.Builder url = buildApiUrl("/v5/movies/recommend").newBuilder();
        if (updated > 0L) {
            url.addQueryParameter("updated", String.valueOf(updated));
        }
        get(url.build(), callback);
    }

    /** The search screen's recommended users: {"users": [{"user", "kind", "similarity"}]} (RecommendUser). */
    public void getRecommendUsers(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v4/users/recommend"), callback);
    }

    /**
     * Saves whether the user streams in V-Live mode (the sign-up mode step's pick): v_live_mode 1 or
     * 0, the field the mode's answer (VLiveModeResponse) carries. GUESS: no path in the tree; the
     * settings calls' style.
     */
    public void updateVLiveMode(boolean enabled, ApiCallback<? super JSONObject> callback) {
        FormBody form = new FormBody.Builder().add("v_live_mode", enabled ? "1" : "0").build();
        post(buildApiUrl("/v4/settings/v_live_mode"), form, callback);
    }

    /**
     * Follows the users at once (the follow screen's button; ActionDispatcher kind 27's request):
     * each id a repeated user_ids[] form field.
     */
    public void followUsers(java.util.List<Long> userIds, ApiCallback<? super JSONObject> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Long id : userIds) {
            form.add("user_ids[]", String.valueOf(id));
        }
        post(buildApiUrl("/v4/user/multiple/follow"), form.build(), callback);
    }

    /** The search result screen's search: {"movies": [MovieThumbnail], "users": [User], "tags": [Tag]} holding word. */
    public void search(String word, ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/search").newBuilder().addQueryParameter("word", word).build(), callback);
    }

    /** The user's phone verification state: {"sms_status": SmsStatus code} (SmsRepository). */
    public void getSmsInfo(long userId, ApiCallback<? super JSONObject> callback) {
        get(IdPathBuilder.apiUrl(userId, "/v5/sms/", "/info"), callback);
    }

    /**
     * The hub's MOVIE tab: the movies of the users one follows, {"movies": [NaviMovies.Movie], "updated"}
     * (NaviHost.NaviMoviesViewModel). The tree names no path for it: this one is in the style of
     * /v5/movies/recommend.
     */
    public void getFollowMovies(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/movies/follow"), callback);
    }

    /**
     * The items one can send to a movie, with the tabs they sit under: {"items": [{id, tab_id, price,
     * resource_url, help_url}], "tabs": [{id, resource_url, selected_resource_url}]} (MovieGiftItem; the
     * HOME tab loads it). The tree names no path for it: this one is in the style of /v5/movies/item/send.
     */
    public void getMovieGiftItems(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/movies/items"), callback);
    }

    /**
     * The hub's GROUPCHAT tab: the livers whose group chats the user can see, {"livers": [GroupchatLiver],
     * "next"} (GroupchatLivers). The tree names no path for it: this one is in the style of the other
     * /v5/groupchat paths.
     */
    public void getGroupchatLivers(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/groupchat/livers"), callback);
    }

    /**
     * A group chat's messages, oldest first: {"messages": [...], "has_prev", "has_next"}
     * (NetworkGroupchatMessages). The tree names no path for it: this one is in the style of
     * /v5/groupchat/{id}/messages/send.
     */
    public void getGroupchatMessages(long groupId, ApiCallback<? super JSONObject> callback) {
        get(IdPathBuilder.apiUrl(groupId, "/v5/groupchat/", "/messages"), callback);
    }

    /**
     * Sends a message to a group chat as GroupchatMessageSender does: {"message": {"content"}}
     * (NetworkGroupchatSendMessage, no mention); the answer is {"message_id", "created"}.
     */
    public void sendGroupchatMessage(long groupId, String content, ApiCallback<? super JSONObject> callback) {
        String json = "{\"message\": {\"content\": " + JSONObject.quote(content) + "}}";
        post(IdPathBuilder.apiUrl(groupId, "/v5/groupchat/", "/messages/send"), RequestBody.create(json, JSON), callback);
    }

    /**
     * The movie maker's music list: {"musics": [{title, author, company, thumb, file, level, recochoku}]}
     * (MusicMenuActivity, MovieEditMusicMenuActivity's MusicViewModel). The tree names no path for it: this
     * one is in the style of the other /v5 lists.
     */
    public void getMusics(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/musics"), callback);
    }

    /** One movie by its secret (the id in its share URL). */
    public void getMovieBySecret(String secret, ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/movie/" + secret), callback);
    }

    /**
     * Saves the user's gender code and birth year, as ApiClient2.updateAttributes does (the same
     * form; it goes when this class extends ApiClient2): "year" holds the birth year, and
     * signup_progress is sent while signing up.
     */
    public void updateAttributes(int gender, int year, boolean isSignupProgress, ResultCallback6 callback) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("gender", String.valueOf(gender));
        params.add("year", String.valueOf(year));
        if (isSignupProgress) {
            params.add("signup_progress", "true");
        }
        post(buildApiUrl("/v4/settings/attributes"), params.build(), callback);
    }

    /**
     * Uploads a cropped image as the user's profile icon (wallpaper false) or wallpaper (true),
     * multipart "image" as ApiClient2 sends images; the answer is the user's JSON with the new
     * image URLs. The paths follow the delete calls' (/v1/settings/delete_profile_image,
     * delete_wallpaper_image): the tree names no upload path.
     */
    public void uploadProfileImage(java.io.File image, boolean wallpaper, ApiCallback<? super JSONObject> callback) {
        RequestBody body = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("image", image.getName(), RequestBody.create(image, MediaType.get("image/jpeg")))
                .build();
        post(buildApiUrl(wallpaper ? "/v1/settings/wallpaper_image" : "/v1/settings/profile_image"), body, callback);
    }

    /**
     * A user's live archives, newest first, one page after cursor (null: the first page):
     * {"archives": [LiveArchive], "next_cursor", "has_next"} (LiveArchiveList). The path is the
     * archive paths' (/v5/user/<id>/live/archive/<id>) list.
     */
    public void getLiveArchives(long userId, Long cursor, ApiCallback<? super JSONObject> callback) {
        HttpUrl.Builder url = IdPathBuilder.apiUrl(userId, "/v5/user/", "/live/archive").newBuilder();
        if (cursor != null) {
            url.addQueryParameter("cursor", String.valueOf(cursor));
        }
        get(url.build(), callback);
    }

    /** One live archive to play: {"user", "live_archive", "relation", "group_chat", ...} (LiveArchiveInfo). */
    public void getLiveArchive(long userId, long liveSessionId, ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/user/" + userId + "/live/archive/" + liveSessionId), callback);
    }

    private void get(HttpUrl url, ApiCallback<? super JSONObject> callback) {
        get(url, new JsonCallback(callback));
    }

    private void post(HttpUrl url, RequestBody body, ApiCallback<? super JSONObject> callback) {
        post(url, body, new JsonCallback(callback));
    }

    @SuppressWarnings("rawtypes")
    private void get(HttpUrl url, ResultCallback6 callback) {
        Request.Builder request = prepareRequest(url);
        request.cacheControl(CacheControl.FORCE_NETWORK);
        enqueue(request.build(), callback);
    }

    @SuppressWarnings("rawtypes")
    private void post(HttpUrl url, RequestBody body, ResultCallback6 callback) {
        enqueue(prepareRequest(url).post(body).build(), callback);
    }

    private Request.Builder prepareRequest(HttpUrl url) {
        Request.Builder request = new Request.Builder().url(url);
        NetworkHeaders.INSTANCE.applyHeaders(mContext, request);
        return request;
    }

    @SuppressWarnings("rawtypes")
    private void enqueue(Request request, ResultCallback6 callback) {
        Call call = NetworkHeaders.INSTANCE.getClient().newCall(request);
        call.enqueue(new ResponseCallbackWrapper(mContext, callback, 1));
        synchronized (this) {
            currentCall = call;
        }
    }

    /** Cancels the newest call (ApiClient2.cancelCall). */
    public synchronized void cancel() {
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    // The bonus and login calls, as ApiClient2 has them (they go when this class extends
    // ApiClient2): the hub and the bonus rows reach this client as unnamed.BonusApi, and their
    // listeners (BonusListener) take ApiClient2's callback.

    /** Whether the user may start a mirroring broadcast now (the create menu's MIRRORING). */
    public void checkMirroringAvailable(ResultCallback6 callback) {
        get(buildApiUrl("/v2/live/available"), callback);
    }

    /**
     * The login status the hub refreshes (ApiClient2.login): the answer carries the notices,
     * badges and bonuses. The newest notice id the user has seen is read from the file and key of
     * AppPreferences.latestNotificationId and sent only when it is zero or more.
     */
    public void fetchLoginStatus(ResultCallback6 callback) {
        FormBody.Builder form = new FormBody.Builder();
        SharedPreferences prefs = mContext.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE);
        long notificationId = prefs.getLong("latest_notification_id", -1L);
        if (notificationId >= 0) {
            form.add("notification", String.valueOf(notificationId));
        }
        form.add("use_scheduled_bonus", String.valueOf(1));
        post(buildApiUrl("/v3/login"), form.build(), callback);
    }

    /** Whether promoting the live of targetId earns a bonus now. */
    public void loadLivePromote(long targetId, ResultCallback6 callback) {
        HttpUrl url = buildApiUrl("/v3/bonus/live/promote/available").newBuilder()
                .addQueryParameter("target_id", String.valueOf(targetId)).build();
        get(url, callback);
    }

    /** Claims the bonus for promoting the live of targetId (the pair of loadLivePromote, as live/view). */
    public void requestLivePromote(long targetId, ResultCallback6 callback) {
        FormBody form = new FormBody.Builder().add("target_id", String.valueOf(targetId)).build();
        post(buildApiUrl("/v3/bonus/live/promote"), form, callback);
    }

    /** Claims the bonus for viewing the live of targetId. */
    public void requestLiveView(long targetId, ResultCallback6 callback) {
        FormBody form = new FormBody.Builder().add("target_id", String.valueOf(targetId)).build();
        post(buildApiUrl("/v3/bonus/live/view"), form, callback);
    }

    /** Registers the device's push token with the signed-in user (ApiClient2.updateDeviceToken). */
    public void updateDeviceToken(String token, ResultCallback6 callback) {
        FormBody form = new FormBody.Builder().add("token", token).build();
        post(buildApiUrl("/v2/settings/device_token/android"), form, callback);
    }

    /**
     * Whether the user may enter the live of liveId: an error answer names the fan club to join or
     * carries the message to show (VerifyLiveEnterErrorResponse).
     */
    public void verifyLiveEnter(long liveId, ResultCallback6 callback) {
        get(IdPathBuilder.apiUrl(liveId, "/v5/live/", "/enter/verify"), callback);
    }

    /** Hands a JSON answer (kind 1 of ResponseCallbackWrapper) on to an ApiCallback. */
    private static final class JsonCallback implements ResultCallback6<Object> {
        private final ApiCallback<? super JSONObject> callback;

        JsonCallback(ApiCallback<? super JSONObject> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            callback.onSuccess((JSONObject) result);
        }

        @Override
        public void onError(unnamed.ApiError error) {
            callback.onError(error);
        }
    }
}
