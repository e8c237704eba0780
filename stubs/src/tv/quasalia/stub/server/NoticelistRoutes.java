package tv.quasalia.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.Notice;

/**
 * Part of the API server stand-in: the paged notice list (GET /v5/notice/list, the app's GUESS path): the user's
 * notices of a category (category_id, all without it), newest first, 20 from the cursor (a row offset); cursor
 * is the next page's ("" at the end). The first page answers viewed_at, when the user last saw that list (ms,
 * null the first time), and marks its notices viewed.
 */
final class NoticelistRoutes {
    private NoticelistRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> get) {
        Map<String, Long> viewedAt = new HashMap<>();
        get.accept("/v5/notice/list", (r, u, ids) -> {
            String category = r.param("category_id", null);
            List<Notice> notices = state.notices(u, category);
            int from = (int) Math.max(0, r.longParam("cursor", 0));
            int to = Math.min(notices.size(), from + 20);
            JSONArray array = new JSONArray();
            for (Notice notice : notices.subList(Math.min(from, to), to)) {
                array.put(new JSONObject().put("id", String.valueOf(notice.id)).put("text", notice.text)
                        .put("updated", notice.createdAt * 1000).put("is_new", !notice.viewed).put("link", notice.link));
            }
            JSONObject json = new JSONObject().put("notices", array).put("cursor", to < notices.size() ? String.valueOf(to) : "");
            if (from == 0) {
                String key = u.id + "/" + category;
                Long last;
                synchronized (viewedAt) {
                    last = viewedAt.put(key, state.now() * 1000);
                }
                json.put("viewed_at", last == null ? JSONObject.NULL : last);
                synchronized (state) {
                    for (Notice notice : notices) {
                        notice.viewed = true;
                    }
                }
            }
            return json;
        });
    }
}
