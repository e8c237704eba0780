package tv.quasalia.stub.server;

import java.util.function.BiConsumer;

import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the movie player's gift sheet. A gift sent to a movie (POST
 * /v5/movies/item/send: secret, item_id, body for a comment) costs its item's price (of GET
 * /v5/movies/items), adds that many points to the sender's points on the movie (its fan ranking) and
 * is kept with its comment; the answer is the sender's coins and level, the movie, whether the sender
 * follows its user and the sender's superfan rank on the movie (MovieItemSendResult).
 */
final class MoviegiftRoutes {
    /** The superfan ranks' thresholds in thousands of points (SuperfanRank's rank numbers, in order). */
    private static final int[] RANKS = {1, 5, 10, 30, 50, 100, 200, 300, 500};

    private MoviegiftRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> post) {
        post.accept("/v5/movies/item/send", (r, u, ids) -> {
            ServerState.Movie movie = state.movieBySecret(r.param("secret"));
            JSONObject item = null;
            for (JSONObject candidate : state.movieGiftItems) {
                if (candidate.getLong("id") == r.longParam("item_id", 0)) {
                    item = candidate;
                }
            }
            if (item == null) {
                throw new ApiException(404, "no such movie item");
            }
            state.spendCoins(u, item.getInt("price"), "movie_item");
            long points = movie.giftPoints.getOrDefault(u.id, 0L) + item.getInt("price");
            movie.giftPoints.put(u.id, points);
            state.movieGifts.add(new JSONObject().put("movie_id", movie.id).put("user_id", u.id)
                    .put("item_id", item.getLong("id")).put("body", r.param("body", "")));
            int rank = 0;
            while (rank < RANKS.length && points >= RANKS[rank] * 1000L) {
                rank++;
            }
            return new JSONObject().put("coin", u.coin).put("free_coin", u.freeCoin)
                    .put("level", new JSONObject().put("level", u.level)).put("movie", state.movieJson(movie, u))
                    .put("is_followed", u.follows.contains(movie.userId)).put("superfan_rank", rank);
        });
    }
}
