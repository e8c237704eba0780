package tv.quasalia.service;

import android.content.Context;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ApiServer;
import unnamed.IdPathBuilder;
import unnamed.ResultCallback6;

/**
 * The app's API client as its screens and the fan club subscription manager call it: each call
 * goes to the chosen {@link ApiServer} with the session's headers (NetworkHeaders) and hands the
 * parsed JSON answer, or the failed call, to an {@link ApiCallback} on the main thread.
 *
 * <p>It is ApiClient2 (through ApiClient) under the name its importers use: the request building, the login, bonus and
 * settings calls are ApiClient2's; only the calls ApiClient2 lacks are written here.
 */
public class ApiRequest extends unnamed.ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public ApiRequest(Context context) {
        super(context);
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

    /** Tags whose name starts with query: {"tags": [Tag]} (the tag search screen; SwitchLambda7 kind 24's path). */
    public void findTags(String query, ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v2/tags/search").newBuilder().addQueryParameter("q", query).build(), callback);
    }

    /**
     * The broadcast selector's start check (BroadcastSelectActivity.startIfSupported; written from its caller):
     * whether the user may go on air now, GET /v2/live/available as the hub's start check asks it.
     */
    public void send(ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v2/live/available"), callback);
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

    /**
     * The users who faved a movie, {"users": [...]}, after the given user (the list's last; none for
     * the first page), at most limit (UserFavActivity's UserLoader). The tree names no path for it
     * (GUESS): /v5/movie/{id}/fav_users, "old" = the last user's id.
     */
    public void request(tv.quasalia.service.data.Movie movie, tv.quasalia.service.data.User after, int limit, ApiCallback<? super JSONObject> callback) {
        HttpUrl.Builder url = buildApiUrl("/v5/movie/" + movie.getId() + "/fav_users").newBuilder();
        url.addQueryParameter("old", String.valueOf(after != null ? after.id : 0L));
        url.addQueryParameter("limit", String.valueOf(limit));
        get(url.build(), callback);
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
     * The follow screen's movie tab (FollowMovieListView): {"movies": [Movie with "timeline_created"], "users",
     * "limit", "has_next", "ads"}, at most limit movies made before timestamp (0: the newest). The tree
     * names no path for it (GUESS): /v5/follow/movies.
     */
    public void fetchFollowMovies(long timestamp, int limit, ApiCallback<? super JSONObject> callback) {
        HttpUrl.Builder url = buildApiUrl("/v5/follow/movies").newBuilder();
        url.addQueryParameter("timeline_created", String.valueOf(timestamp));
        url.addQueryParameter("limit", String.valueOf(limit));
        get(url.build(), callback);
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

    /**
     * The movies made with the BGM of the movie [secret], by sort "ranking" or "newly": {"movies": [...]}
     * (MusicMovieActivity's grids). GUESS: no path in the tree; the movie paths' style.
     */
    public void getMusicMovies(String secret, String sort, ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/movie/" + secret + "/music_movies").newBuilder().addQueryParameter("sort", sort).build(), callback);
    }

    /** One movie by its secret (the id in its share URL). */
    public void getMovieBySecret(String secret, ApiCallback<? super JSONObject> callback) {
        get(buildApiUrl("/v5/movie/" + secret), callback);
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

    /**
     * A page of the user's records, newest first: {"page", "limit", "records": [Record]}
     * (RecordListActivity). GUESS: the path is in no file of the tree; it follows the user paths' (/v5/user/<id>/...).
     */
    public void getRecords(tv.quasalia.service.data.User user, int page, int limit, ApiCallback<? super JSONObject> callback) {
        get(IdPathBuilder.apiUrl(user.id, "/v5/user/", "/records").newBuilder()
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("limit", String.valueOf(limit)).build(), callback);
    }

    /** Deletes one of the signed-in user's records (RecordListActivity); GUESS: the path is in no file of the tree. */
    public void deleteRecord(long recordId, ApiCallback<? super JSONObject> callback) {
        post(IdPathBuilder.apiUrl(recordId, "/v5/record/", "/delete"), new FormBody.Builder().build(), callback);
    }

    /** One record to play: {"record": Record} (RecordPlayerActivity); GUESS: the path is in no file of the tree. */
    public void getRecord(long recordId, ApiCallback<? super JSONObject> callback) {
        get(IdPathBuilder.apiUrl(recordId, "/v5/record/", ""), callback);
    }

    /** A file (a music's or a movie's) downloaded to the cache: downloadMovie's download under the name the movie-making screens call. */
    public void downloadFile(String url, ApiCallback<? super java.io.File> callback) {
        downloadMovie(url, new ResultCallback6<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess((java.io.File) result);
            }

            @Override
            public void onError(unnamed.ApiError error) {
                callback.onError(error);
            }
        });
    }

    private void get(HttpUrl url, ApiCallback<? super JSONObject> callback) {
        get(url, new JsonCallback(callback));
    }

    private void post(HttpUrl url, RequestBody body, ApiCallback<? super JSONObject> callback) {
        post(url, body, new JsonCallback(callback));
    }

    /** Cancels the newest call (ApiClient2.cancelCall, the name the repositories call). */
    public void cancel() {
        cancelCall();
    }

    /**
     * Whether the user may enter the live of liveId: an error answer names the fan club to join or
     * carries the message to show (VerifyLiveEnterErrorResponse).
     */
    public void verifyLiveEnter(long liveId, ResultCallback6 callback) {
        get(IdPathBuilder.apiUrl(liveId, "/v5/live/", "/enter/verify"), callback);
    }

    /**
     * Posts a comment on a movie (replyId: the comment it replies to, 0 for none; replyMovieId: a
     * movie the reply names, 0 for none); the answer is the movie's comments with their users
     * (Comment.toComments). The path is the comment list's (/v5/movie/<secret>/comments).
     */
    public void postComment(tv.quasalia.service.data.Movie movie, String comment, long replyMovieId, long replyId,
                            ApiCallback<? super JSONObject> callback) {
        FormBody form = new FormBody.Builder().add("comment", comment)
                .add("rel_movie_id", String.valueOf(replyMovieId)).add("reply_id", String.valueOf(replyId)).build();
        post(buildApiUrl("/v5/movie/" + movie.secret + "/comments"), form, callback);
    }

    /**
     * Links the viewer's movie from to the movie to (MoviePlayerAddLinkActivity's add button). The tree
     * names no path for it: this one is in the style of the movie's other paths.
     */
    public void request(tv.quasalia.service.data.Movie from, tv.quasalia.service.data.Movie to,
                        ApiCallback<? super JSONObject> callback) {
        post(buildApiUrl("/v5/movie/" + to.secret + "/link"), new FormBody.Builder().add("movie", from.secret).build(), callback);
    }

    /**
     * A movie's comments, newest first, a page of limit before the comment seekId (0: the newest):
     * {"movie_comments", "users", "has_prev"} (Comment.toComments). The path is the movie player's.
     */
    public void getComments(String secret, long seekId, int limit, ApiCallback<? super JSONObject> callback) {
        HttpUrl.Builder url = buildApiUrl("/v5/movie/" + secret + "/comments").newBuilder()
                .addQueryParameter("limit", String.valueOf(limit));
        if (seekId > 0) {
            url.addQueryParameter("old", String.valueOf(seekId));
        }
        get(url.build(), callback);
    }

    /** Deletes a comment (its writer's or on the viewer's movie). The tree names no path for it. */
    public void deleteComment(tv.quasalia.service.data.Comment comment, ApiCallback<? super JSONObject> callback) {
        post(IdPathBuilder.apiUrl(comment.id, "/v5/movie/comment/", "/delete"), new FormBody.Builder().build(), callback);
    }

    /** Reports a comment. The tree names no path for it. */
    public void reportComment(tv.quasalia.service.data.Comment comment, ApiCallback<? super JSONObject> callback) {
        post(IdPathBuilder.apiUrl(comment.id, "/v5/movie/comment/", "/report"), new FormBody.Builder().build(), callback);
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

    /** Posts body to fanclub fanclubId's chat: {"id", "created"} of the sent message (FanclubChatViewModel). */
    public void sendFanclubMessage(long fanclubId, String body, ApiCallback<JSONObject> callback) {
        FormBody form = new FormBody.Builder().add("body", body == null ? "" : body).build();
        post(IdPathBuilder.apiUrl(fanclubId, "/v4/fanclub/", "/messages/post"), form, callback);
    }

    /**
     * A page of fanclub roomId's chat, newest first: {"messages": [FanclubMessage]}, older than cursor
     * (0: the newest page; FanclubChatApiOrigin's request, on FanclubApiTask kind 2's path).
     */
    public void getFanclubChatMessages(long roomId, long cursor, ApiCallback<? super JSONObject> callback) {
        HttpUrl.Builder url = IdPathBuilder.apiUrl(roomId, "/v4/fanclub/", "/messages").newBuilder();
        url.addQueryParameter("cursor", String.valueOf(cursor));
        get(url.build(), callback);
    }

    /** One message of fanclub fanclubId's chat by its id (FanclubChatViewModel.loadNewMessage). */
    public void loadFanclubMessage(long fanclubId, long messageId, ApiCallback<JSONObject> callback) {
        get(buildApiUrl("/v4/fanclub/" + fanclubId + "/message/" + messageId), callback);
    }

    /**
     * The channels a new movie can be published on: {"channels": [Channel]} (MoviePublishActivity).
     * GUESS: the path is in no file of the tree.
     */
    public void loadPublishChannels(ApiCallback callback) {
        get(buildApiUrl("/v2/movie/publish"), callback);
    }

    /** One of the user's movies to edit, with the channels: {"movie", "channels"} (MoviePublishActivity). GUESS: the path is in no file of the tree. */
    public void loadEditMovie(long movieId, ApiCallback callback) {
        get(IdPathBuilder.apiUrl(movieId, "/v2/movie/", "/edit"), callback);
    }

    /** Saves the edit of a movie: its memo, channel and tag, and its link (null: unchanged; "-": removed). */
    public void updateMovie(long movieId, String memo, int channelId, String tag, String link, ApiCallback callback) {
        FormBody.Builder form = new FormBody.Builder().add("memo", memo == null ? "" : memo)
                .add("channel", String.valueOf(channelId));
        if (tag != null) {
            form.add("tag", tag);
        }
        if (link != null) {
            form.add("link", link);
        }
        post(IdPathBuilder.apiUrl(movieId, "/v2/movie/", "/edit"), form.build(), callback);
    }

    /**
     * Publishes a movie (MovieUploader): its file as the "file" part and each field as a form field
     * (a null one left out).
     */
    public void publishMovie(java.io.File file, java.util.Map<String, ?> fields, ApiCallback<? super JSONObject> callback) {
        okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("video/mp4")));
        for (java.util.Map.Entry<String, ?> field : fields.entrySet()) {
            if (field.getValue() != null && !"file".equals(field.getKey())) {
                body.addFormDataPart(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        post(buildApiUrl("/v2/movie/publish"), body.build(), callback);
    }

    /** The web page of a channel's entry (its "entry", a path on the web site). */
    public static String getEventPath(String entry) {
        return common.AppConfig.webBaseUrl() + "/event/" + entry;
    }
}
