package tv.quasalia.stub.server;

import java.util.function.BiConsumer;

import org.json.JSONObject;

import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: a live view's archive, as the official player asks for it when a
 * live view archive link (LiveViewArchiveRoute, {@code liveview_archive/<id>}) opens it (GET
 * /v4/archive/liveview/{id}/view, OfficialPlayerActivity). The archive of a kept live view (its id
 * and title) is answered in the form of an official archive (OfficialArchive: id, title,
 * thumbnail_url, video_archive_url); an unknown id is a 404.
 */
final class W3rRoutes {
    private W3rRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get) {
        get.accept("/v4/archive/liveview/{id}/view", (r, u, ids) -> {
            JSONObject liveview = state.liveviews.get(ids[0]);
            if (liveview == null) {
                throw new ApiException(404, "no such live view archive: " + ids[0]);
            }
            return new JSONObject().put("archive", new JSONObject().put("id", ids[0]).put("title", liveview.getString("title"))
                    .put("thumbnail_url", "").put("video_archive_url", state.baseUrl + "/archives/liveview/" + ids[0] + ".m3u8"));
        });
    }
}
