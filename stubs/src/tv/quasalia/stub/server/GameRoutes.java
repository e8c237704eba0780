package tv.quasalia.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the API server stand-in: the game catalogue a game live picks its title from (the game
 * search screen). GET /v4/game/makers lists the makers whose name holds "word"; GET
 * /v4/game/makers/{id}/titles a maker's titles whose name holds "word" (maker -1, the empty maker:
 * every maker's). Both page by "page" (from 1) and "limit", with "has_next".
 */
final class GameRoutes {
    private static final Object[][] MAKERS = {{1L, "Pixel Works"}, {2L, "Star Forge"}};
    private static final Object[][] TITLES = {
            {101L, "Sky Racer", 1L}, {102L, "Puzzle Garden", 1L}, {201L, "Star Knights", 2L}, {202L, "Deep Sea Tactics", 2L}};

    private GameRoutes() {
    }

    static void add(BiConsumer<String, Router.Handler> get) {
        get.accept("/v4/game/makers", (r, u, ids) -> {
            List<JSONObject> found = new ArrayList<>();
            for (Object[] maker : MAKERS) {
                if (matches((String) maker[1], r.param("word"))) {
                    found.add(maker(maker));
                }
            }
            return page(found, r, "game_makers");
        });
        Router.Handler titles = (r, u, ids) -> {
            long makerId = ids.length > 0 ? ids[0] : -1;
            List<JSONObject> found = new ArrayList<>();
            for (Object[] title : TITLES) {
                if ((makerId < 0 || (long) title[2] == makerId) && matches((String) title[1], r.param("word"))) {
                    JSONObject maker = null;
                    for (Object[] m : MAKERS) {
                        if (m[0].equals(title[2])) {
                            maker = maker(m);
                        }
                    }
                    found.add(new JSONObject().put("game_title_id", title[0]).put("name", title[1])
                            .put("copyright", "(C) " + maker.getString("name")).put("gift_enabled", true)
                            .put("image_url", JSONObject.NULL).put("game_maker", maker));
                }
            }
            return page(found, r, "game_titles");
        };
        get.accept("/v4/game/makers/{id}/titles", titles);
        get.accept("/v4/game/makers/-1/titles", titles);
    }

    private static boolean matches(String name, String word) {
        return word == null || name.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    private static JSONObject maker(Object[] maker) throws JSONException {
        return new JSONObject().put("game_maker_id", maker[0]).put("name", maker[1]).put("image_url", JSONObject.NULL);
    }

    private static JSONObject page(List<JSONObject> found, StandInServer.Request r, String key) throws JSONException {
        int limit = (int) Math.max(1, r.longParam("limit", 20));
        int from = (int) Math.max(0, (r.longParam("page", 1) - 1) * limit);
        JSONArray rows = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + limit); i++) {
            rows.put(found.get(i));
        }
        return new JSONObject().put(key, rows).put("has_next", from + limit < found.size());
    }
}
