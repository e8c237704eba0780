package tv.quasalia.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: an image posted to a fanclub's limited contents
 * (ApiClient2.uploadFanclubImages: POST /v4/fanclub/{id}/images/upload, multipart parts "image" and
 * "thumb"). Its owner only; the image shows in the fanclub's chat as an image message, which is the
 * answer.
 */
final class FcimageRoutes {
    private FcimageRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> post) {
        post.accept("/v4/fanclub/{id}/images/upload", (r, u, ids) -> {
            User owner = state.user(ids[0]);
            if (owner.id != u.id) {
                throw new ApiException(403, "only the owner posts to this fanclub");
            }
            // Multipart parts arrive as ISO-8859-1 text, one char a byte.
            return state.postFanclubImage(owner, r.param("image", "").getBytes(StandardCharsets.ISO_8859_1),
                    r.param("thumb", "").getBytes(StandardCharsets.ISO_8859_1));
        });
    }
}
