package tv.quasalia.stub.server;

import java.util.function.BiConsumer;

import tv.quasalia.stub.server.ServerState.Movie;
import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the fanclub's introduction movie (FanclubProfileMemoRequest's
 * movie branch: POST /v4/fanclub/{id}/profile/movie, form field "movie", the picked movie's
 * secret). Its owner only, one of the owner's kept movies; the answer is the fanclub with its movie.
 */
final class FcmovieRoutes {
    private FcmovieRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> post) {
        post.accept("/v4/fanclub/{id}/profile/movie", (r, u, ids) -> {
            User owner = state.user(ids[0]);
            if (owner.id != u.id) {
                throw new ApiException(403, "only the owner edits this fanclub");
            }
            Movie movie = state.movieBySecret(r.param("movie", ""));
            if (movie.userId != owner.id) {
                throw new ApiException(403, "not a movie of the fanclub's owner");
            }
            state.setFanclubMovie(owner, movie);
            return state.fanclubJson(owner, u);
        });
    }
}
