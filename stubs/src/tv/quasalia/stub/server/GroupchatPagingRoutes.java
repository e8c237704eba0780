package tv.quasalia.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.Groupchat;
import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the group chat room's paged messages (GroupchatMessageRepository
 * through the app's ApiClient: entering the room, GET /v5/groupchat/{id}/enter?limit, and the page of
 * older messages before one, GET /v5/groupchat/{id}/messages/latest?message_id&limit), the topic
 * templates the room offers (GET /v5/groupchat/topics/template) and the viewer's live battle megaphones
 * (GET /v5/live/collab/battle/megaphone).
 */
final class GroupchatPagingRoutes {
    /** The topics the server offers every room: index, title, the text a topic puts in the input. */
    private static final String[][] TOPICS = {
        {"What did you think of today's live?", "What did you think of today's live? "},
        {"Introduce yourself", "Hello! I'm "},
        {"Your favourite moment", "My favourite moment was "},
    };

    private GroupchatPagingRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get) {
        // The room's newest limit messages, oldest first, all read by the member now; has_prev while older ones are left.
        get.accept("/v5/groupchat/{id}/enter", (r, u, ids) -> {
            synchronized (state) {
                Groupchat chat = memberChat(state, u, ids[0]);
                int limit = (int) Math.max(1, r.longParam("limit", 30));
                int from = Math.max(0, chat.messages.size() - limit);
                JSONObject past = page(state, chat, u, from, chat.messages.size());
                JSONObject next = new JSONObject().put("messages", new JSONArray()).put("has_prev", false).put("has_next", false);
                return new JSONObject().put("past", past).put("next", next);
            }
        });
        // Up to limit messages before message_id, oldest first.
        get.accept("/v5/groupchat/{id}/messages/latest", (r, u, ids) -> {
            synchronized (state) {
                Groupchat chat = memberChat(state, u, ids[0]);
                long before = r.longParam("message_id", Long.MAX_VALUE);
                int end = 0;
                while (end < chat.messages.size() && chat.messages.get(end).getLong("id") < before) {
                    end++;
                }
                int from = Math.max(0, end - (int) Math.max(1, r.longParam("limit", 30)));
                return page(state, chat, u, from, end);
            }
        });
        get.accept("/v5/groupchat/topics/template", (r, u, ids) -> {
            JSONArray topics = new JSONArray();
            for (int i = 0; i < TOPICS.length; i++) {
                topics.put(new JSONObject().put("index", i + 1).put("title", TOPICS[i][0]).put("content", TOPICS[i][1]));
            }
            return new JSONObject().put("topics", topics);
        });
        // This server holds no battles, so no one has won a megaphone yet.
        get.accept("/v5/live/collab/battle/megaphone", (r, u, ids) -> new JSONObject().put("megaphone_count", 0));
    }

    private static Groupchat memberChat(ServerState state, User user, long id) {
        Groupchat chat = state.groupchat(id);
        if (!chat.members.contains(user.id)) {
            throw new ApiException(403, "you are not a member of this groupchat");
        }
        return chat;
    }

    /** Messages [from, to) of the chat as NetworkGroupchatMessages; the member has read up to the last. */
    private static JSONObject page(ServerState state, Groupchat chat, User viewer, int from, int to) throws JSONException {
        List<JSONObject> messages = new ArrayList<>(chat.messages.subList(from, to));
        JSONArray list = new JSONArray();
        for (JSONObject message : messages) {
            User sender = state.users.get(message.getLong("user_id"));
            JSONObject user = new JSONObject().put("id", sender.id).put("name", sender.name)
                    .put("profile_image_url", sender.profileImageUrl == null ? "" : sender.profileImageUrl);
            JSONObject entry = new JSONObject().put("user", user).put("role", sender.id == chat.ownerId ? 0 : 2)
                    .put("superfan_rank", 0).put("message_id", String.valueOf(message.getLong("id"))).put("status", 0)
                    .put("kind", "text").put("content", message.getString("body")).put("created", message.getLong("created"));
            // A message that carries an image (its image_url and thumbnail_url) is an image message.
            if (message.has("image_url")) {
                entry.put("kind", "image").put("image", new JSONObject().put("image_url", message.getString("image_url"))
                        .put("thumbnail_url", message.optString("thumbnail_url", message.getString("image_url"))));
            }
            list.put(entry);
            chat.readUpTo.merge(viewer.id, message.getLong("id"), Math::max);
        }
        return new JSONObject().put("messages", list).put("has_prev", from > 0).put("has_next", false);
    }
}
