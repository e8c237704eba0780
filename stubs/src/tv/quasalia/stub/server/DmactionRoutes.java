package tv.quasalia.stub.server;

import java.util.function.BiConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the direct message menu's actions on one message. Its sender
 * deletes it (deletion_reason_kind 1, shown deleted to both); its receiver hides it (kind 2: the
 * receiver sees it hidden, the sender as it was) or reports it (kept in the message's "reported_by").
 * Anyone else gets 403. Each answers {"message": the message}. GET /v5/direct_message/message/{id} answers the
 * message's detail to either side: the message, whether its receiver has read it ("is_read"; the receiver's
 * own fetch reads it, kept as the message's "read_at") and its sender ("user").
 */
final class DmactionRoutes {
    private DmactionRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get, BiConsumer<String, Router.Handler> post) {
        get.accept("/v5/direct_message/message/{id}", (r, u, ids) -> {
            synchronized (state) {
                JSONObject message = message(state, u, ids[0]);
                boolean read = message.has("read_at");
                if (!read && message.getLong("to_user_id") == u.id) {
                    message.put("read_at", state.now());
                }
                User sender = state.user(message.getLong("from_user_id"));
                return new JSONObject().put("message", message).put("is_read", read).put("user", new JSONObject()
                        .put("id", sender.id).put("name", sender.name).put("profile_image_url", sender.profileImageUrl));
            }
        });
        post.accept("/v5/direct_message/message/{id}/delete", (r, u, ids) -> {
            synchronized (state) {
                JSONObject message = message(state, u, ids[0]);
                if (message.getLong("from_user_id") == u.id) {
                    message.put("deletion_reason_kind", 1);
                } else if (message.optInt("deletion_reason_kind") == 0) {
                    message.put("deletion_reason_kind", 2);
                }
                return new JSONObject().put("message", message);
            }
        });
        post.accept("/v5/direct_message/message/{id}/report", (r, u, ids) -> {
            synchronized (state) {
                JSONObject message = message(state, u, ids[0]);
                if (message.getLong("to_user_id") != u.id) {
                    throw new ApiException(403, "only the receiver reports a message");
                }
                message.append("reported_by", u.id);
                return new JSONObject().put("message", message);
            }
        });
    }

    /** The message [id] between [u] and its partner (404 when none, 403 for a third user). */
    private static JSONObject message(ServerState state, User u, long id) throws JSONException {
        for (JSONObject message : state.directMessages) {
            if (message.getLong("id") == id) {
                if (message.getLong("from_user_id") != u.id && message.getLong("to_user_id") != u.id) {
                    throw new ApiException(403, "not your message");
                }
                return message;
            }
        }
        throw new ApiException(404, "no such message");
    }
}
