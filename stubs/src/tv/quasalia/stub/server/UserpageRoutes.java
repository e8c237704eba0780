package tv.quasalia.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.Event;
import tv.quasalia.stub.server.ServerState.User;

/**
 * Part of the API server stand-in: a user's awards. An ended event awards each entrant whose rank
 * by points is within the top {@link #TOP_N}.
 */
final class UserpageRoutes {
    /** The ranks that count as an award (the answer's top_n). */
    static final int TOP_N = 10;

    private final ServerState state;

    private UserpageRoutes(ServerState state) {
        this.state = state;
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get) {
        UserpageRoutes routes = new UserpageRoutes(state);
        // The awarded events, newest first, after the "since" cursor (an event id), "count" at a time (query names GUESS).
        get.accept("/v5/user/{id}/award/events", (r, u, ids) -> {
            long since = r.longParam("since", 0);
            int count = (int) r.longParam("count", 30);
            List<Event> awarded = new ArrayList<>();
            for (Event event : state.events.values()) {
                if ((since == 0 || event.id < since) && routes.rank(event, ids[0]) > 0) {
                    awarded.add(0, event);
                }
            }
            JSONArray events = new JSONArray();
            for (Event event : awarded.subList(0, Math.min(count, awarded.size()))) {
                events.put(routes.awardedJson(event, ids[0]));
            }
            boolean hasNext = awarded.size() > count;
            JSONObject answer = new JSONObject().put("award_history", new JSONObject().put("top_n", TOP_N).put("events", events))
                    .put("has_next", hasNext);
            return hasNext ? answer.put("next_cursor", awarded.get(count - 1).id) : answer;
        });
        // One awarded event with its top ranks by points.
        get.accept("/v5/user/{id}/award/event/{id}/result", (r, u, ids) -> {
            Event event = state.events.get(ids[1]);
            if (event == null || routes.rank(event, ids[0]) == 0) {
                throw new StandInServer.ApiException(404, "no such award");
            }
            List<Long> top = routes.ranked(event);
            if (state.awardRankingAsEntered) {
                top.sort(java.util.Comparator.comparing(new ArrayList<>(event.entrants)::indexOf));
            }
            JSONArray ranking = new JSONArray();
            for (long id : top) {
                User user = state.user(id);
                ranking.put(new JSONObject().put("user_id", id).put("name", user.name).put("profile_image_url", user.profileImageUrl)
                        .put("score", event.points.getOrDefault(id, 0L)));
            }
            return new JSONObject().put("event", routes.awardedJson(event, ids[0])).put("point_ranking", ranking);
        });
    }

    /** The event's entrants by points, highest first, the top ranks only. */
    private List<Long> ranked(Event event) {
        List<Long> ranked = new ArrayList<>(event.entrants);
        ranked.sort((a, b) -> Long.compare(event.points.getOrDefault(b, 0L), event.points.getOrDefault(a, 0L)));
        return ranked.subList(0, Math.min(TOP_N, ranked.size()));
    }

    /** The user's award rank in an ended event (1 the first), 0 when the event gave them none. */
    private int rank(Event event, long userId) {
        return event.end > state.now() ? 0 : ranked(event).indexOf(userId) + 1;
    }

    private JSONObject awardedJson(Event event, long userId) throws JSONException {
        // The stand-in keeps no start time for its events.
        return new JSONObject().put("id", event.id).put("title", event.title).put("kind", event.teams.isEmpty() ? 0 : 1)
                .put("banner", event.banner).put("start", 0).put("end", event.end).put("score", event.points.getOrDefault(userId, 0L))
                .put("rank", rank(event, userId)).put("link", event.link).put("target", event.target);
    }
}
