package tv.quasalia.stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.User;

/**
 * Part of the API server stand-in: a user's month superfan ranking (the followers screen's first
 * page) and fan ranking (its superfans page), the fans ranked by the points of the gifts they sent the
 * user in lives (gift price times count), highest first.
 */
final class MonthrankRoutes {
    private MonthrankRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get) {
        // limit rows from the cursor (a row offset); next_cursor while more are left.
        get.accept("/v5/user/{id}/superfans/ranking/monthly", (r, u, ids) -> {
            User streamer = state.user(ids[0]);
            List<Long> fans;
            Map<Long, Long> points;
            synchronized (state) {
                points = points(state, streamer.id);
                fans = new ArrayList<>(points.keySet());
            }
            fans.sort((a, b) -> Long.compare(points.get(b), points.get(a)));
            int from = (int) Math.max(0, r.longParam("cursor", 0));
            int to = (int) Math.min(fans.size(), from + r.longParam("limit", 40));
            JSONArray ranking = new JSONArray();
            JSONObject current = null;
            for (int i = 0; i < fans.size(); i++) {
                User fan = state.user(fans.get(i));
                JSONObject row = new JSONObject().put("id", fan.id).put("name", fan.name).put("profile_image_url", fan.profileImageUrl)
                        .put("is_manager", streamer.managers.contains(fan.id)).put("superfan_rank", 0)
                        .put("score", points.get(fan.id)).put("viewing_days", 0);
                if (i >= from && i < to) {
                    ranking.put(row);
                }
                if (u != null && fan.id == u.id) {
                    current = row;
                }
            }
            LocalDate today = LocalDate.now();
            JSONObject answer = new JSONObject().put("superfan_ranking", ranking).put("month", today.getMonthValue())
                    .put("period", today.getYear() * 100L + today.getMonthValue());
            if (current != null) {
                answer.put("current_user", current);
            }
            return to < fans.size() ? answer.put("next_cursor", to) : answer;
        });
        // A user's fan ranking (the superfans page's total ranking, GET /v5/live/fan/{id}/ranking): every fan by
        // the points of all the gifts they sent the user, highest first, as {"users": [...]}.
        get.accept("/v5/live/fan/{id}/ranking", (r, u, ids) -> {
            User streamer = state.user(ids[0]);
            List<Long> fans;
            Map<Long, Long> points;
            synchronized (state) {
                points = points(state, streamer.id);
                fans = new ArrayList<>(points.keySet());
            }
            fans.sort((a, b) -> Long.compare(points.get(b), points.get(a)));
            JSONArray users = new JSONArray();
            for (long id : fans) {
                User fan = state.user(id);
                users.put(new JSONObject().put("id", fan.id).put("name", fan.name).put("profile_image_url", fan.profileImageUrl)
                        .put("is_manager", streamer.managers.contains(fan.id)).put("score", points.get(fan.id)));
            }
            return new JSONObject().put("users", users);
        });
    }

    /** Each sender's gift points to the receiver. */
    private static Map<Long, Long> points(ServerState state, long receiverId) {
        Map<Long, Long> points = new HashMap<>();
        for (ServerState.GiftPurchase purchase : state.giftPurchases.values()) {
            if (purchase.receiverId != receiverId) {
                continue;
            }
            points.merge(purchase.senderId, state.points(purchase), Long::sum);
        }
        return points;
    }
}
