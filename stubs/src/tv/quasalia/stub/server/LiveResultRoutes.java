package tv.quasalia.stub.server;

import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: a live's result for its broadcaster's finish dialog. GET
 * /v5/live/session/{id}/result/point_ranking answers the points its gifts brought (LivePointRanking): the
 * total, the caller's own, and each sender's, highest first.
 */
final class LiveResultRoutes {
    private LiveResultRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get) {
        get.accept("/v5/live/session/{id}/result/point_ranking", (r, u, ids) -> {
            ServerState.Live live = state.lives.get(ids[0]);
            if (live == null) {
                throw new ApiException(404, "no such live: " + ids[0]);
            }
            Map<Long, Long> points = state.livePoints(live);
            JSONArray ranking = new JSONArray();
            long total = 0;
            for (Map.Entry<Long, Long> sender : points.entrySet()) {
                ServerState.User user = state.user(sender.getKey());
                ranking.put(new JSONObject().put("id", user.id).put("name", user.name)
                        .put("profile_image_url", user.profileImageUrl == null ? "" : user.profileImageUrl).put("score", sender.getValue()));
                total += sender.getValue();
            }
            return new JSONObject().put("total_score", total).put("my_score", points.getOrDefault(u.id, 0L))
                    .put("point_ranking", ranking);
        });
    }
}
