package tv.quasalia.stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;

import org.json.JSONObject;

/**
 * Part of the API server stand-in: a broadcaster's live battle invitation answers (the broadcast screen's
 * invitation sheet): POST /v5/live/collab/battle/request sends an invitation, .../accept accepts the one
 * received, .../refuse refuses it. Each answer is the user's invitation state, kept per server.
 */
public final class BattleRoutes {
    private static final Map<ServerState, Map<Long, String>> STATES = new WeakHashMap<>();

    private BattleRoutes() {
    }

    /** The user's last invitation answer on this server ("requested", "accepted", "refused"), or null. */
    public static synchronized String invitation(StandInServer server, long userId) {
        Map<Long, String> states = STATES.get(server.state);
        return states == null ? null : states.get(userId);
    }

    private static synchronized JSONObject answer(ServerState state, long userId, String status) throws org.json.JSONException {
        STATES.computeIfAbsent(state, s -> new HashMap<>()).put(userId, status);
        return new JSONObject().put("status", status);
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> post) {
        post.accept("/v5/live/collab/battle/request", (r, u, ids) -> answer(state, u.id, "requested"));
        post.accept("/v5/live/collab/battle/accept", (r, u, ids) -> answer(state, u.id, "accepted"));
        post.accept("/v5/live/collab/battle/refuse", (r, u, ids) -> answer(state, u.id, "refused"));
    }
}
