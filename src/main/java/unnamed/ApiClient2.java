/*
 * Builds HTTP calls to the app's API server with OkHttp and hands each answer to a result
 * callback. buildApiUrl and newApiUrlBuilder join paths to the base URL of ApiServer.current().
 * prepareRequest sets the URL and, for authenticated calls, checks the host and adds
 * NetworkHeaders' headers. execute (a network-only GET) and post then pass the request to
 * startCall, which enqueues it on the shared client wrapped in a ResponseCallbackWrapper and keeps
 * it in currentCall for cancelCall, while cancelAll stops every call on that client. The fanclub
 * image and movie uploads derive long-timeout clients from the retry client, movie downloads are
 * unauthenticated and keep their bytes in a per-URL cache file, and getMovieSetting is the one
 * blocking request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.service.data.User;
import tv.quasalia.util.EncryptUtil;

public class ApiClient2 {

    /**
     * Used for the headers NetworkHeaders adds, for reading AppPreferences, for the external cache
     * directory of movie files, and by the response wrappers and the nickname callback.
     */
    public final Context mContext;

    /**
     * The call most recently handed to startCall, read and written only while holding this
     * instance's lock; each new call replaces it, so cancelCall reaches only the latest one and
     * not earlier calls still in flight.
     */
    public Call currentCall;

    public ApiClient2(Context context) {
        mContext = context;
        // ApiServer is set up here because buildApiUrl and prepareRequest read ApiServer.current()
        // for every request this client builds.
        ApiServer.init(context);
    }

    // Cancels every queued and running call of the shared client.
    public static void cancelAll() {
        // The dispatcher is locked while its queues are walked, so no call can be added or
        // moved between queues during the walk. Queued and running calls are all cancelled, not
        // just this instance's call.
        Dispatcher dispatcher = NetworkHeaders.INSTANCE.getClient().dispatcher();
        synchronized (dispatcher) {
            for (Call queuedCall : dispatcher.queuedCalls()) {
                queuedCall.cancel();
            }
            for (Call call : dispatcher.runningCalls()) {
                call.cancel();
            }
        }
    }

    public static final MediaType sMediaTypeJson;

    static {
        // If the media type string cannot be parsed the field stays null, and the bodies
        // verifyPurchase builds with it then carry no content type.
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException ignored) {
        }
        sMediaTypeJson = mediaType;
    }

    /**
     * Derives a file name by cutting the URL into four parts, hashing each with String.hashCode,
     * taking the absolute value, writing it in base 36 and joining the four strings under the
     * external cache directory. For a URL of length 10 the stride is 2, so the parts are
     * characters 0-1, 2-3, 4-5 and 6-9, and the last part takes the remainder. The same URL always
     * maps to the same file, which is what lets downloadMovie find an earlier download.
     */
    public static File getCacheFile(Context context, final String url) {
        File cacheDir = context.getExternalCacheDir();
        int length = url.length();
        // For a URL shorter than four characters the stride is 0, so the first three parts are
        // empty and the whole URL falls into the last part.
        int stride = length / 4;
        StringBuilder builder = new StringBuilder(Integer.toString(Math.abs(url.substring(0, stride).hashCode()), Character.MAX_RADIX));
        StringBuilder builder2 = new StringBuilder(builder.append(Integer.toString(Math.abs(url.substring(stride, stride * 2).hashCode()), Character.MAX_RADIX))
                .toString());
        String name = new StringBuilder(builder2.append(Integer.toString(Math.abs(url.substring(stride * 2, stride * 3).hashCode()), Character.MAX_RADIX)).toString())
                .append(Integer.toString(Math.abs(url.substring(stride * 3).hashCode()), Character.MAX_RADIX))
                .toString();
        return new File(cacheDir, name);
    }

    /**
     * The path is appended to the base URL of the chosen ApiServer, and a null or empty path gives the bare host. The
     * result is null when the builder rejects the URL.
     */
    public static HttpUrl buildApiUrl(final String path) {
        String url = ApiServer.current().getBaseUrl().concat(TextUtils.isEmpty(path) ? "" : path);
        try {
            return HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * buildApiUrl returns null for a URL the builder rejects, and newBuilder is then called on
     * null, so a path that does not form a valid URL ends in a NullPointerException here rather
     * than a null result.
     */
    public static HttpUrl.Builder newApiUrlBuilder(final String path) {
        return buildApiUrl(path).newBuilder();
    }

    /**
     * Sends a GET with authenticated headers, bypassing the HTTP cache so the answer comes from
     * the network, and wraps the caller's callback in ResponseCallbackWrapper with the flag 1
     * before enqueuing. Because prepareRequest runs with auth set, a URL off the API host throws
     * IllegalArgumentException on the caller's thread instead of reaching the callback.
     */
    public final void execute(HttpUrl request, ResultCallback6 callback) {
        Request.Builder httpRequest = prepareRequest(request, true);
        httpRequest.cacheControl(CacheControl.FORCE_NETWORK);
        startCall(NetworkHeaders.INSTANCE.getClient(), httpRequest.build(), new ResponseCallbackWrapper(mContext, callback, 1));
    }

    public final void getMyPage(final ResultCallback6 callback) {
        // The answer passes through SwitchCallback2, which is given this client, before the
        // caller's callback sees it.
        execute(newApiUrlBuilder("/v4/mypage").build(),
                new SwitchCallback2(this, callback));
    }

    public final void getUserProfile(final long userId, final ResultCallback6 callback) {
        execute(IdPathBuilder.apiUrl(userId, "/v4/user/", "/profile"), callback);
    }

    public final void getEventTeamsRanking(final long eventId, ResultCallback6 callback) {
        execute(IdPathBuilder.apiUrl(eventId, "/v3/live/event/", "/teams/ranking"), callback);
    }

    public final void getEventMovieTeamsRanking(final long eventId, ResultCallback6 callback) {
        execute(IdPathBuilder.apiUrl(eventId, "/v5/live/event/", "/movie/teams/ranking"), callback);
    }

    /**
     * ApiRequestAction kind 0's page request (nothing in the tree builds kind 0, so its endpoint isn't
     * shown; GUESS: the coin lists' common path, beside kinds 1-3's billing, free and reward lists, with
     * the same "cursor" query).
     */
    public final void requestByCursor(final long cursor, ApiCallback callback) {
        // The cursor is sent as a query parameter, so each page is a separate GET with its own
        // URL.
        HttpUrl.Builder builder = newApiUrlBuilder("/v2/coins");
        builder.addQueryParameter("cursor", String.valueOf(cursor));
        execute(builder.build(), callback);
    }

    /**
     * ApiRequestAction's default kind: a team event's team members (GUESS, as the build's team member
     * list asks for them: the event's teams ranking, whose teams carry their members).
     */
    public final void requestTeamMembers(final long eventId, ApiCallback callback) {
        getEventTeamsRanking(eventId, callback);
    }

    public final void getLiveEvent(final long eventId, ApiCallback callback) {
        execute(newApiUrlBuilder("/v3/live/event/" + eventId).build(), callback);
    }

    public final void followUser(final User user, boolean pushon, ResultCallback6 callback) {
        final HttpUrl request = PathBuilder.apiUrl(user.id, "/v3/user/", "/follow");
        FormBody.Builder form = new FormBody.Builder();
        // The form carries live=1 only when pushon is set; otherwise an empty form is posted.
        if (pushon) {
            form.add("live", "1");
        }
        post(request, form.build(), callback);
    }

    /** The user page's block (the followed user's menu): the blocked user's unblock's counterpart. */
    public final void blockUser(final User user, final ResultCallback6 callback) {
        // post replaces the null body with an empty form, so block and unblock send no fields and
        // the user id travels only in the path.
        post(PathBuilder.apiUrl(user.id, "/v2/user/", "/block"), null, callback);
    }

    public final void unblockUser(final User user, final ResultCallback6 callback) {
        final HttpUrl request = PathBuilder.apiUrl(user.id, "/v2/user/", "/unblock");
        post(request, null, callback);
    }

    public final void getLiveRanking(final long userId, ResultCallback6 callback) {
        execute(IdPathBuilder.apiUrl(userId, "/v5/live/session/", "/ranking"), callback);
    }

    public final void getFanclubProfile(final long userId, ApiCallback callback) {
        execute(IdPathBuilder.apiUrl(userId, "/v4/fanclub/", "/profile"), callback);
    }

    public final void enterFanclub(final long id, ResultCallback6 callback) {
        execute(IdPathBuilder.apiUrl(id, "/v4/fanclub/", "/enter"), callback);
    }

    public final void login(ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v3/login");
        FormBody.Builder digest = new FormBody.Builder();
        // A stored id below zero is left out of the form, so the server only receives a
        // notification id when a non-negative one has been stored.
        long value = AppPreferences.getInstance(mContext).latestNotificationId.get(AppPreferences.delegates[87]);
        if (value >= 0) {
            digest.add("notification", String.valueOf(value));
        }
        // use_scheduled_bonus is sent as 1 on every login.
        digest.add("use_scheduled_bonus", String.valueOf(1));
        post(request, digest.build(), callback);
    }

    public final void downloadMovie(String url, ResultCallback6 callback) {
        // A null or empty URL fails at once with a FileNotFoundException wrapped in ApiError,
        // before any file or network work.
        if (TextUtils.isEmpty(url)) {
            callback.onError(new ApiError(null, null, new FileNotFoundException()));
            return;
        }
        File cacheFile = getCacheFile(mContext, url);
        if (!cacheFile.getPath().isEmpty()) {
            // A file already at the cache path counts as a finished download: the callback gets it
            // at once, on the calling thread, and no request is made.
            if (cacheFile.exists()) {
                DebugLogger.log("downloadMovie: cache hit");
                callback.onSuccess(cacheFile);
                return;
            }
        }
        OkHttpClient client = NetworkHeaders.INSTANCE.getClient();
        HttpUrl request = null;
        try {
            // An unparsable URL is reported through onError rather than thrown, and nothing is
            // sent.
            request = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            callback.onError(new ApiError(null, null, e));
            return;
        }
        // auth is false, so prepareRequest skips the host check and adds no app headers; movie
        // files may come from any host.
        Request.Builder httpRequest = prepareRequest(request, false);
        httpRequest.cacheControl(CacheControl.FORCE_NETWORK);
        // FileSaveCallback is given the cache file and the caller's callback, and the wrapper is
        // built with the flag 0 instead of the 1 that the API calls use.
        startCall(client, httpRequest.build(), new ResponseCallbackWrapper(mContext, new FileSaveCallback(cacheFile, callback), 0));
    }

    /**
     * Unlike downloadMovie, there is no empty-URL check and no cache hit: any file at the cache
     * path is deleted first, and a request is started for every URL that parses. An empty URL gets
     * past getCacheFile and then fails in HttpUrl.get, reaching the callback as an error, while a
     * null URL throws in getCacheFile.
     */
    public final void redownloadMovie(String url, ResultCallback6 callback) {
        File file = getCacheFile(mContext, url);
        if (!file.getPath().isEmpty()) {
            if (file.exists()) {
                file.delete();
            }
        }
        OkHttpClient client = NetworkHeaders.INSTANCE.getClient();
        HttpUrl request = null;
        try {
            request = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            callback.onError(new ApiError(null, null, e));
            return;
        }
        Request.Builder httpRequest = prepareRequest(request, false);
        httpRequest.cacheControl(CacheControl.FORCE_NETWORK);
        startCall(client, httpRequest.build(), new ResponseCallbackWrapper(mContext, new FileSaveCallback(file, callback), 0));
    }

    public final void getLiveManagers(final long liverId, ResultCallback6 callback) {
        final HttpUrl.Builder builder = newApiUrlBuilder("/v5/live_manager/list");
        // The liver's id goes in the query string of this GET.
        builder.addQueryParameter("liver_user_id", Long.toString(liverId));
        execute(builder.build(), callback);
    }

    public final void unassignLiveManager(final long liverId, final long managerId, ApiCallback callback) {
        HttpUrl.Builder builder = newApiUrlBuilder("/v5/live_manager/unassign");
        builder.addQueryParameter("liver_user_id", Long.toString(liverId));
        builder.addQueryParameter("manager_user_id", Long.toString(managerId));
        // Both ids go in the query string, and post supplies an empty form as the POST body.
        post(builder.build(), null, callback);
    }

    /** A user's fan ranking (GET /v5/live/fan/{id}/ranking, as ApiRequestAction kind 9 asks it). */
    public final void fetchUserRanking(final long userId, ApiCallback callback) {
        execute(AppUtils.hashKey(userId, "/v5/live/fan/", "/ranking"), callback);
    }

    public final void getLiveSession(final long id, ResultCallback6 callback) {
        execute(buildApiUrl("/v3/live/session/" + id), callback);
    }

    public final void verifyPurchase(String base64ed, String sign, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v4/billing/verify");
        // The receipt is inserted into the JSON without quotes, so base64ed must already be a JSON
        // value such as a quoted string, while the signature is wrapped in quotes exactly as
        // given. For the receipt "abc" (quotes included) and the signature xyz, the body is
        // {"receipt": "abc", "signature": "xyz"}.
        final String json = "{\"receipt\": " + base64ed + ", \"signature\": \"" + sign + "\"}";
        final RequestBody entity = RequestBody.create(sMediaTypeJson, json);
        post(request, entity, callback);
    }

    public final void updateMovieSettings(String id, String title, int state, Long eventId, boolean isUnpublish, ResultCallback6 callback) {
        // The movie id is part of the path and every setting goes in the form body; the URL
        // builder is used without adding any query parameters.
        HttpUrl.Builder builder = newApiUrlBuilder("/v5/movie/unpublish/" + id + "/update_setting");
        FormBody.Builder digest = new FormBody.Builder();
        digest.add("title", title);
        digest.add("visibility", String.valueOf(state));
        // event_id is sent only when an event is given, while title and visibility are always
        // sent.
        if (eventId != null) {
            digest.add("event_id", String.valueOf(eventId));
        }
        // is_publish carries the isUnpublish flag as 1 or 0.
        digest.add("is_publish", isUnpublish ? "1" : "0");
        post(builder.build(), digest.build(), callback);
    }
     /**
      * service is always sent, id and name only when non-null, and copy=1 only when copy is true.
      * copy is unboxed, so a null copy throws NullPointerException before anything is sent.
      */
     public final void showLink(final String service, final String id, final String name, final Boolean copy, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v2/settings/show_link");
        FormBody.Builder digest = new FormBody.Builder();
        digest.add("service", service);
        if (id != null) {
            digest.add("id", id);
        }
        if (name != null) {
            digest.add("name", name);
        }
        if (copy) {
            digest.add("copy", "1");
        }
        post(request, digest.build(), callback);
    }
     public final void updateDeviceToken(String token, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v2/settings/device_token/android");
        FormBody.Builder form = new FormBody.Builder();
        form.add("token", token);
        post(request, form.build(), callback);
    }

     public final void postAdmobReward(final String acceptedTime, final String creditType, final String point, final Long id, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v3/reward/admob");
        FormBody.Builder digest = new FormBody.Builder();
        digest.add("accepted_time", acceptedTime);
        digest.add("credit_type", creditType);
        digest.add("point", point);
        // achieve_id is the SHA-256 value EncryptUtil returns for the four fields joined by
        // semicolons in the order id, credit type, point, accepted time. With id 42, credit type
        // coin, point 10 and accepted time t, the hashed text is 42;coin;10;t. Locale.US keeps the
        // number in ASCII digits whatever the device locale.
        digest.add("achieve_id", EncryptUtil.getSha256HashValue(String.format(Locale.US, "%d;%s;%s;%s", id, creditType, point, acceptedTime)));
        post(request, digest.build(), callback);
    }
     public final void updateNickname(String nickname, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v4/settings/nickname");
        FormBody.Builder form = new FormBody.Builder();
        form.add("nickname", nickname);
        // The callback is wrapped so that, after a successful change, the stored session's user
        // name is updated before the caller is told.
        post(request, form.build(),
                new NicknameUpdateCallback(this, nickname, callback));
    }

     public final void uploadFile(HttpUrl request, byte[] bArr, String contentType, ResultCallback6 callback) {
        // MediaType.parse gives null for a content type it cannot read, and the part is then sent
        // without one; the bytes go in a single form part named file with the file name file.
        final RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), bArr);
        final MultipartBody.Builder multiplePart = new MultipartBody.Builder();
        multiplePart.setType(MultipartBody.FORM);
        multiplePart.addFormDataPart("file", "file", requestBody);
        post(request, multiplePart.build(), callback);
    }

     public final void updateLiveTitle(String title, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v2/live/title");
        FormBody.Builder form = new FormBody.Builder();
        form.add("title", title);
        post(request, form.build(), callback);
    }

     public final void setNotificationEnabled(String noti, boolean z, ResultCallback6 callback) {
        // noti selects the setting in the path, and enable travels in the form body as 1 or 0.
        final HttpUrl request = buildApiUrl("/v2/settings/notification/" + noti);
        FormBody.Builder form = new FormBody.Builder();
        String enabledText = z ? "1" : "0";
        form.add("enable", enabledText);
        post(request, form.build(), callback);
    }

     public final void setHomeEnabled(final String home, boolean z, ResultCallback6 call) {

        final HttpUrl.Builder builder = newApiUrlBuilder("/v4/settings/home/" + home);
        // Unlike setNotificationEnabled, enable goes in the query string and the POST body stays
        // empty.
        builder.addQueryParameter("enable", z ? "1" : "0");
        post(builder.build(), null, call);
    }

     /**
      * The call runs on the caller's thread, so on Android it must not be made from the main
      * thread, and it is never stored in currentCall, so cancelCall cannot stop it. Any status
      * other than 200 throws ApiError, a body is parsed into a JSONObject, and null is returned
      * when the response has no body.
      */
     public final JSONObject getMovieSetting(String str) throws IOException, JSONException {
        HttpUrl.Builder builder = newApiUrlBuilder("/v5/movie/" + str + "/setting");
        final Request.Builder httpRequest = prepareRequest(builder.build(), true);
        httpRequest.cacheControl(CacheControl.FORCE_NETWORK);
        final Request request = httpRequest.build();
        final OkHttpClient client = NetworkHeaders.INSTANCE.getClient();
        final Call call = client.newCall(request);
        final Response response = call.execute();
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw new ApiError(call, response, new Exception());
        }
        if (response.body() != null) {
            String body = response.body().string();
            if (body != null) {
                return new JSONObject(body);
            }
        }
        return null;
    }
     /**
      * The image and the thumbnail are sent as two form parts that share one media type; a content
      * type that cannot be parsed leaves it null, and both parts then carry none.
      */
     public final void uploadFanclubImages(final int fanclubId, byte[] imageBytes, byte[] thumbBytes, String contentType, ApiCallback apiResponseCallback) {
        MultipartBody.Builder multiplePart = new MultipartBody.Builder();
        multiplePart.setType(MultipartBody.FORM);
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get(contentType);
        } catch (IllegalArgumentException ignored) {
        }
        RequestBody image = RequestBody.create(mediaType, imageBytes);
        multiplePart.addFormDataPart("image", "image", image);
        RequestBody thumb = RequestBody.create(mediaType, thumbBytes);
        multiplePart.addFormDataPart("thumb", "thumb", thumb);
        OkHttpClient client;
        // The retry client is read while holding the NetworkHeaders lock, as uploadMovie also
        // does.
        synchronized (NetworkHeaders.INSTANCE) {
            client = (OkHttpClient) NetworkHeaders.retryHttpClient.getValue();
        }
        // newBuilder derives a separate client that keeps the retry client's settings but waits up
        // to 300 seconds to connect and pings every 300 seconds; the retry client itself is left
        // unchanged.
        OkHttpClient.Builder config = client.newBuilder();
        config.connectTimeout(300L, TimeUnit.SECONDS);
        config.pingInterval(300L, TimeUnit.SECONDS);
        client = config.build();
        // Locale.US keeps the fanclub id in ASCII digits.
        HttpUrl request = buildApiUrl(String.format(Locale.US, "/v4/fanclub/%d/images/upload", fanclubId));
        Request.Builder httpRequest = prepareRequest(request, true);
        // The method is set to POST here rather than through post, so the request goes out on the
        // derived client instead of the shared one.
        httpRequest.method("POST", multiplePart.build());
        startCall(client, httpRequest.build(), new ResponseCallbackWrapper(mContext, apiResponseCallback, 1));
    }
     public final void uploadMovie(Uri uri, Bitmap bitmap, int i, ResultCallback6 callback) {
        MultipartBody.Builder multiplePart = new MultipartBody.Builder();
        multiplePart.setType(MultipartBody.FORM);
        // i is sent as the type part in its decimal text.
        multiplePart.addFormDataPart("type", String.valueOf(i));
        MediaType jpegType = null;
        MediaType videoType = null;
        try {
            videoType = MediaType.get("video/mp4");
        } catch (IllegalArgumentException ignored) {
        }
        // The video part is built from the Uri by UriRequestBody, typed video/mp4 when that string
        // parses.
        RequestBody part = new UriRequestBody(videoType, uri, mContext);
        multiplePart.addFormDataPart("file", "file", part);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The thumbnail bitmap is compressed to JPEG at quality 100 in memory and sent as the
        // thumb part.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] thumbBytes = byteArrayOutputStream.toByteArray();
        try {
            jpegType = MediaType.get("image/jpeg");
        } catch (IllegalArgumentException ignored) {
        }
        part = RequestBody.create(jpegType, thumbBytes);
        multiplePart.addFormDataPart("thumb", "thumb", part);
        int timeout = 300;
        TimeUnit timeUnit =
                TimeUnit.SECONDS;
        OkHttpClient client;
        synchronized (NetworkHeaders.INSTANCE) {
            client = (OkHttpClient) NetworkHeaders.retryHttpClient.getValue();
        }
        OkHttpClient.Builder config = client.newBuilder();
        config.connectTimeout(timeout, timeUnit);
        config.pingInterval(timeout, timeUnit);
        // The new builder holds its own copy of the interceptor list, so clearing it drops the
        // retry client's network interceptors only for this upload client; a RetryInterceptor with
        // maxRetries set to 3 is then added in their place.
        config.networkInterceptors().clear();
        RetryInterceptor retryInterceptor = new RetryInterceptor();
        retryInterceptor.maxRetries = 3;
        config.networkInterceptors().add(retryInterceptor);
        client = config.build();
        final HttpUrl request = buildApiUrl("/v5/movies/upload");
        Request.Builder httpRequest = prepareRequest(request, true);
        httpRequest.method("POST", multiplePart.build());
        startCall(client, httpRequest.build(), new ResponseCallbackWrapper(mContext, callback, 1));
    }

     public final void getMyPageFavs(long j, int i, boolean z, ResultCallback6 callback) {
        final HttpUrl.Builder builder = newApiUrlBuilder("/v3/mypage/fav");
        // old, limit and all carry j, i and z, with z sent as 1 or 0.
        builder.addQueryParameter("old", String.valueOf(j));
        builder.addQueryParameter("limit", String.valueOf(i));
        builder.addQueryParameter("all", z ? "1" : "0");
        execute(builder.build(), callback);
    }

     public final void updateAttributes(int gender, int age, boolean isSignupProgress, ResultCallback6 callback) {
        final HttpUrl request = buildApiUrl("/v4/settings/attributes");
        final FormBody.Builder params = new FormBody.Builder();
        params.add("gender", String.valueOf(gender));
        // The age argument is sent under the field name year.
        params.add("year", String.valueOf(age));
        if (isSignupProgress) {
            // signup_progress is sent, as true, only when isSignupProgress is set.
            params.add("signup_progress", "true");
        }
        post(request, params.build(), callback);
    }

     /**
      * Enqueues the call for asynchronous execution, so the callback runs later on OkHttp's
      * dispatcher threads, then records it as currentCall under this instance's lock, the same
      * lock cancelCall takes.
      */
     public final void startCall(OkHttpClient httpClientConfig, Request httpRequest, Callback callback) {
        Call call = httpClientConfig.newCall(httpRequest);
        call.enqueue(callback);
        synchronized (this) {
            currentCall = call;
        }
    }

     /**
      * Cancels only the call recorded by the latest startCall, and does nothing when no call has
      * been started yet.
      */
     public final synchronized void cancelCall() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

     /**
      * OkHttp requires a body for POST, so a null body is replaced with an empty form; the request
      * is authenticated, sent on the shared client, and its callback wrapped with the flag 1 as in
      * execute.
      */
     public final void post(HttpUrl request, RequestBody body, ResultCallback6 call) {
        if (body == null) {
            body = new FormBody.Builder().build();
        }
        Request.Builder httpRequest = prepareRequest(request, true);
        httpRequest.method("POST", body);
        startCall(NetworkHeaders.INSTANCE.getClient(), httpRequest.build(), new ResponseCallbackWrapper(mContext, call, 1));
    }

     /**
      * With auth set, a URL that does not contain the chosen ApiServer's host is rejected with
      * IllegalArgumentException before any headers are attached. Only authenticated requests get the headers from
      * NetworkHeaders.
      */
     public final Request.Builder prepareRequest(HttpUrl request, boolean auth) {
        Request.Builder snapshot = new Request.Builder();
        snapshot.url(request);
        final String url = request.toString();
        // The host test is a substring check on the whole URL text, and its exception is thrown on
        // the caller's thread before any call is created.
        if (auth) {
            // Authenticated requests only go to the API host.
            if (!url.contains(ApiServer.current().getHost())) {
                if (TextUtils.isEmpty("")) {
                    throw new IllegalArgumentException("host is " + url);
                }
            }
            // Headers are added to the builder in place after the URL is set, so callers can still
            // set the method and cache control on the returned builder.
            NetworkHeaders.INSTANCE.applyHeaders(mContext, snapshot);
        }
        return snapshot;
    }

    // The client's companion, as the dependency factories read it before they make a client: the
    // value is not used, the read only makes sure the class is set up.
    public static final Object Companion = new Object();
    public static final Object companion = Companion;
    public static final Object instance = Companion;
    public static final Object lock = Companion;

    /** The JSON media type of request bodies, under the names the callers use. */
    public static final MediaType jsonMediaType = sMediaTypeJson;
    public static final MediaType JSON_MEDIA_TYPE = sMediaTypeJson;

    /** buildApiUrl under the names the callers use: the chosen server's URL for path. */
    public static HttpUrl buildUrl(final String path) {
        return buildApiUrl(path);
    }

    public static HttpUrl url(final String path) {
        return buildApiUrl(path);
    }

    public static HttpUrl newApiUrl(final String path) {
        return buildApiUrl(path);
    }

    /** newApiUrlBuilder under the names the callers use, for adding query parameters. */
    public static HttpUrl.Builder urlBuilder(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder newRequest(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder newRequestBuilder(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder requestFor(final String path) {
        return newApiUrlBuilder(path);
    }

    /**
     * These static get overloads take a path and return a URL builder, while the instance get
     * below takes a built URL and a callback; their parameter lists keep the two apart.
     */
    public static HttpUrl.Builder get(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder request(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder buildRequest(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder requestBuilder(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder newUrlBuilder(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder getRequest(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder postRequest(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder urlOf(final String path) {
        return newApiUrlBuilder(path);
    }

    public static HttpUrl.Builder endpoint(final String path) {
        return newApiUrlBuilder(path);
    }

    /** A GET with the app's headers that skips the cache (execute). */
    public final void get(HttpUrl request, ResultCallback6 callback) {
        execute(request, callback);
    }

    public final void enqueue(HttpUrl request, ResultCallback6 callback) {
        execute(request, callback);
    }

    // The bonus and login calls of the hub and the bonus rows, under the names they call them by
    // (BonusApi is this client under that name).

    /** Whether the user may start a mirroring broadcast now (the create menu's MIRRORING). */
    public final void checkMirroringAvailable(ResultCallback6 callback) {
        execute(buildApiUrl("/v2/live/available"), callback);
    }

    /** The login status the hub refreshes: the answer to login (notices, badges, bonuses). */
    public final void fetchLoginStatus(ResultCallback6 callback) {
        login(callback);
    }

    /** Whether promoting the live of target_id earns a bonus now. */
    public final void loadLivePromote(long targetId, ResultCallback6 callback) {
        HttpUrl.Builder request = newApiUrlBuilder("/v3/bonus/live/promote/available");
        // target_id goes in the query string of this GET, while the claiming calls below send it
        // in a POST form.
        request.addQueryParameter("target_id", String.valueOf(targetId));
        execute(request.build(), callback);
    }

    /** Claims the bonus for promoting the live of target_id (the pair of loadLivePromote, as live/view). */
    public final void requestLivePromote(long targetId, ResultCallback6 callback) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("target_id", String.valueOf(targetId));
        post(buildApiUrl("/v3/bonus/live/promote"), form.build(), callback);
    }

    /** Claims the bonus for viewing the live of target_id. */
    public final void requestLiveView(long targetId, ResultCallback6 callback) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("target_id", String.valueOf(targetId));
        post(buildApiUrl("/v3/bonus/live/view"), form.build(), callback);
    }

    /**
     * The answer to updateNickname: once the server has taken the new nickname, the stored
     * session gets it too (screens show the session's name), then the caller's callback is told.
     */
    public static final class NicknameUpdateCallback implements ResultCallback6 {
        public final ApiClient2 client;
        public final String nickname;
        public final ResultCallback6 callback;

        public NicknameUpdateCallback(ApiClient2 client, String nickname, ResultCallback6 callback) {
            this.client = client;
            this.nickname = nickname;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            // The session is read again from storage when the answer arrives, so the name is
            // written into the latest saved session; when no session is stored, only the caller is
            // told.
            SessionManager2 sessions = AuthTokenStore.sessionManager;
            AuthTokenStore session = sessions.loadSession(client.mContext);
            if (session != null) {
                session.userName = nickname;
                sessions.saveSession(client.mContext, session);
            }
            // A null caller callback is allowed, and the session is still updated.
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onError(ApiError error) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    }
}
