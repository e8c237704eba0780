package tv.quasalia.stub.server;

import java.util.List;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.User;

/**
 * Part of the API server stand-in: the movie player's comment overlay. Its comments carry their
 * writer's name and image on each comment (MovieComment's user_name, profile_image_url), and while
 * the movie is in an event session it reads them from the event_comments path, which answers the
 * movie's comments as the plain path does (the stand-in keeps no separate event comments).
 */
final class CommentsRoutes {
    private CommentsRoutes() {
    }

    static void add(Router router, BiConsumer<String, Router.Handler> get) {
        // GUESS: the event session's comments answer as the movie's comments.
        get.accept("/v5/movie/{name}/event_comments", (r, u, ids) -> router.movieCommentsJson(r, router.state.movieBySecret(r.param("{name}")), u));
    }

    /** Copies of the page's comments with their writers' name and profile image. */
    static JSONArray withWriters(ServerState state, List<JSONObject> page) throws JSONException {
        JSONArray comments = new JSONArray();
        for (JSONObject comment : page) {
            User writer = state.user(comment.getLong("user_id"));
            comments.put(new JSONObject(comment.toString()).put("user_name", writer.name).put("profile_image_url", writer.profileImageUrl));
        }
        return comments;
    }
}
