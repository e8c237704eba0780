package tv.quasalia.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.Event;
import tv.quasalia.stub.server.ServerState.Live;
import tv.quasalia.stub.server.ServerState.Movie;
import tv.quasalia.stub.server.ServerState.Notice;
import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;
import tv.quasalia.stub.server.StandInServer.Reply;
import tv.quasalia.stub.server.StandInServer.Request;

/**
 * Part of the API server stand-in: the API paths it answers, each computed from the request and
 * the {@link ServerState}. "{id}" in a path is a number.
 */
final class Router {
    interface Handler {
        JSONObject handle(Request request, User user, long[] ids) throws JSONException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{id}", "(\\d+)").replace("{name}", "([a-z_][a-z0-9_]*)") + "/?");
            this.auth = auth;
            this.handler = handler;
        }
    }

    final ServerState state;
    /** The server errors tests switch on. */
    final W3eRoutes faults;
    private final List<Route> routes = new ArrayList<>();

    Router(ServerState state) {
        this.state = state;
        this.faults = new W3eRoutes();
        // ImageRoutes answers the profile edit screens' image uploads and deletes.
        ImageRoutes.add(state, this::post);
        accountRoutes();
        userRoutes();
        liveRoutes();
        liveGiftRoutes();
        movieRoutes();
        renewPublishRoutes();
        noticeRoutes();
        messageAndCoinRoutes();
        groupchatRoutes();
        fanclubAndEventRoutes();
        liveManagerAndFootprintRoutes();
        archiveScheduleTagRoutes();
        karaokeRoutes();
        musicRoutes();
        mirroringRoutes();
        viewerRoutes();
        viewerGiftRoutes();
        movieScreensRoutes();
        moviePublishRoutes();
        fanclubScreensRoutes();
        userScreensRoutes();
        leaves2Routes();
        media2Routes();
        fanclub2Routes();
        scheduleRoutes();
        users3Routes();
        viewer6Routes();
        thanksRoutes();
        followMoviesRoutes();
        UserpageRoutes.add(state, this::get);
        CommentsRoutes.add(this, this::get);
        MonthrankRoutes.add(state, this::get);
        NoticelistRoutes.add(state, this::get);
        MoviegiftRoutes.add(state, this::post);
        FcmovieRoutes.add(state, this::post);
        FcimageRoutes.add(state, this::post);
        CrawleRoutes.add(this::get);
        W3rRoutes.add(state, this::get);
        GroupchatPagingRoutes.add(state, this::get);
        GameRoutes.add(this::get);
        DmactionRoutes.add(state, this::get, this::post);
        BattleRoutes.add(state, this::post);
        LiveResultRoutes.add(state, this::get);
    }

    Reply route(Request request) throws JSONException {
        if (state.maintenance) {
            return Reply.error(503, "under maintenance");
        }
        Reply fault = faults.answer(request);
        if (fault != null) {
            return fault;
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            User user = route.auth ? state.authenticate(request.token) : null;
            long[] ids = new long[m.groupCount()];
            String[] names = new String[m.groupCount()];
            for (int i = 0; i < ids.length; i++) {
                names[i] = m.group(i + 1);
                ids[i] = names[i].matches("\\d+") ? Long.parseLong(names[i]) : 0;
            }
            if (names.length > 0 && ids[0] == 0) {
                request.params.put("{name}", names[0]);
            }
            synchronized (state) {
                return Reply.ok(route.handler.handle(request, user, ids));
            }
        }
        return Reply.error(pathKnown ? 405 : 404, "not found: " + request.method + " " + request.path);
    }

    private void get(String path, Handler handler) {
        routes.add(new Route("GET", path, true, handler));
    }

    private void post(String path, Handler handler) {
        routes.add(new Route("POST", path, true, handler));
    }

    private JSONObject servicesJson(User u) throws JSONException {
        JSONObject services = new JSONObject();
        for (String name : state.services(u)) {
            services.put(name, JSONObject.NULL);
        }
        return services;
    }

    /** A message in the app's localized form (LocalizedMessage: ja, with en). */
    private static JSONObject localized(String text) throws JSONException {
        return new JSONObject().put("ja", text).put("en", text);
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("result", "ok");
    }

    /** Newest first, after the "old" cursor (an id; 0 = from the top), at most "limit" items. */
    private static <T> List<T> page(Request request, List<T> list, java.util.function.ToLongFunction<T> id) {
        long old = request.longParam("old", request.longParam("cursor", 0)); // the tag list pages by "cursor"
        int limit = (int) request.longParam("limit", 20);
        List<T> page = new ArrayList<>();
        for (T item : list) {
            if ((old == 0 || id.applyAsLong(item) < old) && page.size() < limit) {
                page.add(item);
            }
        }
        return page;
    }

    private void accountRoutes() {
        // Sign-up and SNS log-in: the SNS token names the account. An SNS account with no user yet
        // answers user_id 0 (SnsSignupHelper's new-user answer: the app asks for the sign-up profile
        // step); that step sends the token again with a nickname, which creates the user.
        routes.add(new Route("POST", "/v4/users/oauth/{name}", false, (r, u, ids) -> {
            String nickname = r.param("nickname");
            if ((nickname == null || nickname.trim().isEmpty()) && !state.hasSnsAccount(r.param("{name}"), r.param("access_token"))) {
                return new JSONObject().put("user_id", 0).put("name", r.param("{name}") + " user")
                        .put("profile_image_url", JSONObject.NULL).put("is_new_user", true);
            }
            return state.oauth(r.param("{name}"), r.param("access_token"), nickname);
        }));
        // The linked services as the account screen reads them: one key per linked service (its
        // oauth name), valued with the SNS account's id, which the stand-in doesn't know (null).
        post("/v2/users/oauth/{name}/connect", (r, u, ids) -> {
            state.connect(u, r.param("{name}"), r.param("access_token"));
            return servicesJson(u);
        });
        get("/v2/mypage/services", (r, u, ids) -> new JSONObject().put("services", servicesJson(u)));
        post("/v1/settings/remove_service/{name}", (r, u, ids) -> {
            state.removeService(u, r.param("{name}"));
            return ok().put("services", servicesJson(u));
        });
        post("/v3/login", (r, u, ids) -> state.login(u, r.longParam("notification", -1)));
        post("/v4/settings/attributes", (r, u, ids) -> {
            u.gender = (int) r.longParam("gender", u.gender);
            u.year = (int) r.longParam("year", u.year);
            return state.userJson(u, u);
        });
        // The sign-up mode step: whether the user streams in V-Live mode.
        post("/v4/settings/v_live_mode", (r, u, ids) -> {
            u.vLiveMode = r.longParam("v_live_mode", 0) == 1;
            return new JSONObject().put("v_live_mode", u.vLiveMode);
        });
        get("/v4/settings/v_live_mode", (r, u, ids) -> new JSONObject().put("v_live_mode", Boolean.TRUE.equals(u.vLiveMode)));
        post("/v4/settings/nickname", (r, u, ids) -> {
            String name = r.param("nickname", "").trim();
            if (name.isEmpty()) {
                throw new ApiException(400, "nickname is empty");
            }
            u.name = name;
            return state.userJson(u, u);
        });
        post("/v1/settings/bio", (r, u, ids) -> {
            u.bio = r.param("bio", "");
            return state.userJson(u, u);
        });
        // The profile's SNS links (ApiClient2.showLink): shows [name] for [service]; no name hides it.
        post("/v2/settings/show_link", (r, u, ids) -> {
            String service = r.param("service", "");
            String name = r.param("name", "");
            if (name.isEmpty()) {
                u.shownLinks.remove(service);
            } else {
                u.shownLinks.put(service, name);
            }
            return ok().put("service", service).put("name", name);
        });
        post("/v2/settings/link", (r, u, ids) -> {
            u.link = r.param("link", "").trim();
            return state.userJson(u, u);
        });
        post("/v2/settings/device_token/android", (r, u, ids) -> {
            u.deviceToken = r.param("token");
            return ok();
        });
        post("/v2/settings/notification/{name}", (r, u, ids) -> {
            u.notificationSettings.put(r.param("{name}"), r.flag("enable"));
            return ok().put(r.param("{name}"), r.flag("enable"));
        });
        // The settings screen: the user's push notice switches (on until switched off), in RemoteSettings' names.
        get("/v2/settings", (r, u, ids) -> {
            JSONObject settings = new JSONObject();
            for (String name : new String[] {"like", "comment", "movie_item", "timeline", "live"}) {
                settings.put("notification_" + name, u.notificationSettings.getOrDefault(name, true));
            }
            return new JSONObject().put("settings", settings.put("v_live_mode", Boolean.TRUE.equals(u.vLiveMode)));
        });
        post("/v2/settings/remove_user", (r, u, ids) -> {
            state.users.remove(u.id);
            state.sessions.values().removeIf(id -> id == u.id);
            state.snsAccounts.values().removeIf(id -> id == u.id);
            for (User other : state.users.values()) {
                other.follows.remove(u.id);
                other.fanclubs.remove(u.id); // the user's fanclub goes with them
                other.favMovies.removeIf(id -> state.movies.get(id).userId == u.id);
            }
            // The user's movies, schedules, visits, event entries and team places go with them: no list names a user who is gone.
            state.movies.values().removeIf(movie -> movie.userId == u.id);
            state.events.values().forEach(event -> event.entrants.remove(u.id));
            state.events.values().forEach(event -> event.teams.forEach(team -> team.members.remove(u.id)));
            state.schedules.values().removeIf(schedule -> schedule.optLong("user_id") == u.id);
            state.footprints.removeIf(footprint -> footprint.optLong("user_id") == u.id);
            // So do their group chats, their messages and places in others', their gifts and their places in lives' viewers.
            state.groupchats.values().removeIf(chat -> chat.ownerId == u.id);
            state.groupchats.values().forEach(chat -> { chat.members.remove(u.id); chat.messages.removeIf(m -> m.optLong("user_id") == u.id); });
            state.giftPurchases.values().removeIf(purchase -> purchase.senderId == u.id || purchase.receiverId == u.id);
            state.lives.values().forEach(live -> live.viewers.remove(u.id));
            state.lives.values().removeIf(live -> live.userId == u.id); // and their own lives, on air or archived
            // The user's comments and favourites go with them: the movies they were on count them no more.
            state.movieComments.removeIf(c -> c.optLong("user_id") == u.id);
            for (Movie movie : state.movies.values()) {
                movie.favs.remove(u.id);
                movie.giftPoints.remove(u.id); // and the points their gifts brought it
            }
            return ok();
        });
    }

    private void userRoutes() {
        // My page: the signed-in user with their follows, followers, movies and favourites.
        get("/v4/mypage", (r, u, ids) -> {
            JSONObject json = state.userJson(u, u);
            json.put("user", state.userJson(u, u));
            // MyPage's own names: the level as an object (UserLevel), the profile without "user_".
            json.put("level", new JSONObject().put("level", json.optInt("level")));
            json.put("name", u.name).put("bio", u.bio).put("profile_image_url", u.profileImageUrl)
                    .put("wallpaper_image_url", u.wallpaperImageUrl);
            json.put("follows", state.usersJson(userList(u.follows), u));
            json.put("followers", state.usersJson(state.followers(u), u));
            json.put("fan", state.followers(u).size());
            json.put("movies_posts", moviesJson(state.moviesOf(u.id, false), u));
            List<Movie> favs = new ArrayList<>();
            for (long id : u.favMovies) {
                favs.add(0, state.movie(id));
            }
            json.put("movies_favs", moviesJson(favs, u));
            json.put("subscribed_fanclubs", state.subscribedFanclubsJson(u).getJSONArray("fanclubs"));
            // The participated events section (MyPage.eventRankings): each event the user entered, with their
            // place among its entrants by points, as the event's users ranking orders them.
            JSONArray eventRankings = new JSONArray();
            for (ServerState.Event event : state.events.values()) {
                if (event.entrants.contains(u.id)) {
                    eventRankings.put(new JSONObject().put("event_id", event.id).put("event_title", event.title)
                            .put("event_rank", entrantsByPoints(event).indexOf(u.id) + 1).put("event_target", event.target));
                }
            }
            json.put("event_rankings", eventRankings);
            // The profile's streamer rank (MyPage.streamerRankStatus), for a user who holds one.
            Integer streamerRank = state.streamerRanks.get(u.id);
            if (streamerRank != null) {
                json.put("streamer_rank", new JSONObject().put("rank", streamerRank));
            }
            json.put("total_medal", u.medal).put("expiring_total_medal", u.expiringMedal).put("expiration_time_total_medal", u.medalExpiresAt);
            json.put("last_liveview_ticket", u.liveViewTickets.isEmpty() ? JSONObject.NULL : u.liveViewTickets.get(u.liveViewTickets.size() - 1));
            List<Live> archives = archives(u.id);
            json.put("latest_live_archive", archives.isEmpty() ? JSONObject.NULL : archiveJson(archives.get(0)));
            json.put("notification", state.notices(u, null).stream().filter(n -> !n.viewed).count());
            return json;
        });
        // The paid live tickets screen: the live view tickets the user holds, newest first.
        get("/v4/liveview/tickets", (r, u, ids) -> {
            JSONArray tickets = new JSONArray();
            for (int i = u.liveViewTickets.size() - 1; i >= 0; i--) {
                tickets.put(u.liveViewTickets.get(i));
            }
            return new JSONObject().put("liveview_tickets", tickets);
        });
        // The medal history: the medals held and their changes, newest first, 20 a page; the cursor is the id of the
        // last entry the app holds (0: the first page), the answer the entries older than it.
        get("/v5/livegame/game_medal/history", (r, u, ids) -> {
            long cursor = Long.parseLong(r.param("cursor", "0"));
            JSONArray details = new JSONArray();
            boolean hasNext = false;
            for (int i = u.medalHistory.size() - 1; i >= 0; i--) {
                JSONObject detail = u.medalHistory.get(i);
                if (cursor > 0 && detail.optLong("id") >= cursor) {
                    continue;
                }
                if (details.length() == 20) {
                    hasNext = true;
                    break;
                }
                details.put(detail);
            }
            return new JSONObject().put("game_medal_amount", u.medal).put("game_medal_details", details).put("has_next", hasNext);
        });
        // The live game's currencies: the coins (paid and free) and the medals the user holds.
        get("/v5/livegame/currencies/amount", (r, u, ids) -> new JSONObject().put("coin", u.coin).put("free_coin", u.freeCoin).put("medal", u.medal));
        // The medal exchange: game_medal_amount coins (free ones first) become as many medals; the answer is the
        // currencies after it (402 when the coins do not reach).
        post("/v5/livegame/game_medal/buy", (r, u, ids) -> {
            int amount = Integer.parseInt(r.param("game_medal_amount", "0"));
            state.spendCoins(u, amount, "game_medal");
            u.medal += amount;
            u.medalHistory.add(new JSONObject().put("id", state.nextId()).put("reason", "Exchange").put("amount", amount).put("created", state.now()));
            return new JSONObject().put("coin", u.coin).put("free_coin", u.freeCoin).put("medal", u.medal);
        });
        // The live game top page (kind 1: the game list, served at /livegame/top) for the viewer's kind (liver 1: the broadcaster, 0: a guest).
        get("/v5/livegame/toppage", (r, u, ids) -> new JSONObject().put("url",
                state.baseUrl + "/livegame/top?kind=" + r.param("kind", "1") + "&liver=" + r.param("liver", "0")));
        // A game picked on the top page: a new room of a listed game for the user (its script, version and secret).
        post("/v5/livegame/room/open", (r, u, ids) -> {
            int gameId = Integer.parseInt(r.param("game_id", "0"));
            JSONObject game = state.liveGames.get(gameId);
            if (game == null) {
                throw new ApiException(404, "no such game");
            }
            JSONObject room = new JSONObject().put("game_id", gameId).put("game_version", game.getString("game_version"))
                    .put("game_room_id", state.nextId()).put("game_script_url", state.baseUrl + "/livegame/" + gameId + "/script.js")
                    .put("secret", java.util.UUID.randomUUID().toString()).put("game_icon_url", state.baseUrl + "/livegame/" + gameId + "/icon.png");
            state.gameRooms.put(room.getLong("game_room_id"), new JSONObject(room.toString()).put("user_id", u.id));
            return room;
        });
        get("/v4/user/{id}/profile", (r, u, ids) -> {
            User owner = state.user(ids[0]);
            state.footprint(u, owner);
            return state.userJson(owner, u);
        });
        post("/v2/user/{id}/report", (r, u, ids) -> {
            state.reports.add(new JSONObject().put("from", u.id).put("user_id", state.user(ids[0]).id)
                    .put("reason", r.param("reason", "")).put("created_at", state.now()));
            return ok();
        });
        post("/v3/user/{id}/follow", (r, u, ids) -> {
            User target = state.user(ids[0]);
            state.follow(u, target, r.flag("live"));
            return state.userJson(target, u);
        });
        post("/v3/user/{id}/unfollow", (r, u, ids) -> {
            User target = state.user(ids[0]);
            u.follows.remove(target.id);
            u.pushFollows.remove(target.id);
            return state.userJson(target, u);
        });
        // My page's follows screen: the users the caller follows (sort=time: the latest follow
        // first; notification_status: those whose lives notify first), 40 a page after the cursor
        // (the place in that order, as a string; "" when no page follows).
        get("/v5/mypage/follows", (r, u, ids) -> {
            List<User> follows = userList(u.follows);
            java.util.Collections.reverse(follows);
            if ("notification_status".equals(r.param("sort"))) {
                follows.sort((a, b) -> Boolean.compare(u.pushFollows.contains(b.id), u.pushFollows.contains(a.id)));
            }
            int from = r.param("cursor", "").isEmpty() ? 0 : Integer.parseInt(r.param("cursor"));
            int to = Math.min(follows.size(), from + 40);
            JSONArray users = new JSONArray();
            for (User f : follows.subList(Math.min(from, to), to)) {
                users.put(new JSONObject().put("id", f.id).put("name", f.name).put("profile_image_url", f.profileImageUrl)
                        .put("is_fan", f.follows.contains(u.id) ? 1 : 0).put("notification_status", u.pushFollows.contains(f.id) ? 1 : 0));
            }
            return new JSONObject().put("follows", users).put("cursor", to < follows.size() ? String.valueOf(to) : "");
        });
        get("/v3/user/{id}/follow", (r, u, ids) ->
                new JSONObject().put("users", state.usersJson(userList(state.user(ids[0]).follows), u)));
        // The users who follow the user (the followers screen's list).
        get("/v3/user/{id}/follower", (r, u, ids) ->
                new JSONObject().put("users", state.usersJson(state.followers(state.user(ids[0])), u)));
        post("/v4/user/multiple/follow", (r, u, ids) -> followMany(r, u));
        post("/v4/signup/multiple/follow", (r, u, ids) -> followMany(r, u));
        // A followed user's live notifications on (status=1) or off (status=0).
        post("/v5/user/{id}/notification", (r, u, ids) -> {
            User target = state.user(ids[0]);
            if ("1".equals(r.param("status", "0"))) {
                u.pushFollows.add(target.id);
            } else {
                u.pushFollows.remove(target.id);
            }
            return ok();
        });
        post("/v2/user/{id}/block", (r, u, ids) -> {
            User target = state.user(ids[0]);
            u.blocks.add(target.id);
            u.follows.remove(target.id);
            u.pushFollows.remove(target.id);
            return ok();
        });
        post("/v2/user/{id}/unblock", (r, u, ids) -> {
            u.blocks.remove(state.user(ids[0]).id);
            return ok();
        });
        // The blocked users, by id from the highest, a page ("limit") after the "old" cursor (the last user's id).
        get("/v4/mypage/block_users", (r, u, ids) -> {
            List<User> blocked = userList(u.blocks);
            blocked.sort((a, b) -> Long.compare(b.id, a.id));
            return new JSONObject().put("users", state.usersJson(page(r, blocked, x -> x.id), u));
        });
        // Home, follow tab: the followed users, those on air first.
        get("/v4/mypage/follow", (r, u, ids) -> {
            List<User> follows = userList(u.follows);
            follows.sort((a, b) -> Boolean.compare(state.liveOf(b.id) != null, state.liveOf(a.id) != null));
            JSONArray lives = new JSONArray();
            for (User f : follows) {
                Live live = state.liveOf(f.id);
                if (live != null) {
                    lives.put(state.liveJson(live, u));
                }
            }
            return new JSONObject().put("users", state.usersJson(page(r, follows, x -> x.id), u)).put("lives", lives);
        });
        get("/v4/users/search", (r, u, ids) -> {
            String word = r.param("word", r.param("q", "")).toLowerCase();
            List<User> found = new ArrayList<>();
            for (User other : state.users.values()) {
                if (other.name.toLowerCase().contains(word) && !other.blocks.contains(u.id)) {
                    found.add(other);
                }
            }
            return new JSONObject().put("users", state.usersJson(found, u));
        });
        // The search screen's recommended users: those the caller does not follow yet (and who
        // have not blocked the caller), the most followed first; similarity = share of their fans
        // among all users.
        get("/v4/users/recommend", (r, u, ids) -> {
            List<User> found = new ArrayList<>();
            for (User other : state.users.values()) {
                if (other.id != u.id && !u.follows.contains(other.id) && !other.blocks.contains(u.id)) {
                    found.add(other);
                }
            }
            found.sort((a, b) -> Integer.compare(state.followers(b).size(), state.followers(a).size()));
            JSONArray list = new JSONArray();
            for (User other : found) {
                list.put(new JSONObject().put("user", state.userJson(other, u)).put("kind", "popular")
                        .put("similarity", (double) state.followers(other).size() / state.users.size()));
            }
            return new JSONObject().put("users", list);
        });
    }

    private JSONObject followMany(Request r, User u) throws JSONException {
        JSONArray done = new JSONArray();
        for (String id : r.param("user_ids[]", r.param("user_ids", r.param("ids", ""))).split(",")) {
            if (!id.trim().isEmpty()) {
                User target = state.user(Long.parseLong(id.trim()));
                state.follow(u, target, true);
                done.put(target.id);
            }
        }
        return ok().put("followed", done);
    }

    private List<User> userList(Iterable<Long> ids) {
        List<User> list = new ArrayList<>();
        for (long id : ids) {
            User user = state.users.get(id);
            if (user != null) {
                list.add(user);
            }
        }
        return list;
    }

    /** The broadcaster's app consumes (shows) a gift a viewer bought in its live, once. */
    private void liveGiftRoutes() {
        post("/v2/item/consume", (r, u, ids) -> {
            ServerState.GiftPurchase purchase = state.giftPurchases.get(r.longParam("item_purchase_id", 0));
            if (purchase == null || purchase.receiverId != u.id) {
                throw new ApiException(404, "no such item");
            }
            if (purchase.consumed) {
                throw new ApiException(409, "already consumed");
            }
            purchase.consumed = true;
            return new JSONObject().put("item_purchase_id", purchase.id).put("resource_id", purchase.resourceId)
                    .put("count", purchase.count);
        });
    }

    private void liveRoutes() {
        get("/v2/live/available", (r, u, ids) -> new JSONObject().put("available", state.liveOf(u.id) == null));
        // The RTMP start (the mirroring broadcast): with the event entered and its item sets, as the TRTC start's.
        post("/v4/live/start", (r, u, ids) -> {
            Event event = state.events.get(r.longParam("event_id", 0));
            Live live = startLive(r, u);
            live.eventId = event == null ? 0 : event.id;
            JSONObject json = streamJson(live, u).put("event", startEventJson(event, u));
            if (event != null && !event.itemSets.isEmpty()) {
                JSONArray sets = new JSONArray();
                for (Map.Entry<Integer, Integer> set : event.itemSets.entrySet()) {
                    sets.put(new JSONObject().put("item_id", set.getKey()).put("resource_id", set.getValue()).put("count", 0));
                }
                json.put("item_set_counts", sets);
            }
            return json;
        });
        // The TRTC start: the live, the room to enter (named after the live, the broadcaster as its user, a signature
        // for this start) and the broadcaster's level, in LiveTRTCStartResponse's shape.
        post("/v5/live/trtc/start", (r, u, ids) -> {
            Live live = startLive(r, u);
            live.broadcastServer = 3;
            return state.liveJson(live, u).put("timestamp", System.currentTimeMillis() / 1000).put("live_session_id", live.id)
                    .put("level", new JSONObject().put("level", u.level).put("level_exp", 0).put("level_goal", 0))
                    .put("trtc_config", new JSONObject().put("sdk_app_id", 0).put("user_sig", java.util.UUID.randomUUID().toString())
                            .put("room_id", "live_" + live.id).put("user_id", String.valueOf(u.id)).put("stream_id", "live_" + live.id))
                    .put("event", startEventJson(state.events.get(r.longParam("event_id", 0)), u));
        });
        post("/v2/live/end", (r, u, ids) -> state.liveJson(state.endLive(u), u).put("bonus_coin", state.grantCoinBack(u)));
        post("/v2/live/title", (r, u, ids) -> {
            Live live = state.liveOf(u.id);
            if (live == null) {
                throw new ApiException(404, "no live on air");
            }
            live.title = r.param("title", "");
            return state.liveJson(live, u);
        });
        // Home, lives tab: every live on air.
        get("/v5/live", (r, u, ids) -> {
            JSONArray lives = new JSONArray();
            for (Live live : state.onAir()) {
                if (!state.user(live.userId).blocks.contains(u.id)) {
                    lives.put(state.liveJson(live, u));
                }
            }
            return new JSONObject().put("lives", lives);
        });
        get("/v3/live/session/{id}", (r, u, ids) -> {
            Live live = liveById(ids[0]);
            live.viewers.add(u.id);
            return state.liveJson(live, u).put("messages", new JSONArray(live.comments));
        });
    }

    /**
     * The event a TRTC start entered (TRTCEventResponse's shape), or null: with its bonus calendar (the day this start
     * is for the broadcaster) when it has one, and its rank bonus table and the broadcaster's own bonus, when the event
     * has a table and the broadcaster a streamer rank.
     */
    private Object startEventJson(Event event, User u) throws JSONException {
        if (event == null) {
            return JSONObject.NULL;
        }
        JSONObject json = state.eventJson(event, u).put("cashback", 0);
        int days;
        synchronized (state) {
            days = event.broadcastDays.merge(u.id, 1, Integer::sum);
        }
        if (!event.dayBonuses.isEmpty()) {
            JSONArray list = new JSONArray();
            for (int day = 1; day <= event.dayBonuses.size(); day++) {
                list.put(new JSONObject().put("day", day).put("value", event.dayBonuses.get(day - 1)));
            }
            json.put("multiplier", new JSONObject().put("days_count", days).put("first_time", days == 1).put("list", list));
        }
        Integer rank = state.streamerRanks.get(u.id);
        if (!event.rankBonuses.isEmpty() && rank != null) {
            JSONArray table = new JSONArray();
            for (Map.Entry<Integer, Float> bonus : event.rankBonuses.entrySet()) {
                table.put(new JSONObject().put("rank", bonus.getKey()).put("bonus", bonus.getValue()));
            }
            json.put("rank_bonus", new JSONObject().put("rank", rank).put("bonus", event.rankBonuses.getOrDefault(rank, 1f))
                    .put("rank_bonus_data_list", table));
        }
        return json;
    }

    /** The user's live started with the sent title and kind (a camera, radio, mirroring or avatar live). */
    private Live startLive(Request r, User u) throws JSONException {
        Live live = state.startLive(u, r.param("title"));
        live.kind = (int) r.longParam("kind", live.kind);
        return live;
    }

    /** A started live with where its stream goes (an RTMP URL on the stand-in's own host, which serves no RTMP, and a stream key of its own) and its session id. */
    private JSONObject streamJson(Live live, User u) throws JSONException {
        return state.liveJson(live, u).put("rtmp", state.baseUrl.replaceFirst("^http", "rtmp") + "/live").put("key", "live-" + live.id + "-" + live.userId)
                .put("live_session_id", live.id);
    }

    /** The mirroring broadcast's calls beside the live start: the stream's orientation as the device turns. */
    private void mirroringRoutes() {
        post("/v2/live/orientation", (r, u, ids) -> {
            Live live = state.liveOf(u.id);
            if (live == null) {
                throw new ApiException(404, "no live on air");
            }
            live.orientation = (int) r.longParam("orientation", live.orientation);
            return state.liveJson(live, u).put("orientation", live.orientation);
        });
    }

    /**
     * The live viewer (LiveActivitySub) enters a user's live by the user's id: the one on air, else
     * the user's newest one, ended (status 1: LiveRoomInfo.isFinished).
     */
    private void viewerRoutes() {
        get("/v5/live/{id}", (r, u, ids) -> {
            Live live = state.liveOf(ids[0]);
            if (live == null) {
                List<Live> archives = archives(ids[0]);
                live = archives.isEmpty() ? null : archives.get(0);
            }
            if (live == null) {
                throw new ApiException(404, "no live");
            }
            return new JSONObject().put("live", state.liveJson(live, u).put("status", live.endedAt == 0 ? 0 : 1).put("live_session_id", live.id)
                    .put("broadcast_server", live.broadcastServer))
                    // The page the broadcaster shares in the live's browser, by its short URL token (none: no key).
                    .put("browsing_shortened_url_token", live.browsingToken);
        });
    }

    /**
     * The live viewer's gifts: the items one can send in a live on air, with the viewer's coins, and
     * buying one for it (the price times the count, free coins first; refused without enough coins).
     */
    private void viewerGiftRoutes() {
        get("/v2/items/available", (r, u, ids) -> {
            Live live = liveById(r.longParam("live_session_id", 0));
            if (live.endedAt != 0) {
                throw new ApiException(404, "no live on air");
            }
            return new JSONObject().put("items", new JSONArray(state.liveGiftItems)).put("coin", u.coin).put("free_coin", u.freeCoin);
        });
        post("/v2/item/send", (r, u, ids) -> {
            Live live = liveById(r.longParam("live_session_id", 0));
            JSONObject item = null;
            for (JSONObject candidate : state.liveGiftItems) {
                if (candidate.getLong("id") == r.longParam("item_id", 0)) {
                    item = candidate;
                }
            }
            if (item == null || live.endedAt != 0) {
                throw new ApiException(404, "no such item in a live on air");
            }
            int count = (int) r.longParam("count", 1);
            state.spendCoins(u, item.getInt("price") * count, "live_item");
            ServerState.GiftPurchase bought = state.purchaseGift(u, live, item.optInt("resource_id"), count);
            JSONObject purchase = new JSONObject().put("id", bought.id).put("item_id", item.getLong("id")).put("user_id", u.id)
                    .put("live_session_id", live.id).put("status", 0).put("created", System.currentTimeMillis() / 1000);
            return new JSONObject().put("item_purchase", purchase).put("coin", u.coin).put("free_coin", u.freeCoin);
        });
    }

    private Live liveById(long id) {
        Live live = state.lives.get(id);
        if (live == null) {
            throw new ApiException(404, "no such live: " + id);
        }
        return live;
    }

    private void movieRoutes() {
        post("/v5/movies/upload", (r, u, ids) -> {
            if (r.param("file_size") == null) {
                throw new ApiException(400, "file is required");
            }
            Movie movie = state.addMovie(u, r.param("title", ""), (int) r.longParam("type", 0));
            for (String tag : r.param("tags", "").split(",")) {
                if (!tag.trim().isEmpty()) {
                    movie.tags.add(tag.trim());
                    state.tagId(tag.trim());
                }
            }
            return state.movieJson(movie, u);
        });
        get("/v3/mypage/movie", (r, u, ids) -> {
            List<Movie> list = state.moviesOf(u.id, r.flag("public"));
            list.removeIf(movie -> r.flag("private") && movie.published); // the my movies screen's private tab
            return new JSONObject().put("movies", moviesJson(page(r, list, m -> m.id), u));
        });
        // The user's favourites, newest first, a page after "old": each carries movie_fav_id, its place
        // in the user's list (1 = the first faved), which the list sends back as "old" for the next page.
        get("/v3/mypage/fav", (r, u, ids) -> {
            List<Long> favIds = new ArrayList<>();
            for (long favId = u.favMovies.size(); favId >= 1; favId--) {
                favIds.add(favId);
            }
            List<Long> movieIds = new ArrayList<>(u.favMovies);
            JSONArray movies = new JSONArray();
            for (long favId : page(r, favIds, id -> id)) {
                movies.put(state.movieJson(state.movie(movieIds.get((int) favId - 1)), u).put("movie_fav_id", favId));
            }
            return new JSONObject().put("movies", movies);
        });
        get("/v3/user/{id}/movies", (r, u, ids) -> {
            JSONArray movies = moviesJson(page(r, state.moviesOf(ids[0], true), m -> m.id), u);
            return new JSONObject().put("movies", state.userMoviesRepeatFirst && movies.length() > 0 ? movies.put(movies.get(0)) : movies);
        });
        post("/v5/movie/{id}/delete", (r, u, ids) -> {
            Movie movie = ownMovie(u, ids[0]);
            state.movies.remove(movie.id);
            for (User user : state.users.values()) {
                user.favMovies.remove(movie.id);
            }
            return ok();
        });
        // The publish screen's delete names the movie by its secret.
        post("/v5/movie/{name}/delete", (r, u, ids) -> {
            Movie movie = ownMovieBySecret(u, r.param("{name}"));
            state.movies.remove(movie.id);
            for (User user : state.users.values()) {
                user.favMovies.remove(movie.id);
            }
            return ok();
        });
        // One movie: its fields for the movie lists, and again under "movie" for the player page
        // (which reads the viewer's superfan/streamer ranks beside it; this server keeps none).
        get("/v5/movie/{name}", (r, u, ids) -> {
            JSONObject movie = state.movieJson(state.movieBySecret(r.param("{name}")), u);
            return new JSONObject(movie.toString()).put("movie", movie);
        });
        // A viewer's view mark: playing the movie started or stopped (event), at which list position.
        post("/v5/movie/{name}/mark_view_event", (r, u, ids) -> {
            Movie movie = state.movieBySecret(r.param("{name}"));
            synchronized (state) {
                movie.viewMarks.add(new JSONObject().put("user_id", u.id).put("event", r.param("event"))
                        .put("cat", r.param("cat")).put("value", r.param("value")).put("position", r.param("position"))
                        .put("timestamp", r.param("timestamp")).put("referrer", r.param("referrer")));
            }
            return ok();
        });
        // The movie's fan ranking: the fans by the points their gifts brought it, most first.
        get("/v5/movie/{name}/ranking", (r, u, ids) -> {
            Movie movie = state.movieBySecret(r.param("{name}"));
            List<Long> fans = new ArrayList<>(movie.giftPoints.keySet());
            fans.sort((a, b) -> Long.compare(movie.giftPoints.get(b), movie.giftPoints.get(a)));
            JSONArray ranking = new JSONArray();
            for (long id : fans) {
                ranking.put(state.userJson(state.user(id), u).put("score", movie.giftPoints.get(id)));
            }
            return new JSONObject().put("ranking", ranking);
        });
        post("/v2/movie/{name}/fav_remove", (r, u, ids) -> {
            Movie movie = state.movieBySecret(r.param("{name}"));
            movie.favs.remove(u.id);
            u.favMovies.remove(movie.id);
            return state.movieJson(movie, u);
        });
        post("/v2/movie/{name}/report", (r, u, ids) -> {
            Movie movie = state.movieBySecret(r.param("{name}"));
            state.reports.add(new JSONObject().put("from", u.id).put("movie_id", movie.id)
                    .put("reason", r.param("reason", "")).put("created_at", state.now()));
            return ok();
        });
        // The HOME tab's recommended list: public movies of everyone, newest first, in the pager's
        // form (NaviMovies: secret, thumbnail_url: the stand-in keeps no thumbnails, kind) with the
        // time of the answer as "updated".
        get("/v5/movies/recommend", (r, u, ids) ->
                pagerMovies(movie -> !state.user(movie.userId).blocks.contains(u.id)));
        // The items one can send to a movie and their tabs (MovieGiftItem), as the state holds them.
        get("/v5/movies/items", (r, u, ids) -> new JSONObject()
                .put("items", new JSONArray(state.movieGiftItems)).put("tabs", new JSONArray(state.movieGiftTabs)));
        // The movie page's event panel: the event's published movies of the given user, newest first.
        get("/v5/movies/event_related", (r, u, ids) -> {
            long userId = r.longParam("user_id", -1);
            Long eventId = r.longParam("event_id", -1);
            JSONArray list = new JSONArray();
            for (Movie movie : publishedMovies(movie -> movie.userId == userId && eventId.equals(movie.eventId))) {
                list.put(state.movieJson(movie, u));
            }
            return new JSONObject().put("movies", list);
        });
        // The movies made with a movie's BGM (MusicMovieActivity): published movies with its music title,
        // newest first, or by fav count with sort=ranking.
        get("/v5/movie/{name}/music_movies", (r, u, ids) -> {
            String music = state.movieBySecret(r.param("{name}")).musicTitle;
            List<Movie> found = publishedMovies(movie -> !music.isEmpty() && music.equals(movie.musicTitle));
            if ("ranking".equals(r.param("sort", ""))) {
                found.sort((a, b) -> Integer.compare(b.favs.size(), a.favs.size()));
            }
            JSONArray list = new JSONArray();
            for (Movie movie : found) {
                list.put(state.movieJson(movie, u));
            }
            return new JSONObject().put("movies", list);
        });
        // The hub's MOVIE tab: published movies of the users the viewer follows, newest first, in
        // the pager's form (secret, thumbnail_url: the stand-in keeps no thumbnails, kind).
        get("/v5/movies/follow", (r, u, ids) -> pagerMovies(movie -> u.follows.contains(movie.userId)));
    }

    /**
     * The published movies that pass shown, newest first, in the pager's form (secret, thumbnail_url:
     * the stand-in keeps no thumbnails, kind) with the time of the answer as "updated".
     */
    private JSONObject pagerMovies(java.util.function.Predicate<Movie> shown) throws JSONException {
        JSONArray list = new JSONArray();
        for (Movie movie : publishedMovies(shown)) {
            list.put(new JSONObject().put("secret", movie.secret).put("thumbnail_url", "").put("kind", ""));
        }
        return new JSONObject().put("movies", list).put("updated", System.currentTimeMillis() / 1000);
    }

    /** The published movies that [shown] accepts, newest first. */
    private List<Movie> publishedMovies(java.util.function.Predicate<Movie> shown) {
        List<Movie> found = new ArrayList<>();
        for (Movie movie : state.movies.values()) {
            if (movie.published && shown.test(movie)) {
                found.add(0, movie);
            }
        }
        return found;
    }

    private void karaokeRoutes() {
        // The catalogue's songs of the asked ids (id[], repeated), in catalogue order; unknown ids are left out.
        // With q, a search instead.
        get("/v2/karaoke/musics", (r, u, ids) -> {
            String word = r.param("q", "");
            if (!word.isEmpty()) {
                // A search: the songs whose name or artist holds the word, and those artists (once each).
                JSONArray found = new JSONArray();
                JSONArray artists = new JSONArray();
                java.util.Set<Integer> artistIds = new java.util.HashSet<>();
                for (JSONObject music : state.karaokeMusics) {
                    if (music.optString("name").contains(word) || music.optString("artist_name").contains(word)) {
                        found.put(music);
                    }
                    if (music.optString("artist_name").contains(word) && artistIds.add(music.optInt("artist_id"))) {
                        artists.put(new JSONObject().put("id", music.optInt("artist_id")).put("name", music.optString("artist_name")));
                    }
                }
                return new JSONObject().put("artists", artists).put("musics", found);
            }
            List<String> asked = java.util.Arrays.asList(r.param("id[]", "").split(","));
            JSONArray musics = new JSONArray();
            for (JSONObject music : state.karaokeMusics) {
                if (asked.contains(String.valueOf(music.optLong("id")))) {
                    musics.put(music);
                }
            }
            return new JSONObject().put("musics", musics);
        });
    }

    private void musicRoutes() {
        // The movie maker's whole music catalogue, in catalogue order.
        get("/v5/musics", (r, u, ids) -> new JSONObject().put("musics", new JSONArray(state.musics)));
    }

    private void archiveScheduleTagRoutes() {
        // Gift resources: the patches newer than the app's version, each with its zip's URL and MD5.
        routes.add(new Route("GET", "/v2/resource/versions", false, (r, u, ids) -> {
            long have = r.longParam("version", 0);
            JSONArray versions = new JSONArray();
            for (ServerState.ResourcePatch patch : state.resourcePatches) {
                if (patch.version > have) {
                    versions.put(new JSONObject().put("version", patch.version)
                            .put("url", state.baseUrl + patch.path()).put("hash", patch.md5));
                }
            }
            return new JSONObject().put("versions", versions);
        }));
        // Archives: the ended lives of a user, with their comments.
        // A user's archives, newest first, a page at a time (LiveArchiveList: next_cursor = the last
        // archive's id while more remain).
        get("/v5/user/{id}/live/archive", (r, u, ids) -> {
            List<Live> list = archives(ids[0]);
            List<Live> page = page(r, list, live -> live.id);
            JSONArray archives = new JSONArray();
            for (Live live : page) {
                archives.put(archiveJson(live));
            }
            boolean hasNext = !page.isEmpty() && list.indexOf(page.get(page.size() - 1)) < list.size() - 1;
            return new JSONObject().put("archives", archives).put("has_next", hasNext)
                    .put("next_cursor", hasNext ? page.get(page.size() - 1).id : JSONObject.NULL);
        });
        // One archive to play (LiveArchiveInfo): its liver, the archive with its stream's URL (this
        // server keeps no video: the player reports the load error), the viewer's relation.
        get("/v5/user/{id}/live/archive/{id}", (r, u, ids) -> {
            Live live = archive(ids[0], ids[1]);
            User liver = state.user(live.userId);
            JSONObject playing = archiveJson(live).put("thumbnail_url", liver.profileImageUrl)
                    .put("hls", state.baseUrl + "/archives/" + live.id + ".m3u8");
            return new JSONObject()
                    .put("user", new JSONObject().put("id", liver.id).put("name", liver.name)
                            .put("profile_image_url", liver.profileImageUrl))
                    .put("live_archive", playing)
                    .put("relation", new JSONObject().put("is_follow", u.follows.contains(liver.id))
                            .put("is_fanclub", false))
                    .put("group_chat", new JSONObject().put("group_id", 0).put("public", false).put("active", false)
                            .put("access", 0))
                    .put("fanclub_id", JSONObject.NULL).put("superfan_rank", JSONObject.NULL);
        });
        get("/v5/user/{id}/live/archive/{id}/verify", (r, u, ids) -> {
            archive(ids[0], ids[1]);
            boolean allowed = !state.user(ids[0]).blocks.contains(u.id);
            return new JSONObject().put("available", allowed);
        });
        // The archive's comments as the player's comment list reads them (LiveArchiveComment: kind 0 a
        // viewer's comment, time_pos its milliseconds into the live).
        get("/v5/user/{id}/live/archive/{id}/messages", (r, u, ids) -> {
            Live live = archive(ids[0], ids[1]);
            JSONArray messages = new JSONArray();
            for (JSONObject c : live.comments) {
                messages.put(new JSONObject().put("kind", 0).put("user_id", c.optLong("user_id"))
                        .put("name", c.optString("user_name")).put("time_pos", (c.optLong("created_at") - live.startedAt) * 1000)
                        .put("body", c.optString("comment")));
            }
            return new JSONObject().put("messages", messages);
        });
        // Live schedules: a broadcaster's planned lives; popular ones are those of the most followed.
        get("/v4/live_schedules/popular", (r, u, ids) -> schedulesJson(u, s -> true, true));
        // Tags: searched by their start; a tag's movies, newest first.
        get("/v2/tags/search", (r, u, ids) -> {
            String q = r.param("q", "").toLowerCase();
            JSONArray list = new JSONArray();
            for (Map.Entry<Long, String> tag : state.tags.entrySet()) {
                if (tag.getValue().toLowerCase().startsWith(q)) {
                    long count = state.movies.values().stream().filter(m -> m.published && m.tags.contains(tag.getValue())).count();
                    list.put(new JSONObject().put("id", tag.getKey()).put("name", tag.getValue()).put("count", count));
                }
            }
            return new JSONObject().put("tags", list);
        });
        get("/v5/movies/tag/{id}", (r, u, ids) -> {
            String name = state.tags.get(ids[0]);
            if (name == null) {
                throw new ApiException(404, "no such tag");
            }
            List<Movie> list = new ArrayList<>();
            for (Movie movie : state.movies.values()) {
                if (movie.published && movie.tags.contains(name)) {
                    list.add(0, movie);
                }
            }
            return new JSONObject().put("name", name).put("movies", moviesJson(page(r, list, m -> m.id), u));
        });
        // The search screen's sections: each tag with published movies, and its newest four.
        get("/v5/movies/recommend/tags", (r, u, ids) -> {
            JSONArray sections = new JSONArray();
            for (Map.Entry<Long, String> tag : state.tags.entrySet()) {
                List<Movie> list = new ArrayList<>();
                for (Movie movie : state.movies.values()) {
                    if (movie.published && movie.tags.contains(tag.getValue())) {
                        list.add(0, movie);
                    }
                }
                if (!list.isEmpty()) {
                    JSONObject tagJson = new JSONObject().put("id", tag.getKey()).put("name", tag.getValue()).put("movie_count", list.size());
                    sections.put(new JSONObject().put("tag", tagJson).put("movies", moviesJson(list.subList(0, Math.min(4, list.size())), u)));
                }
            }
            return new JSONObject().put("sections", sections);
        });
        // The search result screen: published movies whose title, users whose name and tags whose
        // name hold the word (case-insensitive), newest movies first.
        get("/v5/search", (r, u, ids) -> {
            String word = r.param("word", "").toLowerCase();
            List<Movie> movies = new ArrayList<>();
            for (Movie movie : state.movies.values()) {
                if (movie.published && movie.title != null && movie.title.toLowerCase().contains(word)) {
                    movies.add(0, movie);
                }
            }
            List<User> users = new ArrayList<>();
            for (User other : state.users.values()) {
                if (other.name.toLowerCase().contains(word) && !other.blocks.contains(u.id)) {
                    users.add(other);
                }
            }
            JSONArray tags = new JSONArray();
            for (Map.Entry<Long, String> tag : state.tags.entrySet()) {
                if (tag.getValue().toLowerCase().contains(word)) {
                    tags.put(new JSONObject().put("id", tag.getKey()).put("name", tag.getValue()));
                }
            }
            return new JSONObject().put("movies", moviesJson(movies, u)).put("users", state.usersJson(users, u)).put("tags", tags);
        });
        // A one-time token for the service's web pages, signing in the same user.
        get("/v5/web/token", (r, u, ids) -> new JSONObject().put("service_login", state.newSession(u)));
        // Rewarded ads: each completed ad grants its points as free coins once, five a day.
        get("/v3/reward/admob/available", (r, u, ids) -> new JSONObject().put("available", rewardsToday(u) < 5 ? 1 : 0));
        post("/v3/reward/admob", (r, u, ids) -> {
            String achieveId = r.param("achieve_id", "");
            if (achieveId.isEmpty()) {
                throw new ApiException(400, "achieve_id is required");
            }
            if (state.rewards.containsKey(achieveId)) {
                throw new ApiException(409, "this reward was already granted");
            }
            if (rewardsToday(u) >= 5) {
                throw new ApiException(403, "no more rewards today");
            }
            int point = (int) r.longParam("point", 0);
            state.rewards.put(achieveId, new JSONObject().put("user_id", u.id).put("point", point)
                    .put("day", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()));
            u.freeCoin += point;
            u.coinHistory.add(new JSONObject().put("kind", "reward").put("free_coin", point).put("created_at", state.now()));
            return new JSONObject().put("free_coin", u.freeCoin).put("coin", u.coin);
        });
        // The live promote bonus: promoting a live grants 10 free coins, once a day a user.
        get("/v3/bonus/live/promote/available", (r, u, ids) -> new JSONObject()
                .put("available", promotedToday(u) ? 0 : 1).put("bonus", 10)
                .put("daily_count", promotedToday(u) ? 1 : 0).put("daily_limit", 1));
        post("/v3/bonus/live/promote", (r, u, ids) -> {
            if (promotedToday(u)) {
                throw new ApiException(403, "the promote bonus was already granted today");
            }
            state.rewards.put("live_promote:" + u.id + ":" + r.param("target_id", ""), new JSONObject().put("promote_user_id", u.id)
                    .put("day", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()));
            u.freeCoin += 10;
            u.coinHistory.add(new JSONObject().put("kind", "live_promote").put("free_coin", 10).put("created_at", state.now()));
            return new JSONObject().put("bonus", 10).put("free_coin", u.freeCoin).put("coin", u.coin);
        });
    }

    private boolean promotedToday(User u) {
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
        return state.rewards.values().stream().anyMatch(g -> g.optLong("promote_user_id", -1) == u.id && today.equals(g.optString("day")));
    }

    private long rewardsToday(User u) {
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
        return state.rewards.values().stream().filter(g -> g.optLong("user_id") == u.id && today.equals(g.optString("day"))).count();
    }

    /** A user's ended lives, newest first. */
    private List<Live> archives(long userId) {
        List<Live> list = new ArrayList<>();
        for (Live live : state.lives.values()) {
            if (live.userId == userId && live.endedAt != 0) {
                list.add(0, live);
            }
        }
        return list;
    }

    /**
     * An ended live as a LiveArchive, with the visibility its broadcaster chose (public unless set);
     * duration in seconds.
     */
    private static JSONObject archiveJson(Live live) throws JSONException {
        return new JSONObject().put("live_session_id", live.id).put("title", live.title).put("kind", live.kind)
                .put("visibility", live.archiveVisibility).put("created", live.startedAt)
                .put("duration", (int) (live.endedAt - live.startedAt))
                .put("event_thumbnail_url", JSONObject.NULL);
    }

    private Live archive(long userId, long liveId) {
        Live live = liveById(liveId);
        if (live.userId != userId || live.endedAt == 0) {
            throw new ApiException(404, "no such archive");
        }
        return live;
    }

    private JSONObject schedulesJson(User u, java.util.function.Predicate<JSONObject> filter, boolean byFollowers) throws JSONException {
        long now = state.now();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject schedule : state.schedules.values()) {
            if (schedule.getLong("start") > now && filter.test(schedule)) {
                list.add(schedule);
            }
        }
        if (byFollowers) {
            list.sort((a, b) -> state.followers(state.users.get(b.optLong("user_id"))).size()
                    - state.followers(state.users.get(a.optLong("user_id"))).size());
        } else {
            list.sort((a, b) -> Long.compare(a.optLong("start"), b.optLong("start")));
        }
        JSONArray array = new JSONArray();
        for (JSONObject schedule : list) {
            array.put(new JSONObject(schedule.toString()).put("user", state.userJson(state.user(schedule.getLong("user_id")), u)));
        }
        return new JSONObject().put("schedules", array);
    }

    /** The renewed movie publish/edit screen (RenewMoviePublishActivity): a movie named by its secret. */
    private void renewPublishRoutes() {
        // The movie's current settings, for its owner only (with its thumbnail's URL: none kept, so empty).
        get("/v5/movie/{name}/setting", (r, u, ids) -> state.movieJson(ownMovieBySecret(u, r.param("{name}")), u).put("thumbnail_url", ""));
        // A draft's settings; is_publish publishes it. The event is kept only while it runs.
        post("/v5/movie/unpublish/{name}/update_setting", (r, u, ids) -> {
            Movie movie = ownMovieBySecret(u, r.param("{name}"));
            long eventId = r.longParam("event_id", 0);
            if (eventId != 0) {
                Event event = state.events.get(eventId);
                if (event == null || event.end <= state.now()) {
                    throw new ApiException(400, "the event has ended");
                }
                movie.eventId = eventId;
            }
            movie.title = r.param("title", movie.title);
            movie.visibility = (int) r.longParam("visibility", movie.visibility);
            movie.published = r.flag("is_publish");
            return new JSONObject().put("movie", state.movieJson(movie, u));
        });
        // A published movie's title.
        post("/v5/movie/published/{name}/update_setting", (r, u, ids) -> {
            Movie movie = ownMovieBySecret(u, r.param("{name}"));
            movie.title = r.param("title", movie.title);
            return new JSONObject().put("movie", state.movieJson(movie, u));
        });
        // The running movie events the user can post to, and whether the user's fanclub has members.
        get("/v5/movies/available_setting", (r, u, ids) -> {
            JSONArray events = new JSONArray();
            for (Event event : state.events.values()) {
                if (event.end > state.now() && event.target != 1) {
                    events.put(new JSONObject().put("id", event.id).put("title", event.title));
                }
            }
            boolean hasFanclub = state.users.values().stream().anyMatch(user -> user.fanclubs.contains(u.id));
            return new JSONObject().put("events", events).put("has_fanclub", hasFanclub);
        });
    }

    private Movie ownMovieBySecret(User u, String secret) {
        Movie movie = state.movieBySecret(secret);
        if (movie.userId != u.id) {
            throw new ApiException(403, "this movie is not yours");
        }
        return movie;
    }

    private Movie ownMovie(User u, long id) {
        Movie movie = state.movie(id);
        if (movie.userId != u.id) {
            throw new ApiException(403, "this movie is not yours");
        }
        return movie;
    }

    private JSONArray moviesJson(List<Movie> list, User viewer) throws JSONException {
        JSONArray array = new JSONArray();
        for (Movie movie : list) {
            array.put(state.movieJson(movie, viewer));
        }
        return array;
    }

    private void noticeRoutes() {
        get("/v4/notification", (r, u, ids) -> state.noticeSectionsJson(u));
        get("/v5/notice/recent", (r, u, ids) -> noticesJson(page(r, state.notices(u, null), n -> n.id)));
        get("/v5/notice/category", (r, u, ids) ->
                noticesJson(page(r, state.notices(u, r.param("category", r.param("kind"))), n -> n.id)));
        get("/v5/notice/unread", (r, u, ids) ->
                new JSONObject().put("count", state.notices(u, null).stream().filter(n -> !n.viewed).count()));
        post("/v5/notice/viewed", (r, u, ids) -> {
            for (Notice notice : state.notices(u, null)) {
                notice.viewed = true;
            }
            return ok();
        });
    }

    /** An event's entrants by their points, most first (the order of its users ranking). */
    private static List<Long> entrantsByPoints(ServerState.Event event) {
        List<Long> ranking = new ArrayList<>(event.entrants);
        ranking.sort((a, b) -> Long.compare(event.points.getOrDefault(b, 0L), event.points.getOrDefault(a, 0L)));
        return ranking;
    }

    /** Board posts with their writers' names and images as the users now have them. */
    private JSONObject boardJson(List<JSONObject> comments) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject comment : comments) {
            User writer = state.users.get(comment.getLong("user_id"));
            array.put(writer == null ? comment : new JSONObject(comment.toString()).put("name", writer.name).put("profile_image_url", writer.profileImageUrl));
        }
        return new JSONObject().put("comments", array);
    }

    private JSONObject noticesJson(List<Notice> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Notice notice : list) {
            array.put(state.noticeJson(notice));
        }
        return new JSONObject().put("notifications", array);
    }

    private void messageAndCoinRoutes() {
        post("/v5/direct_message/{id}/message/create", (r, u, ids) -> {
            User to = state.user(ids[0]);
            int paid = (int) r.longParam("paid_coin", 0);
            if (paid > 0 && !to.blocks.contains(u.id)) { // a refused message costs nothing
                state.spendCoins(u, paid, "direct_message");
            }
            return state.sendDirectMessage(u, to, r.param("body", "")).put("design_id", r.longParam("design_id", 0));
        });
        // The conversations: each partner with the newest message, newest first.
        get("/v5/direct_message", (r, u, ids) -> {
            Map<Long, JSONObject> last = new LinkedHashMap<>();
            for (JSONObject m : state.directMessages) {
                long from = m.getLong("from_user_id");
                long to = m.getLong("to_user_id");
                if (from == u.id || to == u.id) {
                    long partner = from == u.id ? to : from;
                    last.remove(partner);
                    last.put(partner, m);
                }
            }
            JSONArray sessions = new JSONArray();
            List<Long> partners = new ArrayList<>(last.keySet());
            for (int i = partners.size() - 1; i >= 0; i--) {
                User partner = state.users.get(partners.get(i));
                if (partner != null) {
                    sessions.put(new JSONObject().put("user", state.userJson(partner, u)).put("last_message", last.get(partners.get(i))));
                }
            }
            return new JSONObject().put("sessions", sessions);
        });
        // The conversation newest first (the app's PagedLoader shows the pages as they come).
        get("/v5/direct_message/session/{id}", (r, u, ids) -> {
            JSONArray messages = new JSONArray();
            for (int i = state.directMessages.size() - 1; i >= 0; i--) {
                JSONObject m = state.directMessages.get(i);
                long from = m.getLong("from_user_id");
                long to = m.getLong("to_user_id");
                if ((from == u.id && to == ids[0]) || (from == ids[0] && to == u.id)) {
                    messages.put(m);
                }
            }
            return new JSONObject().put("messages", messages).put("has_prev", false);
        });
        // A user's board (BoardCommentActivity's pages): the viewer's posts there, or all of them; a post or the owner's reply.
        get("/v4/user/{id}/board", (r, u, ids) -> boardJson(page(r, state.boardComments(state.user(ids[0]), u, false), c -> c.optLong("ucid"))));
        get("/v4/user/{id}/board/all", (r, u, ids) -> boardJson(page(r, state.boardComments(state.user(ids[0]), u, true), c -> c.optLong("ucid"))));
        post("/v4/user/{id}/board/post", (r, u, ids) ->
                state.postBoardComment(u, state.user(ids[0]), r.param("comment", ""), r.longParam("reply_to", 0)));
        get("/v5/direct_message/create/options", (r, u, ids) ->
                new JSONObject().put("design_options", new JSONArray()).put("paid_coin_options", new JSONArray(state.directMessagePrices)));
        // A thanks message: one plain design (no designs are kept); the sender's own live's thanks go to each chosen user who
        // does not block the sender, free.
        get("/v5/direct_message/thanks/create/options", (r, u, ids) -> new JSONObject().put("design", new JSONObject()
                .put("id", 0).put("name", "").put("thumbnail_image_url", "").put("background_image_url", "").put("header_image_url", "")
                .put("footer_image_url", "").put("default_message", "").put("font_color", "")));
        post("/v5/direct_message/session/{id}/thanks/create", (r, u, ids) -> {
            ServerState.Live live = state.lives.get(ids[0]);
            if (live == null || live.userId != u.id) {
                throw new ApiException(404, "no such live of yours");
            }
            JSONArray sent = new JSONArray();
            for (String id : r.param("user_ids[]", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    User to = state.user(Long.parseLong(id.trim()));
                    if (!to.blocks.contains(u.id)) {
                        state.sendDirectMessage(u, to, r.param("body", ""));
                        sent.put(to.id);
                    }
                }
            }
            return new JSONObject().put("sent_user_ids", sent);
        });
        // Entering a chat: whether each side may send (a block stops the partner's messages).
        get("/v5/direct_message/{id}/enter", (r, u, ids) -> {
            User to = state.user(ids[0]);
            return new JSONObject().put("remaining_free_messages", 0).put("unread_messages", new JSONArray())
                    .put("last_read_message_id", -1).put("my_accessible_setting", true)
                    .put("target_user_sendable", !to.blocks.contains(u.id));
        });
        get("/v2/billing/items", (r, u, ids) -> new JSONObject().put("items", new JSONArray(state.billingItems)));
        // Store purchases are never verified here: the billing stand-in answers unpaid.
        post("/v4/billing/verify", (r, u, ids) -> {
            throw new ApiException(402, "the purchase could not be verified");
        });
        get("/v2/coins/free", (r, u, ids) -> coinsJson(u, "free_coin"));
        get("/v2/coins/billing", (r, u, ids) -> coinsJson(u, "coin"));
    }

    private void groupchatRoutes() {
        get("/v5/groupchat", (r, u, ids) -> {
            JSONArray list = new JSONArray();
            for (ServerState.Groupchat chat : state.groupchats.values()) {
                if (chat.members.contains(u.id)) {
                    list.put(state.groupchatJson(chat, u));
                }
            }
            return new JSONObject().put("groupchats", list);
        });
        get("/v5/groupchat/owner", (r, u, ids) -> {
            for (ServerState.Groupchat chat : state.groupchats.values()) {
                if (chat.ownerId == u.id) {
                    return state.groupchatJson(chat, u);
                }
            }
            throw new ApiException(404, "you own no groupchat");
        });
        // The GROUPCHAT tab's livers: the owners of the group chats the user is in or whose owner
        // the user follows, the user's own first; one page (next 0).
        get("/v5/groupchat/livers", (r, u, ids) -> {
            JSONArray list = new JSONArray();
            for (ServerState.Groupchat chat : state.groupchats.values()) {
                if (chat.ownerId == u.id) {
                    list.put(state.groupchatLiverJson(chat, u));
                }
            }
            for (ServerState.Groupchat chat : state.groupchats.values()) {
                if (chat.ownerId != u.id && (chat.members.contains(u.id) || u.follows.contains(chat.ownerId))) {
                    list.put(state.groupchatLiverJson(chat, u));
                }
            }
            return new JSONObject().put("livers", list).put("next", 0);
        });
        get("/v5/groupchat/pollunread", (r, u, ids) -> new JSONObject().put("unread", state.unreadGroupchatMessages(u)));
        // The chat's info as GroupchatInfo reads it: its owner's running live and next schedule (each absent when none).
        get("/v5/groupchat/{id}/info", (r, u, ids) -> {
            ServerState.Groupchat chat = state.groupchat(ids[0]);
            ServerState.Live live = state.liveOf(chat.ownerId);
            JSONObject next = null;
            for (JSONObject schedule : state.schedules.values()) {
                if (schedule.getLong("user_id") == chat.ownerId && schedule.getLong("start") > state.now()
                        && (next == null || schedule.getLong("start") < next.getLong("start"))) {
                    next = schedule;
                }
            }
            return new JSONObject().put("live", live == null ? null : state.liveJson(live, u)).put("live_schedule", next);
        });
        // A chat's members as NetworkGroupchatMembers: each user with its role (0 owner, 2 member) and superfan rank.
        get("/v5/groupchat/{id}/members", (r, u, ids) -> {
            ServerState.Groupchat chat = state.groupchat(ids[0]);
            JSONArray list = new JSONArray();
            java.util.LinkedHashSet<Long> ids2 = new java.util.LinkedHashSet<>();
            ids2.add(chat.ownerId);
            ids2.addAll(chat.members);
            for (long id : ids2) {
                ServerState.User member = state.users.get(id);
                if (member == null) {
                    continue;
                }
                JSONObject user = new JSONObject().put("id", member.id).put("name", member.name)
                        .put("profile_image_url", member.profileImageUrl == null ? "" : member.profileImageUrl);
                list.put(new JSONObject().put("user", user).put("role", id == chat.ownerId ? 0 : 2).put("superfan_rank", 0));
            }
            return new JSONObject().put("members", list);
        });
        post("/v5/groupchat/{id}/leave", (r, u, ids) -> {
            ServerState.Groupchat chat = state.groupchat(ids[0]);
            if (chat.ownerId == u.id) {
                throw new ApiException(400, "the owner cannot leave");
            }
            chat.members.remove(u.id);
            return ok();
        });
        post("/v5/groupchat/{id}/messages/send", (r, u, ids) -> {
            // The app sends {"message": {"content", "mention"}} (NetworkGroupchatSendMessage); a form's body also goes.
            String message = r.param("message", "");
            String body = message.startsWith("{") ? new JSONObject(message).optString("content") : message;
            JSONObject sent = state.postToGroupchat(u, state.groupchat(ids[0]), r.param("body", body));
            return new JSONObject(sent.toString()).put("message_id", String.valueOf(sent.getLong("id")));
        });
        // A message goes: its writer's or the chat owner's request (GroupchatRemoteSource.deleteMessage).
        post("/v5/groupchat/{id}/messages/{id}/delete", (r, u, ids) -> {
            ServerState.Groupchat chat = state.groupchat(ids[0]);
            JSONObject message = null;
            for (JSONObject m : chat.messages) {
                if (String.valueOf(m.getLong("id")).equals(ids[1])) {
                    message = m;
                }
            }
            if (message == null) {
                throw new ApiException(404, "no such message");
            }
            if (message.getLong("user_id") != u.id && chat.ownerId != u.id) {
                throw new ApiException(403, "not your message");
            }
            chat.messages.remove(message);
            return new JSONObject();
        });
        // A member reports a message (GroupchatRemoteSource.report).
        post("/v5/groupchat/{id}/messages/{id}/report", (r, u, ids) -> {
            state.groupchat(ids[0]);
            state.reports.add(new JSONObject().put("from", u.id).put("groupchat_message_id", ids[1]));
            return new JSONObject();
        });
        // A member reads the chat: its messages, oldest first, as NetworkGroupchatMessages; all now read.
        get("/v5/groupchat/{id}/messages", (r, u, ids) -> state.groupchatMessagesJson(u, state.groupchat(ids[0])));
    }

    private void fanclubAndEventRoutes() {
        get("/v4/fanclub/{id}/profile", (r, u, ids) -> state.fanclubJson(state.user(ids[0]), u));
        get("/v4/fanclub/{id}/enter", (r, u, ids) -> state.fanclubJson(fanclubForMember(ids[0], u), u));
        get("/v4/fanclub/{id}/available", (r, u, ids) -> state.fanclubAvailabilityJson(state.user(ids[0]), u));
        post("/v4/fanclub/{id}/join", (r, u, ids) -> state.joinFanclubWithSubscription(u, state.user(ids[0])));
        get("/v4/fanclub/subscriptions", (r, u, ids) -> state.subscribedFanclubsJson(u));
        get("/v5/live/events/recruit", (r, u, ids) -> {
            JSONArray list = new JSONArray();
            long now = state.now();
            for (ServerState.Event event : state.events.values()) {
                if (event.end > now) {
                    // EventRecruit's fields too; this server keeps no start or message of an event.
                    list.put(state.eventJson(event, u).put("start", 0).put("message", ""));
                }
            }
            // EventRecruitResponse's form as well: this server keeps no genres, so one genre holds them all.
            JSONObject genre = new JSONObject().put("kind", "all").put("name", "All").put("events", list);
            return new JSONObject().put("events", list).put("genres", new JSONArray().put(genre));
        });
        get("/v4/live/events/result", (r, u, ids) -> {
            JSONArray list = new JSONArray();
            long now = state.now();
            for (ServerState.Event event : state.events.values()) {
                if (event.end <= now) {
                    list.put(state.eventJson(event, u));
                }
            }
            // Every ended event in one page (EventResultResponse), so there is no next.
            return new JSONObject().put("events", list).put("has_next", false).put("next_cursor", 0);
        });
        get("/v3/live/event/{id}", (r, u, ids) -> {
            ServerState.Event event = eventById(ids[0]);
            List<Long> ranking = entrantsByPoints(event);
            JSONArray users = new JSONArray();
            for (long id : ranking) {
                users.put(state.userJson(state.user(id), u).put("point", event.points.getOrDefault(id, 0L)));
            }
            JSONObject json = state.eventJson(event, u).put("users", users);
            // The event also under "event", where the live profile sheet's event callback reads it.
            return json.put("event", new JSONObject(json.toString()));
        });
        get("/v3/live/event/{id}/lives", (r, u, ids) -> {
            ServerState.Event event = eventById(ids[0]);
            JSONArray lives = new JSONArray();
            for (long id : event.entrants) {
                Live live = state.liveOf(id);
                if (live != null) {
                    lives.put(state.liveJson(live, u));
                }
            }
            return new JSONObject().put("lives", lives);
        });
        // An event's movies: its entrants' published movies posted to it, newest first, "limit" (20) at a time after "cursor"
        // (the last movie id of the page before); next_cursor and has_next tell the app where the next page starts.
        get("/v5/live/event/{id}/movies", (r, u, ids) -> {
            ServerState.Event event = eventById(ids[0]);
            long cursor = r.longParam("cursor", Long.MAX_VALUE);
            int limit = (int) r.longParam("limit", 20);
            List<ServerState.Movie> found = publishedMovies(movie -> event.entrants.contains(movie.userId)
                    && Long.valueOf(event.id).equals(movie.eventId) && movie.id < cursor);
            JSONArray movies = new JSONArray();
            for (ServerState.Movie movie : found.subList(0, Math.min(limit, found.size()))) {
                movies.put(new JSONObject().put("id", movie.id).put("secret", movie.secret).put("title", movie.title)
                        .put("thumbnail_url", "").put("published", movie.createdAt));
            }
            long next = movies.length() == 0 ? -1 : movies.getJSONObject(movies.length() - 1).getLong("id");
            return new JSONObject().put("movies", movies).put("has_next", found.size() > limit).put("next_cursor", next);
        });
        get("/v3/live/event/{id}/teams/ranking", (r, u, ids) -> state.teamsRankingJson(eventById(ids[0]), u));
        get("/v5/live/event/{id}/movie/teams/ranking", (r, u, ids) -> state.movieTeamsRankingJson(eventById(ids[0]), u));
        get("/v5/live/event/{id}/movie/users/ranking", (r, u, ids) -> state.movieUsersRankingJson(eventById(ids[0]), u));
        get("/v3/live/event/{id}/users/ranking", (r, u, ids) -> {
            ServerState.Event event = eventById(ids[0]);
            List<Long> ranking = entrantsByPoints(event);
            // The entrants by points, each with its points as "score" (the app numbers the places itself).
            JSONArray users = new JSONArray();
            for (long id : ranking) {
                users.put(state.userJson(state.user(id), u).put("score", event.points.getOrDefault(id, 0L)));
            }
            return new JSONObject().put("users", users);
        });
        // The events the user entered, by "page" (from 1) of "limit" each; has_next tells a later page holds more.
        get("/v5/user/live/events/scoring", (r, u, ids) -> {
            JSONArray list = new JSONArray();
            int limit = (int) r.longParam("limit", 20);
            long skip = (r.longParam("page", 1) - 1) * limit;
            int entered = 0;
            for (ServerState.Event event : state.events.values()) {
                if (event.entrants.contains(u.id) && entered++ >= skip && list.length() < limit) {
                    list.put(state.eventJson(event, u).put("point", event.points.getOrDefault(u.id, 0L)));
                }
            }
            return new JSONObject().put("events", list).put("has_next", entered > skip + list.length());
        });
        // An event's recruiting page for the user: apply 0 (not yet) / 1 (applied) while the event runs, 2 (not
        // eligible) once it has ended; its banner and link as the event holds them.
        get("/v5/live/event/{id}/recruit", (r, u, ids) -> state.eventRecruitJson(eventById(ids[0]), u));
        // Applying enters the user into the event; an ended event takes no more entrants (404).
        post("/v5/live/event/{id}/recruit/apply", (r, u, ids) -> {
            ServerState.Event event = eventById(ids[0]);
            if (event.end <= state.now()) {
                throw new ApiException(404, "this event no longer takes applications");
            }
            state.enterEvent(u, event);
            return state.eventRecruitJson(event, u);
        });
    }

    private ServerState.Event eventById(long id) {
        ServerState.Event event = state.events.get(id);
        if (event == null) {
            throw new ApiException(404, "no such event: " + id);
        }
        return event;
    }

    private void liveManagerAndFootprintRoutes() {
        // The broadcaster shares a page in its live's browser: the page gets a short URL token (expanded below), which
        // the live's answers name until the browsing ends.
        post("/v5/live/browsing", (r, u, ids) -> {
            Live live = state.liveOf(u.id);
            if (live == null) {
                throw new ApiException(404, "no live on air");
            }
            String token = "live" + live.id + "-" + (state.shortUrls.size() + 1);
            state.shortUrls.put(token, r.param("url"));
            live.browsingToken = token;
            return new JSONObject().put("browsing_shortened_url_token", token);
        });
        post("/v5/live/browsing/end", (r, u, ids) -> {
            Live live = state.liveOf(u.id);
            if (live != null) {
                live.browsingToken = null;
            }
            return new JSONObject();
        });
        // A short URL token's URL (a live browser's shared page): unknown tokens are refused.
        get("/v5/url/expand", (r, u, ids) -> {
            String url = state.shortUrls.get(r.param("shortened_url_token"));
            if (url == null) {
                throw new ApiException(404, "no such url");
            }
            return new JSONObject().put("expanded_url", url);
        });
        // Entering a live (by its broadcaster's id: the user's live on air, or by the live's id): refused while there
        // is none on air, once it has ended or when the broadcaster blocks the viewer (the stand-in has no
        // members-only lives, so no answer names a fan club).
        get("/v5/live/{id}/enter/verify", (r, u, ids) -> {
            Live live = state.liveOf(ids[0]);
            if (live == null) {
                live = state.lives.get(ids[0]);
            }
            if (live == null) {
                throw new ApiException(404, "no live on air");
            }
            if (live.endedAt != 0) {
                throw new ApiException(404, "this live has ended");
            }
            User liver = state.user(live.userId);
            if (liver.blocks.contains(u.id)) {
                throw new ApiException(403, "you cannot enter this live");
            }
            return state.liveJson(live, u).put("can_enter", true);
        });
        get("/v5/live/{id}/user/{id}/profile", (r, u, ids) -> {
            Live live = liveById(ids[0]);
            User user = state.user(ids[1]);
            long comments = live.comments.stream().filter(c -> c.optLong("user_id") == user.id).count();
            return state.userJson(user, u).put("comment_count", comments)
                    .put("is_manager", state.user(live.userId).managers.contains(user.id));
        });
        get("/v5/live/session/{id}/ranking", (r, u, ids) -> {
            Live live = liveById(ids[0]);
            Map<Long, Integer> counts = new LinkedHashMap<>();
            for (JSONObject c : live.comments) {
                counts.merge(c.getLong("user_id"), 1, Integer::sum);
            }
            List<Long> order = new ArrayList<>(counts.keySet());
            order.sort((a, b) -> counts.get(b) - counts.get(a));
            JSONArray ranking = new JSONArray();
            for (long id : order) {
                ranking.put(state.userJson(state.user(id), u).put("point", counts.get(id)));
            }
            return new JSONObject().put("ranking", ranking);
        });
        post("/v2/live/{id}/report", (r, u, ids) -> {
            state.reports.add(new JSONObject().put("from", u.id).put("live_id", liveById(ids[0]).id)
                    .put("reason", r.param("reason", "")).put("created_at", state.now()));
            return ok();
        });
        get("/v5/live_manager/list", (r, u, ids) -> new JSONObject().put("managers",
                state.usersJson(userList(state.user(r.longParam("liver_user_id", u.id)).managers), u)));
        post("/v5/live_manager/assign", (r, u, ids) -> {
            u.managers.add(state.user(r.longParam("manager_user_id", 0)).id);
            return new JSONObject().put("managers", state.usersJson(userList(u.managers), u));
        });
        post("/v5/live_manager/unassign", (r, u, ids) -> {
            User liver = state.user(r.longParam("liver_user_id", u.id));
            if (liver.id != u.id) {
                throw new ApiException(403, "only the broadcaster can unassign managers");
            }
            liver.managers.remove(r.longParam("manager_user_id", 0));
            return new JSONObject().put("managers", state.usersJson(userList(liver.managers), u));
        });
        post("/v5/live_manager/block", (r, u, ids) -> {
            User liver = state.user(r.longParam("liver_user_id", u.id));
            Live live = state.liveOf(liver.id);
            if (live == null || !state.canManage(u, live)) {
                throw new ApiException(403, "you do not manage this live");
            }
            state.block(liver, state.user(r.longParam("blocked_user_id", r.longParam("target_user_id", 0))));
            return ok();
        });
        post("/v5/live_manager/delete_comment", (r, u, ids) -> {
            User liver = state.user(r.longParam("liver_user_id", u.id));
            Live live = state.liveOf(liver.id);
            if (live == null || !state.canManage(u, live)) {
                throw new ApiException(403, "you do not manage this live");
            }
            String messageId = r.param("message_id", "");
            boolean removed = live.comments.removeIf(c -> messageId.equals(c.optString("id")) || messageId.equals(c.optString("message_id")));
            if (!removed) {
                throw new ApiException(404, "no such comment");
            }
            return ok();
        });
        // Who visited my profile, newest first; "viewed" marks them seen.
        get("/v5/notice/footprints", (r, u, ids) -> footprintsJson(u, false, r));
        get("/v5/notice/footprints/recent", (r, u, ids) -> footprintsJson(u, true, r));
        // A visit to user_id's page, as the app records it (POST, user_id in the query).
        post("/v5/notice/footprint", (r, u, ids) -> {
            state.footprint(u, state.user(r.longParam("user_id", 0)));
            return ok();
        });
        post("/v5/notice/footprints/viewed", (r, u, ids) -> {
            for (JSONObject f : state.footprints) {
                if (f.getLong("owner_id") == u.id) {
                    f.put("viewed", true);
                }
            }
            return ok();
        });
        // An official series and its archives (the official details screen).
        get("/v4/archive/official/series/{id}", (r, u, ids) -> {
            JSONObject series = state.officialSeries.get(ids[0]);
            if (series == null) {
                throw new ApiException(404, "no such series: " + ids[0]);
            }
            return new JSONObject(series.toString());
        });
        // One archive of an official series, as the official player loads it (its video's address at this
        // stand-in; it serves no media).
        get("/v4/archive/official/{id}/view", (r, u, ids) -> {
            for (JSONObject series : state.officialSeries.values()) {
                JSONArray archives = series.getJSONArray("archives");
                for (int i = 0; i < archives.length(); i++) {
                    JSONObject archive = archives.getJSONObject(i);
                    if (archive.getLong("id") == ids[0]) {
                        return new JSONObject().put("archive", new JSONObject().put("id", ids[0])
                                .put("title", archive.getString("title")).put("thumbnail_url", archive.getString("thumbnail_url"))
                                .put("video_archive_url", state.baseUrl + "/archives/official/" + ids[0] + ".m3u8"));
                    }
                }
            }
            throw new ApiException(404, "no such archive: " + ids[0]);
        });
        // Phone verification: a code goes to the number, then the request's info tells its state.
        post("/v5/sms/request", (r, u, ids) -> {
            String number = r.param("phone_number", "");
            if (u.smsVerified) {
                throw new ApiException(409, "Your phone number is already verified.");
            }
            if (!number.matches("\\+?[0-9]{6,15}")) {
                throw new ApiException(422, "Enter a valid phone number.");
            }
            long id = state.nextId();
            u.phoneNumber = r.param("country_code", "") + number;
            state.smsRequests.put(id, new JSONObject().put("id", id).put("user_id", u.id)
                    .put("code", String.format(java.util.Locale.US, "%06d", new java.util.Random().nextInt(1_000_000))));
            return new JSONObject().put("id", id).put("request_id", id)
                    .put("message", localized("A verification code was sent to " + number + "."));
        });
        // The code from the user's latest request verifies the number (the request's code is no
        // longer pending after that).
        post("/v5/sms/verify", (r, u, ids) -> {
            if (u.smsVerified) {
                throw new ApiException(409, "Your phone number is already verified.");
            }
            JSONObject request = state.latestSmsRequest(u.id);
            if (request == null) {
                throw new ApiException(410, "The code has expired. Send a new code.");
            }
            if (!request.getString("code").equals(r.param("code", ""))) {
                throw new ApiException(400, "The code is incorrect.");
            }
            u.smsVerified = true;
            state.smsRequests.remove(request.getLong("id"));
            return new JSONObject().put("message", localized("Your phone number is verified."));
        });
        get("/v5/sms/{id}/info", (r, u, ids) -> {
            // By the user's own id: the stored verification state as an SmsStatus code (1 not
            // required while no number was given, 2 verified, 3 waiting for the code).
            if (ids[0] == u.id && !state.smsRequests.containsKey(ids[0])) {
                int status = u.smsVerified ? 2 : u.phoneNumber == null ? 1 : 3;
                return new JSONObject().put("sms_status", status);
            }
            JSONObject request = state.smsRequests.get(ids[0]);
            if (request == null || request.getLong("user_id") != u.id) {
                throw new ApiException(404, "no such request");
            }
            String code = r.param("code");
            if (code != null && code.equals(request.getString("code"))) {
                u.smsVerified = true;
            }
            return new JSONObject().put("id", ids[0]).put("sms_verified", u.smsVerified);
        });
    }

    /** The fanclub screens (members list, contents): only the fanclub's members and its owner see them. */
    /** The fanclub's owner, for its owner or a member; 403 for anyone else. */
    private User fanclubForMember(long ownerId, User viewer) {
        User owner = state.user(ownerId);
        if (viewer.id != owner.id && !viewer.fanclubs.contains(owner.id)) {
            throw new ApiException(403, "this fanclub is for members");
        }
        return owner;
    }

    /** A fanclub's members-only movies: its owner's published movies of visibility 9, newest first. */
    private List<Movie> fanclubMovies(User owner) {
        List<Movie> list = new ArrayList<>();
        for (Movie movie : state.moviesOf(owner.id, true)) {
            if (movie.visibility == 9) {
                list.add(movie);
            }
        }
        return list;
    }

    private void fanclubScreensRoutes() {
        // A fanclub's members in the order they joined (member_number from 1), member_id being the user's id;
        // the page after the member whose member_id is the cursor (0: from the first), limit long.
        get("/v4/fanclub/{id}/members", (r, u, ids) -> {
            User owner = fanclubForMember(ids[0], u);
            long cursor = Long.parseLong(r.param("cursor", "0"));
            int limit = Integer.parseInt(r.param("limit", "20"));
            JSONArray members = new JSONArray();
            int number = 0;
            boolean after = cursor == 0;
            for (User user : state.fanclubMembers(owner)) {
                number++;
                if (after && members.length() < limit) {
                    members.put(state.userJson(user, u).put("member_id", user.id).put("member_number", number));
                }
                after |= user.id == cursor;
            }
            return new JSONObject().put("members", members);
        });
        // A fanclub's members-only contents: its owner's published fanclub movies (visibility 9), newest first,
        // each as a new-movie content (kind 3) whose id is the movie's; the page after content id cursor.
        get("/v4/fanclub/{id}/contents", (r, u, ids) -> {
            User owner = fanclubForMember(ids[0], u);
            JSONArray contents = new JSONArray();
            for (Movie movie : page(r, fanclubMovies(owner), m -> m.id)) {
                contents.put(new JSONObject().put("id", movie.id).put("kind", 3).put("movie", state.movieJson(movie, u)));
            }
            return new JSONObject().put("contents", contents);
        });
    }

    private JSONObject footprintsJson(User u, boolean unseenOnly, Request r) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = state.footprints.size() - 1; i >= 0; i--) {
            JSONObject f = state.footprints.get(i);
            if (f.getLong("owner_id") == u.id && (!unseenOnly || !f.optBoolean("viewed"))) {
                list.add(f);
            }
        }
        JSONArray array = new JSONArray();
        for (JSONObject f : page(r, list, x -> x.optLong("id"))) {
            JSONObject user = state.userJson(state.user(f.getLong("user_id")), u);
            // FootprintResponse's row: the visitor's fields beside the visit's time and whether it is unseen.
            array.put(new JSONObject(f.toString()).put("user", user).put("updated", f.getLong("created_at"))
                    .put("user_name", user.get("user_name")).put("user_profile_image_url", user.get("user_profile_image_url"))
                    .put("user_level", user.get("level")).put("is_new", !f.optBoolean("viewed")).put("is_follow", user.get("is_follow")));
        }
        return new JSONObject().put("footprints", array);
    }

    private JSONObject coinsJson(User u, String kind) throws JSONException {
        JSONArray history = new JSONArray();
        for (int i = u.coinHistory.size() - 1; i >= 0; i--) {
            JSONObject entry = u.coinHistory.get(i);
            if (entry.optInt(kind) != 0) {
                history.put(entry);
            }
        }
        return new JSONObject().put("coin", u.coin).put("free_coin", u.freeCoin).put("histories", history);
    }

    private JSONObject movieComment(long id) throws JSONException {
        for (JSONObject comment : state.movieComments) {
            if (comment.getLong("id") == id) {
                return comment;
            }
        }
        throw new ApiException(404, "no such comment");
    }

    /** A movie's comments, newest first, a page before "old" (a comment's id), with their users and has_prev. */
    JSONObject movieCommentsJson(Request r, Movie movie, User viewer) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject comment : state.movieComments) {
            if (comment.getLong("movie_id") == movie.id) {
                all.add(0, comment);
            }
        }
        List<JSONObject> page = page(r, all, c -> c.optLong("id"));
        JSONArray users = new JSONArray();
        java.util.Set<Long> userIds = new java.util.HashSet<>();
        for (JSONObject comment : page) {
            if (userIds.add(comment.getLong("user_id"))) {
                users.put(state.userJson(state.user(comment.getLong("user_id")), viewer));
            }
        }
        boolean hasPrev = !page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1;
        return new JSONObject().put("movie_comments", CommentsRoutes.withWriters(state, page)).put("users", users).put("has_prev", hasPrev);
    }

    /**
     * The movie screens: a movie's links (the movies linked to it) and linking one's own movie to
     * it, its comments (posting, deleting, reporting), a fanclub's movies and a tag's popular movies.
     */
    private void movieScreensRoutes() {
        get("/v5/movie/{name}/links", (r, u, ids) -> {
            List<Movie> linked = new ArrayList<>();
            for (long id : state.movieLinks.getOrDefault(state.movieBySecret(r.param("{name}")).id, new ArrayList<>())) {
                Movie movie = state.movies.get(id);
                if (movie != null && movie.published) {
                    linked.add(movie);
                }
            }
            linked.sort((a, b) -> Long.compare(b.id, a.id)); // newest first, as page() reads "old"
            return new JSONObject().put("movies", moviesJson(page(r, linked, m -> m.id), u));
        });
        // Links one of the viewer's own movies ("movie": its secret) to the movie of the path, once.
        post("/v5/movie/{name}/link", (r, u, ids) -> {
            Movie to = state.movieBySecret(r.param("{name}"));
            Movie from = state.movieBySecret(r.param("movie", ""));
            if (from.userId != u.id) {
                throw new ApiException(403, "this movie is not yours");
            }
            if (from.id == to.id) {
                throw new ApiException(400, "a movie cannot link to itself");
            }
            List<Long> links = state.movieLinks.computeIfAbsent(to.id, id -> new ArrayList<>());
            if (links.contains(from.id)) {
                throw new ApiException(409, "already linked");
            }
            links.add(from.id);
            return ok().put("link", links.size());
        });
        // A comment on a movie (reply_id: the comment replied to, 0 for none); the answer is the
        // movie's comments, newest first, with their users.
        post("/v5/movie/{name}/comments", (r, u, ids) -> {
            Movie movie = state.movieBySecret(r.param("{name}"));
            String text = r.param("comment", "");
            if (text.isEmpty() || text.length() > 140) {
                throw new ApiException(400, "comment must be 1 to 140 characters");
            }
            state.movieComments.add(new JSONObject().put("id", state.nextId()).put("movie_id", movie.id).put("user_id", u.id)
                    .put("comment", text).put("reply_id", r.longParam("reply_id", 0)).put("created", state.now()));
            return movieCommentsJson(r, movie, u);
        });
        get("/v5/movie/{name}/comments", (r, u, ids) -> movieCommentsJson(r, state.movieBySecret(r.param("{name}")), u));
        // Deleting a comment: its writer's, or any on the viewer's own movie.
        post("/v5/movie/comment/{id}/delete", (r, u, ids) -> {
            JSONObject comment = movieComment(ids[0]);
            if (comment.getLong("user_id") != u.id && state.movie(comment.getLong("movie_id")).userId != u.id) {
                throw new ApiException(403, "this comment is not yours");
            }
            state.movieComments.remove(comment);
            return ok();
        });
        post("/v5/movie/comment/{id}/report", (r, u, ids) -> {
            JSONObject comment = movieComment(ids[0]);
            state.reports.add(new JSONObject().put("from", u.id).put("comment_id", comment.getLong("id")).put("created_at", state.now()));
            return ok();
        });
        // A fanclub's movies (its owner's fanclub-only movies, visibility 9), for its members and owner.
        get("/v4/fanclub/{id}/movies", (r, u, ids) -> {
            User owner = fanclubForMember(ids[0], u);
            return new JSONObject().put("movies", moviesJson(page(r, fanclubMovies(owner), m -> m.id), u));
        });
        // A tag's published movies, most faved first (the newest first among equals), a page after "old".
        get("/v5/movies/tag/{id}/popular", (r, u, ids) -> {
            String name = state.tags.get(ids[0]);
            if (name == null) {
                throw new ApiException(404, "no such tag");
            }
            List<Movie> list = new ArrayList<>();
            for (Movie movie : state.movies.values()) {
                if (movie.published && movie.tags.contains(name)) {
                    list.add(0, movie);
                }
            }
            list.sort((a, b) -> Integer.compare(b.favs.size(), a.favs.size()));
            // The page after the movie "old" (an id; 0 = from the top) in this order.
            int from = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == r.longParam("old", 0)) {
                    from = i + 1;
                }
            }
            List<Movie> page = list.subList(from, (int) Math.min(list.size(), from + r.longParam("limit", 20)));
            return new JSONObject().put("movies", moviesJson(page, u));
        });
    }

    /** The user screens: who faved a movie. */
    private void userScreensRoutes() {
        // The users who faved the movie, newest user first, after "old" (a user id).
        get("/v5/movie/{id}/fav_users", (r, u, ids) -> {
            Movie movie = state.movie(ids[0]);
            List<User> favers = new ArrayList<>();
            for (User user : state.users.values()) {
                if (user.favMovies.contains(movie.id)) {
                    favers.add(0, user);
                }
            }
            return new JSONObject().put("users", state.usersJson(page(r, favers, f -> f.id), u));
        });
    }
    /** The fanclub chat (FanclubChatViewModel): its owner or a member posts a message, {"id", "created"} back; 403 for anyone else. */
    private void leaves2Routes() {
        post("/v4/fanclub/{id}/messages/post", (r, u, ids) -> {
            User owner = fanclubForMember(ids[0], u);
            return state.postFanclubMessage(owner, u, r.param("body", ""));
        });
        // A message's delete (the chat's message menu): its author or the fanclub's owner; {} back, 403 for anyone else.
        post("/v4/fanclub/{id}/messages/delete", (r, u, ids) -> {
            User owner = fanclubForMember(ids[0], u);
            state.deleteFanclubMessage(owner, u, Long.parseLong(r.param("message_id", "0")));
            return new JSONObject();
        });
    }

    /** The fanclub chat's messages (FanclubChatActivity): a page older than "cursor", newest first, for its owner or a member. */
    private void fanclub2Routes() {
        get("/v4/fanclub/{id}/messages", (r, u, ids) -> {
            User owner = fanclubForMember(ids[0], u);
            JSONArray messages = new JSONArray();
            for (JSONObject message : page(r, state.fanclubMessages(owner), m -> m.optLong("id"))) {
                messages.put(message);
                u.fanclubReadUpTo.merge(owner.id, message.getLong("id"), Math::max);
            }
            return new JSONObject().put("messages", messages);
        });
        // The fanclub's introduction (FanclubProfileMemoRequest): its owner only; the fanclub back.
        post("/v4/fanclub/{id}/profile/memo", (r, u, ids) -> {
            User owner = state.user(ids[0]);
            if (owner.id != u.id) {
                throw new ApiException(403, "only the owner edits this fanclub");
            }
            state.setFanclubMemo(owner, r.param("memo", ""));
            return state.fanclubJson(owner, u);
        });
    }

    /**
     * Records: a user's saved lives (the ended ones, newest first), a page at a time by page number,
     * each with its user's fields in the same object (Record); the owner deletes one.
     */
    private void media2Routes() {
        get("/v5/user/{id}/records", (r, u, ids) -> {
            User owner = state.user(ids[0]);
            List<Live> list = archives(owner.id);
            int page = (int) Math.max(1, r.longParam("page", 1));
            int limit = (int) Math.max(1, r.longParam("limit", 10));
            JSONArray records = new JSONArray();
            for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
                records.put(recordJson(list.get(i)));
            }
            return new JSONObject().put("page", page).put("limit", limit).put("records", records);
        });
        // One record to play, with its stream's URL (this server keeps no video: the player reports the load error).
        get("/v5/record/{id}", (r, u, ids) -> new JSONObject().put("record", recordJson(record(ids[0]))));
        post("/v5/record/{id}/delete", (r, u, ids) -> {
            Live live = record(ids[0]);
            if (live.userId != u.id) {
                throw new ApiException(403, "not your record");
            }
            state.lives.remove(live.id);
            return ok();
        });
    }

    private Live record(long id) {
        Live live = state.lives.get(id);
        if (live == null || live.endedAt == 0) {
            throw new ApiException(404, "no such record");
        }
        return live;
    }

    /** A record (Record): the ended live with its counts and stream, and its user's fields in the same object. */
    private JSONObject recordJson(Live live) throws JSONException {
        User owner = state.user(live.userId);
        return archiveJson(live).put("visitor", live.viewers.size()).put("comments", live.comments.size())
                .put("thumbnail_url", owner.profileImageUrl).put("hls", state.baseUrl + "/archives/" + live.id + ".m3u8")
                .put("orientation", live.orientation).put("user_id", owner.id).put("name", owner.name)
                .put("profile_image_url", owner.profileImageUrl);
    }

    private void scheduleRoutes() {
        // The broadcaster's own schedule (LiveScheduleEditActivity): created, retitled or moved, and
        // deleted by its owner only; start is in seconds since the epoch.
        post("/v4/live_schedule", (r, u, ids) -> {
            long start = r.longParam("start", 0);
            if (r.param("title", "").isEmpty() || start <= 0) {
                throw new ApiException(400, "title and start are required");
            }
            return new JSONObject().put("live_schedule", state.scheduleLive(u, r.param("title"), start));
        });
        post("/v4/live_schedule/{id}", (r, u, ids) -> {
            JSONObject schedule = ownSchedule(u, ids[0]);
            schedule.put("title", r.param("title", schedule.getString("title")))
                    .put("start", r.longParam("start", schedule.getLong("start")));
            return new JSONObject().put("live_schedule", schedule);
        });
        post("/v4/live_schedule/{id}/delete", (r, u, ids) -> {
            state.schedules.remove(ownSchedule(u, ids[0]).getLong("id"));
            return new JSONObject();
        });
        // A live view's lives (LiveviewLivesActivity, LiveviewLivesResponse): the live view, and the lives
        // its performers have on air now.
        get("/v5/liveview/{id}/lives", (r, u, ids) -> {
            JSONObject liveview = state.liveviews.get(ids[0]);
            if (liveview == null) {
                throw new ApiException(404, "no such live view");
            }
            JSONArray lives = new JSONArray();
            JSONArray userIds = liveview.getJSONArray("user_ids");
            for (int i = 0; i < userIds.length(); i++) {
                Live live = state.liveOf(userIds.getLong(i));
                if (live != null) {
                    User liver = state.user(live.userId);
                    lives.put(new JSONObject().put("user_id", liver.id).put("name", liver.name)
                            .put("profile_image_url", liver.profileImageUrl).put("kind", live.kind).put("title", live.title)
                            .put("display_point", 0).put("fanclub_limited", 0).put("paid_streaming", 0));
                }
            }
            JSONObject info = new JSONObject(liveview.toString());
            info.remove("user_ids");
            return new JSONObject().put("liveview", info).put("lives", lives);
        });
    }

    private JSONObject ownSchedule(User u, long id) throws JSONException {
        JSONObject schedule = state.schedules.get(id);
        if (schedule == null) {
            throw new ApiException(404, "no such schedule");
        }
        if (schedule.getLong("user_id") != u.id) {
            throw new ApiException(403, "This schedule is not yours.");
        }
        return schedule;
    }

    /**
     * The ranking pages (RankingActivity): this month's streamers ("broadcaster": by the points of the gifts they
     * received) or supporters ("audience": by the points of the gifts they sent), a gift's points being its item's price
     * times its count; and today's streamer rank ranking: the users with a streamer rank, highest rank first, each
     * rank's streamers by received points, the first three earning the rank's gem bonus.
     */
    private void users3Routes() {
        get("/v5/ranking/live/{name}", (r, u, ids) -> {
            boolean audience = "audience".equals(r.param("{name}", ""));
            if (!audience && !"broadcaster".equals(r.param("{name}", ""))) {
                throw new ApiException(404, "no such ranking");
            }
            Map<Long, Long> scores = giftPoints(audience);
            JSONArray users = new JSONArray();
            for (long id : ranked(scores, scores.keySet())) {
                User user = state.user(id);
                users.put(new JSONObject().put("id", id).put("name", user.name).put("profile_image_url", user.profileImageUrl)
                        .put("fan", state.followers(user).size()).put("score", scores.get(id)));
            }
            return new JSONObject().put("period", state.now()).put("users", users);
        });
        get("/v5/streamer_rank/ranking/daily", (r, u, ids) -> {
            Map<Long, Long> scores = giftPoints(false);
            JSONArray rankings = new JSONArray();
            for (int rank : new java.util.TreeSet<>(state.streamerRanks.values()).descendingSet()) {
                List<Long> members = new ArrayList<>();
                state.streamerRanks.forEach((id, value) -> { if (value == rank) members.add(id); });
                JSONArray users = new JSONArray();
                int position = 0;
                for (long id : ranked(scores, members)) {
                    User user = state.user(id);
                    users.put(new JSONObject().put("user_id", id).put("name", user.name).put("profile_image_url", user.profileImageUrl)
                            .put("fan", state.followers(user).size()).put("rank_score", scores.getOrDefault(id, 0L))
                            .put("gem_bonus_position", ++position));
                }
                rankings.put(new JSONObject().put("rank", rank).put("rank_users", users)
                        .put("gem_bonus", new JSONObject().put("first", rank * 30).put("second", rank * 20).put("third", rank * 10)));
            }
            return new JSONObject().put("period", state.now()).put("streamer_rank_rankings", rankings);
        });
        // A channel's pages (ChannelRankingActivity): its movies by favs, its movies' makers by their movies' favs, and its
        // movies newest first.
        get("/v3/channel/{id}/ranking/movies", (r, u, ids) -> {
            List<Movie> movies = channelMovies(ids[0]);
            movies.sort((a, b) -> Integer.compare(b.favs.size(), a.favs.size()));
            return new JSONObject().put("movies", moviesJson(movies, u));
        });
        get("/v3/channel/{id}/ranking/users", (r, u, ids) -> {
            Map<Long, Long> favs = new java.util.HashMap<>();
            for (Movie movie : channelMovies(ids[0])) {
                favs.merge(movie.userId, (long) movie.favs.size(), Long::sum);
            }
            List<User> users = new ArrayList<>();
            for (long id : ranked(favs, favs.keySet())) {
                users.add(state.user(id));
            }
            return new JSONObject().put("users", state.usersJson(users, u));
        });
        get("/v3/channel/{id}/movies/new", (r, u, ids) -> {
            List<Movie> movies = channelMovies(ids[0]);
            movies.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            return new JSONObject().put("movies", moviesJson(movies, u));
        });
    }

    /** The points of the live gifts each receiver got (or, for [bySender], each sender sent). */
    private Map<Long, Long> giftPoints(boolean bySender) {
        Map<Long, Long> points = new java.util.HashMap<>();
        for (ServerState.GiftPurchase purchase : state.giftPurchases.values()) {
            points.merge(bySender ? purchase.senderId : purchase.receiverId, state.points(purchase), Long::sum);
        }
        return points;
    }

    /**
     * The publish screen (MoviePublishActivity): the channels to publish on; a new movie's publish (its
     * file, title, channel, tag and the linked movie's secret); one of the user's movies to edit with
     * the channels, and its edit (memo, channel, tag; link "-" removes it).
     */
    private void moviePublishRoutes() {
        get("/v2/movie/publish", (r, u, ids) -> new JSONObject().put("channels", new JSONArray(state.channels)));
        post("/v2/movie/publish", (r, u, ids) -> {
            if (r.param("file_size") == null) {
                throw new ApiException(400, "file is required");
            }
            long channel = publishChannel(r);
            Movie linked = r.param("link") != null ? state.movieBySecret(r.param("link")) : null;
            Movie movie = state.addMovie(u, r.param("title", ""), 0);
            setPublishChannel(movie, channel);
            if (linked != null) {
                state.movieLinks.computeIfAbsent(linked.id, id -> new ArrayList<>()).add(movie.id);
            }
            if (!r.param("tag", "").isEmpty()) {
                movie.tags.add(r.param("tag"));
                state.tagId(r.param("tag"));
            }
            return state.movieJson(movie, u).put("channel_id", channel);
        });
        get("/v2/movie/{id}/edit", (r, u, ids) -> {
            Movie movie = ownMovie(u, ids[0]);
            return new JSONObject().put("movie", state.movieJson(movie, u).put("channel_id", channelOf(movie)))
                    .put("channels", new JSONArray(state.channels));
        });
        post("/v2/movie/{id}/edit", (r, u, ids) -> {
            Movie movie = ownMovie(u, ids[0]);
            long channel = publishChannel(r);
            String link = r.param("link");
            if (link != null && !link.equals("-")) {
                state.movieBySecret(link);
            }
            movie.title = r.param("memo", movie.title);
            setPublishChannel(movie, channel);
            if (r.param("tag") != null) {
                movie.tags.clear();
                movie.tags.add(r.param("tag"));
                state.tagId(r.param("tag"));
            }
            return state.movieJson(movie, u).put("channel_id", channel);
        });
    }

    /** The "channel" sent: one of the server's channels, or -999 for none; any other is refused. */
    private long publishChannel(Request r) throws JSONException {
        long channel = r.longParam("channel", -999);
        for (JSONObject known : state.channels) {
            if (known.getLong("id") == channel) {
                return channel;
            }
        }
        if (channel != -999) {
            throw new ApiException(400, "no such channel: " + channel);
        }
        return channel;
    }

    private void setPublishChannel(Movie movie, long channel) {
        for (java.util.Set<Long> movies : state.channelMovies.values()) {
            movies.remove(movie.id);
        }
        if (channel != -999) {
            state.channelMovies.computeIfAbsent(channel, id -> new java.util.LinkedHashSet<>()).add(movie.id);
        }
    }

    private long channelOf(Movie movie) {
        for (Map.Entry<Long, java.util.Set<Long>> e : state.channelMovies.entrySet()) {
            if (e.getValue().contains(movie.id)) {
                return e.getKey();
            }
        }
        return -999;
    }

    /** The channel's published movies. */
    private List<Movie> channelMovies(long channelId) {
        List<Movie> movies = new ArrayList<>();
        for (long id : state.channelMovies.getOrDefault(channelId, java.util.Collections.emptySet())) {
            Movie movie = state.movies.get(id);
            if (movie != null && movie.published) {
                movies.add(movie);
            }
        }
        return movies;
    }

    /** [ids] by their scores, highest first. */
    private static List<Long> ranked(Map<Long, Long> scores, java.util.Collection<Long> ids) {
        List<Long> list = new ArrayList<>(ids);
        list.sort((a, b) -> Long.compare(scores.getOrDefault(b, 0L), scores.getOrDefault(a, 0L)));
        return list;
    }

    /** A user's level as the app's level check reads it (UserLevel: level, level_exp, level_goal). */
    private void viewer6Routes() {
        get("/v4/user/{id}/level", (r, u, ids) -> {
            User user = state.user(ids[0]);
            return new JSONObject().put("level", new JSONObject().put("level", user.level).put("level_exp", 0).put("level_goal", 0));
        });
    }

    /**
     * The broadcaster's viewers of one of their lives, to thank (LiveSessionViewers): each viewer with
     * their comments in the live as score, highest first, whether they follow the broadcaster and whether
     * a message can reach them (they have not blocked the broadcaster); a message can go out when one can.
     */
    private void thanksRoutes() {
        get("/v5/live/session/{id}/result/viewers", (r, u, ids) -> {
            Live live = liveById(ids[0]);
            if (live.userId != u.id) {
                throw new ApiException(403, "not your live");
            }
            Map<Long, Long> scores = new java.util.HashMap<>();
            for (JSONObject comment : live.comments) {
                scores.merge(comment.getLong("user_id"), 1L, Long::sum);
            }
            JSONArray users = new JSONArray();
            boolean anySendable = false;
            for (long id : ranked(scores, live.viewers)) {
                User viewer = state.user(id);
                boolean sendable = !viewer.blocks.contains(u.id);
                anySendable |= sendable;
                users.put(new JSONObject().put("id", viewer.id).put("name", viewer.name).put("profile_image_url", viewer.profileImageUrl)
                        .put("score", scores.getOrDefault(id, 0L)).put("is_new_follow", viewer.follows.contains(u.id))
                        .put("direct_message", new JSONObject().put("sendable", sendable)));
            }
            return new JSONObject().put("users", users).put("direct_message", new JSONObject().put("sendable", anySendable));
        });
        // The broadcaster's choice of who may watch the live's archive (the finish screen's Next).
        post("/v5/live/archive/{id}/update", (r, u, ids) -> {
            Live live = liveById(ids[0]);
            if (live.userId != u.id) {
                throw new ApiException(403, "not your live");
            }
            live.archiveVisibility = (int) r.longParam("visibility", live.archiveVisibility);
            return new JSONObject().put("live_session_id", live.id).put("visibility", live.archiveVisibility);
        });
        // The after-broadcast thanks request of one of the caller's lives, kept on the live.
        post("/v5/live/session/{id}/thanks/request", (r, u, ids) -> {
            Live live = liveById(ids[0]);
            if (live.userId != u.id) {
                throw new ApiException(403, "not your live");
            }
            live.thanksRequested = true;
            return new JSONObject().put("live_session_id", live.id).put("thanks_requested", true);
        });
    }

    /**
     * The follow screen's movie tab: the published movies of the users the caller follows, newest
     * first, "limit" of them made before "timeline_created" (0: from the newest), with their users.
     */
    private void followMoviesRoutes() {
        get("/v5/follow/movies", (r, u, ids) -> {
            long before = r.longParam("timeline_created", 0);
            int limit = (int) r.longParam("limit", 36);
            List<Movie> found = publishedMovies(movie -> u.follows.contains(movie.userId) && (before <= 0 || movie.createdAt < before));
            JSONArray movies = new JSONArray();
            List<User> users = new ArrayList<>();
            for (Movie movie : found.subList(0, Math.min(limit, found.size()))) {
                movies.put(state.movieJson(movie, u).put("timeline_created", movie.createdAt));
                if (!users.contains(state.user(movie.userId))) {
                    users.add(state.user(movie.userId));
                }
            }
            return new JSONObject().put("movies", movies).put("users", state.usersJson(users, u))
                    .put("limit", limit).put("has_next", found.size() > limit);
        });
    }
}
