package tv.quasalia.stub.server;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the server's state, held in memory for as long as the server
 * runs. Users and their sessions, SNS accounts, follows and blocks, lives and their comments,
 * movies and favourites, direct messages, fanclubs, events, coins and notices. Every method runs
 * under the state's lock.
 */
public final class ServerState {
    /** Free coins granted by the first log-in of each day (UTC). */
    public static final int DAILY_LOGIN_COINS = 10;
    /** The store product of a fanclub subscription that the server offers for every fanclub. */
    public static final String FANCLUB_PRODUCT_ID = "fanclub_subscription";

    public static final class User {
        public final long id;
        public String name;
        public String bio = "";
        public String profileImageUrl = "";
        public String wallpaperImageUrl = "";
        /** The profile's homepage link (the profile edit screen's link field). */
        public String link = "";
        /** Profile icon and wallpaper uploads so far (each gets a new URL). */
        public int imageUploads;
        public int gender = -1;
        public int year = -1;
        /** V-Live mode as the user chose it; null until chosen. */
        public Boolean vLiveMode;
        public int level = 1;
        public int coin;
        public int freeCoin;
        /** Coins owed back to the user as a broadcaster (the coin-back bonus), granted at the end of the user's live. */
        public int coinBack;
        public String deviceToken;
        public LocalDate lastBonusDay;
        /** The message a 403 carries while the user is suspended; null when not suspended. */
        public String suspendedMessage;
        public final Set<Long> follows = new LinkedHashSet<>();
        public final Set<Long> pushFollows = new LinkedHashSet<>();
        public final Set<Long> blocks = new LinkedHashSet<>();
        public final Set<Long> favMovies = new LinkedHashSet<>();
        public final Set<Long> fanclubs = new LinkedHashSet<>();
        /** Per fanclub (owner id), the id of the newest chat message the user has read. */
        public final Map<Long, Long> fanclubReadUpTo = new HashMap<>();
        /** Store subscriptions the server has verified for the user and no fanclub uses yet. */
        public int unusedSubscriptions;
        public final Map<String, Boolean> notificationSettings = new HashMap<>();
        /** The profile's shown SNS links: service -> the name shown (POST /v2/settings/show_link). */
        public final Map<String, String> shownLinks = new HashMap<>();
        /** Users allowed to manage this user's lives. */
        public final Set<Long> managers = new LinkedHashSet<>();
        public String phoneNumber;
        public boolean smsVerified;
        public final List<JSONObject> coinHistory = new ArrayList<>();
        /** Medals the user holds, how many of them expire soonest and when (seconds; 0: none). */
        public long medal;
        public long expiringMedal;
        public long medalExpiresAt;
        /** The live view tickets the user holds (PaidStreamingTicket's JSON form), newest last. */
        public final List<JSONObject> liveViewTickets = new ArrayList<>();
        /** The user's medal changes ({id, reason, amount, created}), oldest first (ids rise). */
        public final List<JSONObject> medalHistory = new ArrayList<>();

        User(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Live {
        public final long id;
        public final long userId;
        public String title;
        public final long startedAt;
        public long endedAt;
        public final Set<Long> viewers = new LinkedHashSet<>();
        /** Who has joined the live's comment room (the broadcaster too). */
        public final Set<Long> joined = new LinkedHashSet<>();
        public final List<JSONObject> comments = new ArrayList<>();
        /** The stream's orientation as the broadcaster last sent it (LiveRoomInfo.Orientation's index). */
        public int orientation;
        /** What the broadcaster streams, as its start sent it (LiveKind's value: 0 camera, 1 radio, 2 mirroring, 3 avatar). */
        public int kind;
        /** The server the stream goes through (LiveMetaInfo.BroadcastServerType's value: 0 normal, 1 IVS, 3 TRTC). */
        public int broadcastServer;
        /** Whether the broadcaster answered the after-broadcast thanks request (POST /v5/live/session/{id}/thanks/request). */
        public boolean thanksRequested;
        /** The short URL token of the page the broadcaster shares in the live's browser (POST /v5/live/browsing), or null. */
        public String browsingToken;
        /** Who may watch the live's archive (LiveArchiveVisibility's value: 0 private, 1 public, 2 fanclub, 3 superfan). */
        public int archiveVisibility = 1;
        /** The event the live went on air in (its start's event_id), 0 for none. */
        public long eventId;
        /** The event's item sets counted in this live: item id to the gifts of its resource sent. */
        public final Map<Integer, Integer> itemSetCounts = new HashMap<>();

        Live(long id, long userId, String title, long startedAt) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.startedAt = startedAt;
        }
    }

    public static final class Movie {
        public final long id;
        public final long userId;
        public String title;
        public int visibility;
        public boolean published = true;
        public final long createdAt;
        public final Set<Long> favs = new LinkedHashSet<>();
        public final Set<String> tags = new LinkedHashSet<>();
        /** The movie's key in shared links and some paths. */
        public final String secret = "m" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        /** The event the movie takes part in (null for none). */
        public Long eventId;
        /** The BGM the movie was made with (title, artist, link; "" for none). */
        public String musicTitle = "", musicArtist = "", musicLink = "";
        /** Points each fan's gifts brought the movie (its fan ranking, GET /v5/movie/{secret}/ranking). */
        public final Map<Long, Long> giftPoints = new LinkedHashMap<>();
        /** The movie's file, served at its "file" URL when kept (null: none). */
        public byte[] file;
        /** The viewers' view marks (POST /v5/movie/{secret}/mark_view_event), as they were sent. */
        public final List<JSONObject> viewMarks = new ArrayList<>();

        Movie(long id, long userId, String title, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.createdAt = createdAt;
        }
    }

    public static final class Notice {
        public final long id;
        public final long userId;
        public final String category;
        public final String text;
        public final long fromUserId;
        public final long createdAt;
        public boolean viewed;
        /** The app's notice kind (Notification.KIND_*), its link and its related movie (0: none). */
        public int kind;
        public String link = "";
        public long movieId;

        Notice(long id, long userId, String category, String text, long fromUserId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.category = category;
            this.text = text;
            this.fromUserId = fromUserId;
            this.createdAt = createdAt;
        }
    }

    public static final class Groupchat {
        public final long id;
        public final long ownerId;
        public String title;
        public final Set<Long> members = new LinkedHashSet<>();
        public final List<JSONObject> messages = new ArrayList<>();
        /** Per member, the id of the last message they have read. */
        public final Map<Long, Long> readUpTo = new HashMap<>();

        Groupchat(long id, long ownerId, String title) {
            this.id = id;
            this.ownerId = ownerId;
            this.title = title;
            members.add(ownerId);
        }
    }

    public static final class Event {
        public final long id;
        public final String title;
        public final long end;
        public final Set<Long> entrants = new LinkedHashSet<>();
        /** The event's web page and, once it has ended, its result page ("" when it has none). */
        public String link = "";
        public String resultLink = "";
        /** The event's banner image URL ("" when it has none). */
        public String banner = "";
        /** What the event ranks (LiveEvent.TARGET_*): 1 lives, 2 movies, 3 both. */
        public int target = 1;
        /** Points per entrant: one for each comment made in their lives while the event runs. */
        public final Map<Long, Long> points = new HashMap<>();
        /** The event's teams (a team event), in the order they were added. */
        public final List<Team> teams = new ArrayList<>();
        /** The event's bonus for each streamer rank (StreamerRank's values), when it has a rank bonus table. */
        public final Map<Integer, Float> rankBonuses = new java.util.TreeMap<>();
        /** The event's bonus calendar: the multiplier of each broadcast day (day 1 first), when it has one. */
        public final List<Float> dayBonuses = new ArrayList<>();
        /** The event's item sets (item id to its gift resource id), counted for each live from 0. */
        public final Map<Integer, Integer> itemSets = new java.util.TreeMap<>();
        /** How many times each entrant has gone live in the event (their calendar's day count). */
        public final Map<Long, Integer> broadcastDays = new HashMap<>();

        Event(long id, String title, long end) {
            this.id = id;
            this.title = title;
            this.end = end;
        }
    }

    /** A team of a team event: its members are entrants; its score is the sum of their points. */
    public static final class Team {
        public final long id;
        public final String name;
        public final String color;
        public final List<Long> members = new ArrayList<>();

        Team(long id, String name, String color) {
            this.id = id;
            this.name = name;
            this.color = color;
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Groupchat> groupchats = new LinkedHashMap<>();
    public final Map<Long, Event> events = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** "provider:token" of an SNS account to the user it signs in. */
    public final Map<String, Long> snsAccounts = new HashMap<>();
    public final Map<Long, Live> lives = new LinkedHashMap<>();
    /** Short URL tokens (a live browser's shared page) to the URLs they stand for. */
    public final Map<String, String> shortUrls = new HashMap<>();
    public final Map<Long, Movie> movies = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<JSONObject> directMessages = new ArrayList<>();
    /** Board posts in the app's BoardComment form (ucid, owner_id = the board's user, user_id = the writer, owner's reply). */
    public final List<JSONObject> boardComments = new ArrayList<>();
    /** Profile visits: visitor, visited user, time, and whether the visited user has seen it. */
    public final List<JSONObject> footprints = new ArrayList<>();
    /** Reports of users and lives, kept for the operators. */
    public final List<JSONObject> reports = new ArrayList<>();
    /** The karaoke song catalogue: id, name, artist_id, artist_name, duration, bgm, vocal, lyrics. */
    public final List<JSONObject> karaokeMusics = new ArrayList<>();
    /** The movie maker's music catalogue: title, author, company, thumb, file, level, recochoku. */
    public final List<JSONObject> musics = new ArrayList<>();
    /** Tag names by id, in the order they were first used. */
    public final Map<Long, String> tags = new LinkedHashMap<>();
    /** Scheduled lives: id, user_id, title, start. */
    public final Map<Long, JSONObject> schedules = new LinkedHashMap<>();
    /** Rewarded-ad grants by achieve_id, so a reward is granted once. */
    public final Map<String, JSONObject> rewards = new HashMap<>();
    /** Official series by id: {"series": {id, title, description, thumbnail_url}, "archives": [...]}, oldest archive first. */
    public final Map<Long, JSONObject> officialSeries = new LinkedHashMap<>();
    /** SMS verification requests by id: the user and the code sent. */
    public final Map<Long, JSONObject> smsRequests = new HashMap<>();
    public boolean maintenance;
    /**
     * While set (a test's own call), an awarded event's point ranking lists its top entrants in the order they entered,
     * not by points: the app sorts that ranking itself.
     */
    public boolean awardRankingAsEntered;
    /** While set (a test's own call), a page of a user's movies (GET /v3/user/{id}/movies) lists its first movie twice. */
    public boolean userMoviesRepeatFirst;
    /** The loopback port of the live comment WebSocket. */
    public int chatPort;
    /** "http://host:port" of the server itself, for the download URLs it hands out. */
    public String baseUrl;
    /** The live games the top page lists and rooms open for (game id -> game_id, game_version, name). */
    public final Map<Integer, JSONObject> liveGames = new LinkedHashMap<>();
    /** The live game rooms opened (POST /v5/livegame/room/open), by room id: the answer and the user who opened it. */
    public final Map<Long, JSONObject> gameRooms = new LinkedHashMap<>();
    /** Gift resource patches, oldest first (GET /v2/resource/versions, then each one's zip). */
    public final List<ResourcePatch> resourcePatches = new ArrayList<>();
    /** The coin items on sale (GET /v2/billing/items): each a store product_id and its coin amount. */
    public final List<JSONObject> billingItems = new ArrayList<>();
    /** The coin prices a paid direct message may carry (the create options); none until set. */
    public final List<Integer> directMessagePrices = new ArrayList<>();
    /** The items one can send to a movie (GET /v5/movies/items): id, tab_id, price, resource_url, help_url. */
    public final List<JSONObject> movieGiftItems = new ArrayList<>();
    /** The tabs those items sit under: id, resource_url, selected_resource_url. */
    public final List<JSONObject> movieGiftTabs = new ArrayList<>();
    /** The gifts sent to movies (POST /v5/movies/item/send): movie_id, user_id, item_id, body. */
    public final List<JSONObject> movieGifts = new ArrayList<>();
    /** The items a viewer can send in a live (GET /v2/items/available): id, price, resource_id, kind. */
    public final List<JSONObject> liveGiftItems = new ArrayList<>();
    private long nextId = 1;
    private long clock = 1_700_000_000L;

    /**
     * The user's latest SMS request still pending (id, user_id, code), or null. Its code reaches no
     * reply: tests read it here, as the user would read the text message.
     */
    public synchronized JSONObject latestSmsRequest(long userId) {
        JSONObject latest = null;
        for (JSONObject request : smsRequests.values()) {
            if (request.optLong("user_id") == userId && (latest == null || request.optLong("id") > latest.optLong("id"))) {
                latest = request;
            }
        }
        return latest;
    }

    synchronized long nextId() {
        return nextId++;
    }

    /** Seconds since the epoch; it ticks once a call, so orders stay strict. */
    synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
        return clock;
    }

    /**
     * One gift resource patch: a zip of the files it adds or replaces under the app's gift resource
     * directory (index.json maps resource ids to their files; obsolete.json's "delete" lists files
     * to remove), and the zip's MD5 in lowercase hex, which the app checks before applying it.
     */
    public static final class ResourcePatch {
        public final int version;
        public final byte[] zip;
        public final String md5;

        public ResourcePatch(int version, byte[] zip, String md5) {
            this.version = version;
            this.zip = zip;
            this.md5 = md5;
        }

        /** The path its zip is served under. */
        public String path() {
            return "/resources/gift/" + version + ".zip";
        }
    }

    /** Adds a live game: the top page lists it, a room can be opened for it, its script and icon are served. */
    public synchronized JSONObject addLiveGame(int id, String name, String version) throws JSONException {
        JSONObject game = new JSONObject().put("game_id", id).put("game_version", version).put("name", name);
        liveGames.put(id, game);
        return game;
    }

    /** The live game top page: each game a link that picks it through the page's bridge ("Android"). */
    private byte[] liveGameTopPage() {
        StringBuilder page = new StringBuilder("<html><body><ul>");
        for (JSONObject game : liveGames.values()) {
            page.append("<li><a href=\"javascript:Android.openGameRoom(").append(game.optInt("game_id")).append(")\">")
                    .append(game.optString("name").replace("<", "&lt;")).append("</a></li>");
        }
        return page.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Publishes a gift resource patch made of the given files (path in the zip -> content). */
    public synchronized ResourcePatch addResourcePatch(int version, Map<String, byte[]> files) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = bytes.toByteArray();
        StringBuilder md5 = new StringBuilder();
        try {
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                md5.append(String.format("%02x", b));
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ResourcePatch patch = new ResourcePatch(version, data, md5.toString());
        resourcePatches.add(patch);
        return patch;
    }

    /** The zip or movie file served under the path, or null. */
    public synchronized byte[] resourceFile(String path) {
        if (path.equals("/livegame/top")) {
            return liveGameTopPage();
        }
        java.util.regex.Matcher gameFile = java.util.regex.Pattern.compile("/livegame/(\\d+)/(script\\.js|icon\\.png)").matcher(path);
        if (gameFile.matches() && liveGames.containsKey(Integer.parseInt(gameFile.group(1)))) {
            JSONObject game = liveGames.get(Integer.parseInt(gameFile.group(1)));
            // The script names its game; the icon is a 1x1 PNG.
            return gameFile.group(2).equals("script.js")
                    ? ("var game = " + game + ";\n").getBytes(java.nio.charset.StandardCharsets.UTF_8)
                    : java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        }
        if (fanclubImages.containsKey(path)) {
            return fanclubImages.get(path);
        }
        for (ResourcePatch patch : resourcePatches) {
            if (patch.path().equals(path)) {
                return patch.zip;
            }
        }
        for (Movie movie : movies.values()) {
            if (movie.file != null && path.equals("/movies/" + movie.secret + ".mp4")) {
                return movie.file;
            }
        }
        return null;
    }

    /** Opens an event that runs for the given seconds from now. */
    public synchronized Event addEvent(String title, long seconds) {
        Event event = new Event(nextId(), title, now() + seconds);
        events.put(event.id, event);
        return event;
    }

    /**
     * Adds an official series with one archive per title (each its id, title, empty thumbnail_url,
     * duration in seconds); the last one added is the new one.
     */
    public synchronized JSONObject addOfficialSeries(String title, String description, int durationSeconds, String... archiveTitles)
            throws JSONException {
        long id = nextId();
        JSONArray archives = new JSONArray();
        for (int i = 0; i < archiveTitles.length; i++) {
            archives.put(new JSONObject().put("id", nextId()).put("title", archiveTitles[i]).put("thumbnail_url", "")
                    .put("duration", durationSeconds).put("is_new", i == archiveTitles.length - 1));
        }
        JSONObject series = new JSONObject()
                .put("series", new JSONObject().put("id", id).put("title", title).put("description", description).put("thumbnail_url", ""))
                .put("archives", archives);
        officialSeries.put(id, series);
        return series;
    }

    /** Enters a user into an event, as the event's recruiting page does. */
    public synchronized void enterEvent(User user, Event event) {
        event.entrants.add(user.id);
    }

    /** Adds a team ("#RRGGBB" color) to an event; its members enter the event. */
    public synchronized Team addTeam(Event event, String name, String color, User... members) {
        Team team = new Team(nextId(), name, color);
        for (User member : members) {
            team.members.add(member.id);
            event.entrants.add(member.id);
        }
        event.teams.add(team);
        return team;
    }

    /**
     * The event's teams ranked by score (the sum of their members' points), each with its members
     * ranked by points and each member's "score".
     */
    public synchronized JSONObject teamsRankingJson(Event event, User viewer) throws JSONException {
        return teamsRankingJson(event, viewer, event.points);
    }

    /**
     * The event's teams by the points their members' movies in the event earned (the gifts sent to them), each
     * member with those points: the Movies tier of the team ranking (GET /v5/live/event/{id}/movie/teams/ranking).
     */
    public synchronized JSONObject movieTeamsRankingJson(Event event, User viewer) throws JSONException {
        return teamsRankingJson(event, viewer, moviePoints(event));
    }

    /**
     * The event's entrants by the points their movies in the event earned, most first, each with them as
     * "movie_score": the Movies tier of the users ranking (GET /v5/live/event/{id}/movie/users/ranking).
     */
    public synchronized JSONObject movieUsersRankingJson(Event event, User viewer) throws JSONException {
        Map<Long, Long> points = moviePoints(event);
        List<Long> ranking = new ArrayList<>(event.entrants);
        ranking.sort((a, b) -> Long.compare(points.getOrDefault(b, 0L), points.getOrDefault(a, 0L)));
        JSONArray users = new JSONArray();
        for (long id : ranking) {
            users.put(userJson(user(id), viewer).put("movie_score", points.getOrDefault(id, 0L)));
        }
        return new JSONObject().put("users", users);
    }

    private Map<Long, Long> moviePoints(Event event) {
        Map<Long, Long> points = new HashMap<>();
        for (Movie movie : movies.values()) {
            if (movie.published && Long.valueOf(event.id).equals(movie.eventId)) {
                for (long point : movie.giftPoints.values()) {
                    points.merge(movie.userId, point, Long::sum);
                }
            }
        }
        return points;
    }

    private JSONObject teamsRankingJson(Event event, User viewer, Map<Long, Long> points) throws JSONException {
        List<Team> ranked = new ArrayList<>(event.teams);
        ranked.sort((a, b) -> Long.compare(teamScore(points, b), teamScore(points, a)));
        JSONArray teams = new JSONArray();
        for (Team team : ranked) {
            List<Long> members = new ArrayList<>(team.members);
            members.sort((a, b) -> Long.compare(points.getOrDefault(b, 0L), points.getOrDefault(a, 0L)));
            JSONArray users = new JSONArray();
            for (long id : members) {
                users.put(userJson(user(id), viewer).put("score", points.getOrDefault(id, 0L)));
            }
            teams.put(new JSONObject().put("id", team.id).put("name", team.name).put("color", team.color)
                    .put("score", teamScore(points, team)).put("members", users));
        }
        return new JSONObject().put("teams", teams);
    }

    private static long teamScore(Map<Long, Long> points, Team team) {
        long score = 0;
        for (long id : team.members) {
            score += points.getOrDefault(id, 0L);
        }
        return score;
    }

    /** Opens a user's groupchat. */
    public synchronized Groupchat openGroupchat(User owner, String title) {
        Groupchat chat = new Groupchat(nextId(), owner.id, title);
        groupchats.put(chat.id, chat);
        return chat;
    }

    /** Schedules a live of the user at the given time (seconds since the epoch). */
    public synchronized JSONObject scheduleLive(User user, String title, long start) throws JSONException {
        JSONObject schedule = new JSONObject().put("id", nextId()).put("user_id", user.id).put("title", title).put("start", start);
        schedules.put(schedule.getLong("id"), schedule);
        return schedule;
    }

    /** Each fanclub's (owner id's) members by user id, in the order they joined. */
    private final Map<Long, Set<Long>> fanclubJoins = new HashMap<>();

    /** Makes a user a member of another user's fanclub, as a paid subscription would. */
    public synchronized void joinFanclub(User member, User owner) {
        member.fanclubs.add(owner.id);
        fanclubJoins.computeIfAbsent(owner.id, id -> new LinkedHashSet<>()).add(member.id);
    }

    /** The owner's fanclub's members in the order they joined (numbered so from 1, as the members list numbers them). */
    public synchronized List<User> fanclubMembers(User owner) {
        List<User> members = new ArrayList<>();
        for (long id : fanclubJoins.getOrDefault(owner.id, new LinkedHashSet<>())) {
            User user = users.get(id);
            if (user != null && user.fanclubs.contains(owner.id)) {
                members.add(user);
            }
        }
        return members;
    }

    /** The fanclubs' introductions their owners wrote (FanclubProfileEditActivity), by fanclub (owner) id; the owner's bio until then. */
    private final Map<Long, String> fanclubMemos = new HashMap<>();

    /** The owner writes the fanclub's introduction. */
    public synchronized void setFanclubMemo(User owner, String memo) {
        fanclubMemos.put(owner.id, memo);
    }

    /** The fanclubs' introduction movies their owners picked (FanclubProfileEditActivity), by fanclub (owner) id. */
    private final Map<Long, Long> fanclubMovies = new HashMap<>();

    /** The owner picks the fanclub's introduction movie. */
    public synchronized void setFanclubMovie(User owner, Movie movie) {
        fanclubMovies.put(owner.id, movie.id);
    }

    /** The fanclub chats' messages by fanclub (owner) id, oldest first. */
    private final Map<Long, List<JSONObject>> fanclubMessages = new HashMap<>();

    /** A message of the author in the owner's fanclub chat: id, fanclub_id, the author, body, created, role (1 owner, 0 member: Fanclub.Role), kind 1. */
    public synchronized JSONObject postFanclubMessage(User owner, User author, String body) throws JSONException {
        JSONObject message = new JSONObject().put("id", nextId()).put("fanclub_id", owner.id).put("user_id", author.id)
                .put("user_name", author.name).put("body", body).put("created", now()).put("role", author.id == owner.id ? 1 : 0).put("kind", 1);
        fanclubMessages.computeIfAbsent(owner.id, id -> new ArrayList<>()).add(message);
        return message;
    }

    private final Map<String, byte[]> fanclubImages = new HashMap<>();

    /**
     * An image the owner posts to the fanclub's limited contents (POST /v4/fanclub/{id}/images/upload):
     * the image and its thumbnail are kept and served under /fanclub/images/, and the chat gets a
     * message of kind 5 (FanclubMessage.Kind.IMAGE_NEW) with their image_url and thumbnail_url.
     */
    public synchronized JSONObject postFanclubImage(User owner, byte[] image, byte[] thumbnail) throws JSONException {
        String path = "/fanclub/images/" + nextId();
        fanclubImages.put(path + ".img", image);
        fanclubImages.put(path + "-thumb.img", thumbnail);
        return postFanclubMessage(owner, owner, "").put("kind", 5).put("image", new JSONObject()
                .put("image_url", baseUrl + path + ".img").put("thumbnail_url", baseUrl + path + "-thumb.img"));
    }

    /** Deletes message [id] of the owner's fanclub chat; only its author or the owner may. */
    public synchronized void deleteFanclubMessage(User owner, User user, long id) {
        List<JSONObject> messages = fanclubMessages.getOrDefault(owner.id, new ArrayList<>());
        for (JSONObject message : messages) {
            if (message.optLong("id") == id) {
                if (message.optLong("user_id") != user.id && user.id != owner.id) {
                    throw new ApiException(403, "only the author or the owner deletes a message");
                }
                messages.remove(message);
                return;
            }
        }
        throw new ApiException(404, "no such message");
    }

    /** The owner's fanclub chat, newest first. */
    public synchronized List<JSONObject> fanclubMessages(User owner) {
        List<JSONObject> messages = new ArrayList<>(fanclubMessages.getOrDefault(owner.id, new ArrayList<>()));
        java.util.Collections.reverse(messages);
        return messages;
    }

    /** The others' messages in the user's fanclub chats after the newest one the user has read (the login's "fanclub"). */
    public synchronized int unreadFanclubMessages(User user) {
        int unread = 0;
        for (long ownerId : user.fanclubs) {
            for (JSONObject message : fanclubMessages.getOrDefault(ownerId, new ArrayList<>())) {
                if (message.optLong("user_id") != user.id && message.optLong("id") > user.fanclubReadUpTo.getOrDefault(ownerId, 0L)) {
                    unread++;
                }
            }
        }
        return unread;
    }

    /** Gives a user a verified, unused store subscription (the billing stand-in never sells one). */
    public synchronized void addSubscription(User user) {
        user.unusedSubscriptions++;
    }

    /** Whether the viewer can join the owner's fanclub, and with which subscriptions. */
    public synchronized JSONObject fanclubAvailabilityJson(User owner, User viewer) throws JSONException {
        boolean available = viewer.id != owner.id && !viewer.fanclubs.contains(owner.id);
        return new JSONObject().put("is_available", available)
                .put("subscription_ids", new JSONArray().put(FANCLUB_PRODUCT_ID))
                .put("total_subscription_count", viewer.unusedSubscriptions);
    }

    /** Joins the owner's fanclub with one of the member's unused subscriptions; the answer's index is the member count. */
    public synchronized JSONObject joinFanclubWithSubscription(User member, User owner) throws JSONException {
        if (member.id == owner.id || member.fanclubs.contains(owner.id)) {
            throw new ApiException(409, "already in this fanclub");
        }
        if (member.unusedSubscriptions == 0) {
            throw new ApiException(402, "no subscription to join with");
        }
        member.unusedSubscriptions--;
        joinFanclub(member, owner);
        return new JSONObject().put("result", "ok").put("index", fanclubJson(owner, member).getInt("member_count"));
    }

    /** The member's number in the owner's fanclub: its place among the members in the order they joined. */
    private int memberNumber(User owner, User member) {
        return fanclubMembers(owner).indexOf(member) + 1;
    }

    /** The fanclubs the member subscribes to, each with the store order that pays for it. */
    public synchronized JSONObject subscribedFanclubsJson(User member) throws JSONException {
        JSONArray fanclubs = new JSONArray();
        JSONArray orders = new JSONArray();
        for (long ownerId : member.fanclubs) {
            User owner = user(ownerId);
            fanclubs.put(fanclubJson(owner, member).put("id", owner.id).put("product_id", FANCLUB_PRODUCT_ID)
                    .put("member_number", memberNumber(owner, member)));
            orders.put(new JSONObject().put("fanclub_id", owner.id).put("order_id", "order-" + member.id + "-" + owner.id));
        }
        return new JSONObject().put("fanclubs", fanclubs).put("orders", orders);
    }

    public synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    public synchronized void suspend(long userId, String message) {
        user(userId).suspendedMessage = message;
    }

    public synchronized User user(long id) {
        User user = users.get(id);
        if (user == null) {
            throw new ApiException(404, "no such user: " + id);
        }
        return user;
    }

    /** The user a bearer token signs in; 401 without one, 403 while suspended. */
    public synchronized User authenticate(String token) {
        Long id = token == null ? null : sessions.get(token);
        if (id == null || !users.containsKey(id)) {
            throw new ApiException(401, "login required");
        }
        User user = users.get(id);
        if (user.suspendedMessage != null) {
            throw new ApiException(403, user.suspendedMessage);
        }
        return user;
    }

    public synchronized User createUser(String name) throws JSONException {
        User user = new User(nextId(), name);
        users.put(user.id, user);
        return user;
    }

    public synchronized String newSession(User user) throws JSONException {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.id);
        return token;
    }

    /**
     * Signs in the user of an SNS account, creating one on its first use. The JSON holds the
     * session and is_new_user.
     */
    public synchronized boolean hasSnsAccount(String provider, String accessToken) {
        return snsAccounts.containsKey(provider + ":" + accessToken);
    }

    public synchronized JSONObject oauth(String provider, String accessToken) throws JSONException {
        return oauth(provider, accessToken, null);
    }

    /** The SNS sign-in; a nickname (the sign-up profile step's name) becomes the user's name. */
    public synchronized JSONObject oauth(String provider, String accessToken, String nickname) throws JSONException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new ApiException(400, "access_token is required");
        }
        String key = provider + ":" + accessToken;
        Long id = snsAccounts.get(key);
        boolean isNew = id == null;
        User user;
        if (isNew) {
            user = createUser(provider + " user " + (users.size() + 1));
            snsAccounts.put(key, user.id);
        } else {
            user = user(id);
            if (user.suspendedMessage != null) {
                throw new ApiException(403, user.suspendedMessage);
            }
        }
        if (nickname != null && !nickname.trim().isEmpty()) {
            user.name = nickname.trim();
        }
        JSONObject json = userJson(user, user);
        json.put("access_token", newSession(user));
        json.put("name", user.name);
        json.put("profile_image_url", user.profileImageUrl);
        json.put("is_new_user", isNew);
        return json;
    }

    public synchronized void connect(User user, String provider, String accessToken) throws JSONException {
        String key = provider + ":" + accessToken;
        Long owner = snsAccounts.get(key);
        if (owner != null && owner != user.id) {
            throw new ApiException(409, "this account is linked to another user");
        }
        snsAccounts.put(key, user.id);
    }

    public synchronized List<String> services(User user) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : snsAccounts.entrySet()) {
            if (e.getValue() == user.id) {
                list.add(e.getKey().substring(0, e.getKey().indexOf(':')));
            }
        }
        return list;
    }

    public synchronized void removeService(User user, String provider) {
        snsAccounts.entrySet().removeIf(e -> e.getValue() == user.id && e.getKey().startsWith(provider + ":"));
    }

    /**
     * The log-in of a started app: the first one of a day grants {@link #DAILY_LOGIN_COINS} free
     * coins; notices newer than the given id are counted.
     */
    public synchronized JSONObject login(User user, long latestNotificationId) throws JSONException {
        JSONObject json = new JSONObject();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (!today.equals(user.lastBonusDay)) {
            user.lastBonusDay = today;
            user.freeCoin += DAILY_LOGIN_COINS;
            user.coinHistory.add(new JSONObject().put("kind", "login_bonus").put("free_coin", DAILY_LOGIN_COINS).put("created_at", now()));
            json.put("login_bonus", new JSONObject().put("free_coin", DAILY_LOGIN_COINS));
        }
        int newer = 0;
        for (Notice notice : notices) {
            if (notice.userId == user.id && notice.id > latestNotificationId) {
                newer++;
            }
        }
        json.put("user_id", user.id);
        json.put("fanclub", unreadFanclubMessages(user));
        json.put("notification", newer);
        json.put("user_gender", user.gender);
        json.put("user_year", user.year);
        json.put("coin", user.coin);
        json.put("free_coin", user.freeCoin);
        return json;
    }

    public synchronized void follow(User user, User target, boolean push) {
        if (user.id == target.id) {
            throw new ApiException(400, "cannot follow yourself");
        }
        if (target.blocks.contains(user.id)) {
            throw new ApiException(403, "you are blocked by this user");
        }
        if (user.follows.add(target.id)) {
            notify(target.id, "follow", user.name + " followed you", user.id);
        }
        if (push) {
            user.pushFollows.add(target.id);
        } else {
            user.pushFollows.remove(target.id);
        }
    }

    public synchronized void block(User user, User target) {
        user.blocks.add(target.id);
        target.follows.remove(user.id);
        user.follows.remove(target.id);
    }

    /** Records a visit of viewer on owner's profile (not one's own). */
    public synchronized void footprint(User viewer, User owner) throws JSONException {
        if (viewer.id != owner.id && !owner.blocks.contains(viewer.id)) {
            footprints.add(new JSONObject().put("id", nextId()).put("user_id", viewer.id).put("owner_id", owner.id)
                    .put("created_at", now()).put("viewed", false));
        }
    }

    /** Whether the user may manage the live: its broadcaster or one of their managers. */
    public synchronized boolean canManage(User user, Live live) {
        return live.userId == user.id || users.get(live.userId).managers.contains(user.id);
    }

    public synchronized List<User> followers(User user) {
        List<User> list = new ArrayList<>();
        for (User other : users.values()) {
            if (other.follows.contains(user.id)) {
                list.add(other);
            }
        }
        return list;
    }

    public synchronized void notify(long userId, String category, String text, long fromUserId) {
        notices.add(new Notice(nextId(), userId, category, text, fromUserId, now()));
    }

    /** A notice of the app's kind, with its link and related movie (0: none), as the notices list shows it. */
    public synchronized Notice notify(long userId, String category, int kind, String text, String link, long fromUserId, long movieId) {
        Notice notice = new Notice(nextId(), userId, category, text, fromUserId, now());
        notice.kind = kind;
        notice.link = link;
        notice.movieId = movieId;
        notices.add(notice);
        return notice;
    }

    public synchronized List<Notice> notices(User user, String category) {
        List<Notice> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice notice = notices.get(i);
            if (notice.userId == user.id && (category == null || category.equals(notice.category))) {
                list.add(notice);
            }
        }
        return list;
    }

    public synchronized Live startLive(User user, String title) throws JSONException {
        Live current = liveOf(user.id);
        if (current != null) {
            return current;
        }
        Live live = new Live(nextId(), user.id, title == null ? "" : title, now());
        lives.put(live.id, live);
        for (User follower : followers(user)) {
            if (follower.pushFollows.contains(user.id)) {
                notify(follower.id, "live", user.name + " started a live", user.id);
            }
        }
        return live;
    }

    /** The user's live that has not ended, or null. */
    public synchronized Live liveOf(long userId) {
        for (Live live : lives.values()) {
            if (live.userId == userId && live.endedAt == 0) {
                return live;
            }
        }
        return null;
    }

    /** A gift a viewer sent in a live: its item, count, and whether the broadcaster's app has consumed (shown) it. */
    public static final class GiftPurchase {
        public final long id;
        public final long senderId;
        public final long receiverId;
        public final int resourceId;
        public final int count;
        /** The live it was sent in. */
        public final long liveId;
        public boolean consumed;
        /** Passed on to the live's room over the comment socket. */
        public boolean sent;

        GiftPurchase(long id, long senderId, Live live, int resourceId, int count) {
            this.id = id;
            this.senderId = senderId;
            this.receiverId = live.userId;
            this.liveId = live.id;
            this.resourceId = resourceId;
            this.count = count;
        }
    }

    public final Map<Long, GiftPurchase> giftPurchases = new LinkedHashMap<>();

    public synchronized GiftPurchase purchaseGift(User sender, Live live, int resourceId, int count) {
        GiftPurchase purchase = new GiftPurchase(nextId(), sender.id, live, resourceId, count);
        giftPurchases.put(purchase.id, purchase);
        return purchase;
    }

    /** The points a gift brings: its item's price (1 for an item not on sale) times its count. */
    public synchronized long points(GiftPurchase purchase) {
        long price = 1;
        for (JSONObject item : liveGiftItems) {
            if (item.optInt("resource_id") == purchase.resourceId) {
                price = item.optLong("price", 1);
            }
        }
        return price * purchase.count;
    }

    /** The points of the gifts sent in [live], by sender, highest first. */
    public synchronized Map<Long, Long> livePoints(Live live) {
        Map<Long, Long> points = new HashMap<>();
        for (GiftPurchase purchase : giftPurchases.values()) {
            if (purchase.liveId == live.id) {
                points.merge(purchase.senderId, points(purchase), Long::sum);
            }
        }
        Map<Long, Long> sorted = new LinkedHashMap<>();
        points.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    /** The gift box the lives' rooms show: its box resource's gift resource id (0: the rooms show none). */
    public int boxResourceId;
    /** The gift points that raise a live's box by one level (level 1 from the start). */
    public static final long BOX_LEVEL_POINTS = 100;

    /** Told of each live that ends (the comment socket tells the live's room). */
    java.util.function.Consumer<Live> liveEnded = live -> { };

    public synchronized Live endLive(User user) {
        Live live = liveOf(user.id);
        if (live == null) {
            throw new ApiException(404, "no live on air");
        }
        live.endedAt = now();
        liveEnded.accept(live);
        return live;
    }

    /** The end of a live grants the broadcaster's coin-back bonus as free coins; answers the coins granted. */
    public synchronized int grantCoinBack(User user) throws JSONException {
        int bonus = user.coinBack;
        user.freeCoin += bonus;
        user.coinHistory.add(new JSONObject().put("kind", "coin_back").put("free_coin", bonus).put("created_at", now()));
        user.coinBack = 0;
        return bonus;
    }

    public synchronized List<Live> onAir() {
        List<Live> list = new ArrayList<>();
        for (Live live : lives.values()) {
            if (live.endedAt == 0) {
                list.add(live);
            }
        }
        // The fullest lives first, then the newest.
        list.sort((a, b) -> a.viewers.size() != b.viewers.size()
                ? b.viewers.size() - a.viewers.size() : Long.compare(b.startedAt, a.startedAt));
        return list;
    }

    public synchronized JSONObject comment(User user, Live live, String text) throws JSONException {
        JSONObject comment = new JSONObject().put("id", nextId()).put("user_id", user.id).put("user_name", user.name)
                .put("comment", text).put("created_at", now());
        live.comments.add(comment);
        long now = comment.getLong("created_at");
        for (Event event : events.values()) {
            if (event.end > now && event.entrants.contains(live.userId)) {
                event.points.merge(live.userId, 1L, Long::sum);
            }
        }
        return comment;
    }

    public synchronized Movie addMovie(User user, String title, int visibility) throws JSONException {
        Movie movie = new Movie(nextId(), user.id, title == null ? "" : title, now());
        movie.visibility = visibility;
        movies.put(movie.id, movie);
        return movie;
    }

    /** The id of a tag, made on its first use. */
    public synchronized long tagId(String name) {
        for (Map.Entry<Long, String> e : tags.entrySet()) {
            if (e.getValue().equals(name)) {
                return e.getKey();
            }
        }
        long id = nextId();
        tags.put(id, name);
        return id;
    }

    public synchronized Movie movieBySecret(String secret) {
        for (Movie movie : movies.values()) {
            if (movie.secret.equals(secret)) {
                return movie;
            }
        }
        throw new ApiException(404, "no such movie: " + secret);
    }

    public synchronized Movie movie(long id) {
        Movie movie = movies.get(id);
        if (movie == null) {
            throw new ApiException(404, "no such movie: " + id);
        }
        return movie;
    }

    public synchronized List<Movie> moviesOf(long userId, boolean publicOnly) {
        List<Movie> list = new ArrayList<>();
        for (Movie movie : movies.values()) {
            if (movie.userId == userId && (!publicOnly || movie.published)) {
                list.add(0, movie);
            }
        }
        return list;
    }

    public synchronized JSONObject sendDirectMessage(User from, User to, String text) throws JSONException {
        if (to.blocks.contains(from.id)) {
            throw new ApiException(403, "you cannot send messages to this user");
        }
        JSONObject message = new JSONObject().put("id", nextId()).put("from_user_id", from.id).put("to_user_id", to.id)
                .put("body", text).put("created_at", now());
        // The app's DirectMessage fields: the sender, the time in seconds, a plain design.
        message.put("user_id", from.id).put("created", now()).put("is_thanks", false).put("background_image_url", "")
                .put("header_image_url", "").put("footer_image_url", "").put("font_color", "#000000").put("details_button_color", "#000000");
        directMessages.add(message);
        notify(to.id, "community", 16, from.name + ": " + text, "", from.id, 0);
        return message;
    }

    /**
     * A post on owner's board, or (replyTo: a post's ucid, only the board's owner) the owner's reply to it.
     * The board's owner gets a board notice (kind 12), the replied writer a reply notice (kind 13).
     */
    public synchronized JSONObject postBoardComment(User from, User owner, String text, long replyTo) throws JSONException {
        if (text.length() < 5 || text.length() > 100) {
            throw new ApiException(400, "a board comment has 5 to 100 characters");
        }
        if (replyTo != 0) {
            for (JSONObject comment : boardComments) {
                if (comment.getLong("ucid") == replyTo && comment.getLong("owner_id") == owner.id && from.id == owner.id) {
                    comment.put("ocid", nextId()).put("owner_comment", text).put("owner_created", now());
                    notify(comment.getLong("user_id"), "community", 13, owner.name + ": " + text, "", owner.id, 0);
                    return new JSONObject().put("comment", comment);
                }
            }
            throw new ApiException(404, "no such comment");
        }
        if (!from.follows.contains(owner.id)) {
            throw new ApiException(403, "only followers can post on this board");
        }
        JSONObject comment = new JSONObject().put("ucid", nextId()).put("ocid", 0).put("owner_id", owner.id).put("user_id", from.id)
                .put("comment", text).put("owner_comment", "").put("created", now()).put("owner_created", 0)
                .put("name", from.name).put("profile_image_url", from.profileImageUrl);
        boardComments.add(comment);
        notify(owner.id, "community", 12, from.name + ": " + text, "", from.id, 0);
        return new JSONObject().put("comment", comment);
    }

    /** A board's posts, newest first: every post (all) or the viewer's own. */
    public synchronized List<JSONObject> boardComments(User owner, User viewer, boolean all) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = boardComments.size() - 1; i >= 0; i--) {
            JSONObject comment = boardComments.get(i);
            if (comment.getLong("owner_id") == owner.id && (all || comment.getLong("user_id") == viewer.id)) {
                list.add(comment);
            }
        }
        return list;
    }

    public synchronized void spendCoins(User user, int amount, String kind) throws JSONException {
        if (amount <= 0) {
            throw new ApiException(400, "bad amount");
        }
        if (user.coin + user.freeCoin < amount) {
            throw new ApiException(402, "not enough coins");
        }
        // Free coins go first.
        int fromFree = Math.min(user.freeCoin, amount);
        user.freeCoin -= fromFree;
        user.coin -= amount - fromFree;
        user.coinHistory.add(new JSONObject().put("kind", kind).put("coin", -(amount - fromFree)).put("free_coin", -fromFree).put("created_at", now()));
    }

    public synchronized Groupchat groupchat(long id) {
        Groupchat chat = groupchats.get(id);
        if (chat == null) {
            throw new ApiException(404, "no such groupchat: " + id);
        }
        return chat;
    }

    public synchronized JSONObject postToGroupchat(User user, Groupchat chat, String body) throws JSONException {
        if (!chat.members.contains(user.id)) {
            throw new ApiException(403, "you are not a member of this groupchat");
        }
        JSONObject message = new JSONObject().put("id", nextId()).put("user_id", user.id).put("name", user.name)
                .put("body", body).put("created", now());
        chat.messages.add(message);
        chat.readUpTo.put(user.id, message.getLong("id"));
        return message;
    }

    /** The chat's messages as a member reads them (NetworkGroupchatMessages, one page); they count as read. */
    public synchronized JSONObject groupchatMessagesJson(User user, Groupchat chat) throws JSONException {
        if (!chat.members.contains(user.id)) {
            throw new ApiException(403, "you are not a member of this groupchat");
        }
        JSONArray list = new JSONArray();
        for (JSONObject message : chat.messages) {
            User from = users.get(message.getLong("user_id"));
            JSONObject sender = new JSONObject().put("id", from.id).put("name", from.name)
                    .put("profile_image_url", from.profileImageUrl == null ? "" : from.profileImageUrl);
            list.put(new JSONObject().put("user", sender).put("role", from.id == chat.ownerId ? 0 : 2)
                    .put("superfan_rank", 0).put("message_id", String.valueOf(message.getLong("id"))).put("status", 0)
                    .put("kind", "text").put("content", message.getString("body")).put("created", message.getLong("created")));
            chat.readUpTo.put(user.id, message.getLong("id"));
        }
        return new JSONObject().put("messages", list).put("has_prev", false).put("has_next", false);
    }

    public synchronized int unreadGroupchatMessages(User user) throws JSONException {
        int unread = 0;
        for (Groupchat chat : groupchats.values()) {
            if (chat.members.contains(user.id)) {
                long read = chat.readUpTo.getOrDefault(user.id, 0L);
                for (JSONObject message : chat.messages) {
                    if (message.getLong("id") > read) {
                        unread++;
                    }
                }
            }
        }
        return unread;
    }

    // JSON views

    public synchronized JSONObject groupchatJson(Groupchat chat, User viewer) throws JSONException {
        return new JSONObject().put("id", chat.id).put("groupchat_id", chat.id).put("title", chat.title)
                .put("owner", userJson(users.get(chat.ownerId), viewer)).put("member_count", chat.members.size())
                .put("is_member", viewer != null && chat.members.contains(viewer.id));
    }

    /**
     * A group chat as the GROUPCHAT tab lists it (GroupchatLiver): its owner and the chat, whose access
     * is 1 (member) or 4 (not a member: the fanclub's members may join) and unread whether the viewer
     * has messages left to read.
     */
    public synchronized JSONObject groupchatLiverJson(Groupchat chat, User viewer) throws JSONException {
        User owner = users.get(chat.ownerId);
        boolean member = viewer != null && chat.members.contains(viewer.id);
        boolean unread = false;
        if (member) {
            long read = chat.readUpTo.getOrDefault(viewer.id, 0L);
            for (JSONObject message : chat.messages) {
                unread |= message.getLong("id") > read;
            }
        }
        JSONObject user = new JSONObject().put("id", owner.id).put("name", owner.name)
                .put("profile_image_url", owner.profileImageUrl == null ? "" : owner.profileImageUrl);
        JSONObject groupchat = new JSONObject().put("group_id", chat.id).put("public", false)
                .put("access", member ? 1 : 4).put("members", chat.members.size()).put("unread", unread)
                .put("active", true);
        return new JSONObject().put("user", user).put("group_chat", groupchat);
    }

    public synchronized JSONObject eventJson(Event event, User viewer) throws JSONException {
        return new JSONObject().put("id", event.id).put("title", event.title).put("end", event.end)
                // kind 1 = a team event (LiveEvent.KIND_LIVE_TEAM_EVENT), 0 = a live event
                .put("kind", event.teams.isEmpty() ? 0 : 1).put("entry_count", event.entrants.size())
                .put("is_entry", viewer != null && event.entrants.contains(viewer.id))
                // LiveEvent reads these texts as always sent; this server keeps no thumbnail for its events.
                .put("banner", event.banner).put("thumbnail", "").put("link", event.link).put("result_link", event.resultLink)
                .put("event_target", event.target);
    }

    /** The user's recruit status of an event (EventRecruitStatus): applied or not while it runs, not eligible once ended. */
    public synchronized JSONObject eventRecruitJson(Event event, User viewer) throws JSONException {
        int apply = event.end <= now() ? 2 : event.entrants.contains(viewer.id) ? 1 : 0;
        return new JSONObject().put("apply", apply).put("err_statuses", new JSONArray()).put("banner", event.banner).put("link", event.link);
    }

    /** The fanclub of a user (its id is the owner's id) as the viewer sees it. */
    public synchronized JSONObject fanclubJson(User owner, User viewer) throws JSONException {
        int members = 0;
        for (User user : users.values()) {
            if (user.fanclubs.contains(owner.id)) {
                members++;
            }
        }
        int role = viewer != null && viewer.id == owner.id ? 1 : 0; // Fanclub.Role: 1 owner, 0 member
        JSONObject json = new JSONObject().put("id", owner.id).put("fanclub_id", owner.id).put("user_id", owner.id).put("name", owner.name + "'s fanclub")
                .put("owner_name", owner.name).put("memo", fanclubMemos.getOrDefault(owner.id, owner.bio)).put("member_count", members).put("role", role)
                .put("contents", new JSONArray());
        Long movieId = fanclubMovies.get(owner.id);
        if (movieId != null) {
            json.put("movie", movieJson(movies.get(movieId), viewer));
        }
        return json;
    }

    public synchronized JSONObject userJson(User user, User viewer) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", user.id);
        json.put("user_id", user.id);
        json.put("user_name", user.name);
        json.put("user_bio", user.bio);
        json.put("user_profile_image_url", user.profileImageUrl);
        json.put("user_wallpaper_image_url", user.wallpaperImageUrl);
        json.put("level", user.level);
        json.put("gender", user.gender);
        json.put("year", user.year);
        json.put("link", user.link);
        json.put("fan_count", followers(user).size());
        json.put("follow_count", user.follows.size());
        json.put("is_follow", viewer != null && viewer.follows.contains(user.id));
        json.put("is_blocking", viewer != null && viewer.blocks.contains(user.id));
        if (viewer != null && viewer.id == user.id) {
            json.put("coin", user.coin);
            json.put("free_coin", user.freeCoin);
        }
        Live live = liveOf(user.id);
        if (live != null) {
            json.put("live_id", live.id);
        }
        return json;
    }

    public synchronized JSONArray usersJson(Iterable<User> list, User viewer) throws JSONException {
        JSONArray array = new JSONArray();
        for (User user : list) {
            array.put(userJson(user, viewer));
        }
        return array;
    }

    public synchronized JSONObject liveJson(Live live, User viewer) throws JSONException {
        return new JSONObject().put("id", live.id).put("live_id", live.id).put("title", live.title).put("kind", live.kind)
                .put("start", live.startedAt).put("end", live.endedAt).put("viewers", live.viewers.size())
                .put("comments", live.comments.size()).put("user", userJson(users.get(live.userId), viewer))
                // The app's Live reads its streamer flat from the live (User(json): user_id, user_name).
                .put("user_id", live.userId).put("user_name", users.get(live.userId).name)
                .put("chat", "ws://localhost:" + chatPort + "/live/" + live.id + "/chat")
                // The live's HLS stream, a URL on this server, which keeps no video bytes (the player reports the load error).
                .put("hls", baseUrl + "/lives/" + live.id + ".m3u8")
                // A TRTC live's stream (the room the TRTC start named), at the stand-in's own host, which serves no TRTC.
                .put("webrtc", live.broadcastServer == 3 ? baseUrl.replaceFirst("^http", "webrtc") + "/live/live_" + live.id : "");
    }

    public synchronized JSONObject movieJson(Movie movie, User viewer) throws JSONException {
        User user = users.get(movie.userId);
        // The player reads the title as structured_title parts, the user flat, and the movie's file
        // (a URL on this server, which serves the bytes a movie keeps, else none: the player reports the load error).
        JSONObject json = new JSONObject().put("id", movie.id).put("movie_id", movie.id).put("secret", movie.secret).put("title", movie.title)
                .put("memo", movie.title).put("structured_title", new JSONArray().put(new JSONObject().put("body", movie.title)))
                .put("visibility", movie.visibility).put("is_published", movie.published).put("created", movie.createdAt)
                .put("fav_count", movie.favs.size()).put("is_faved", viewer != null && movie.favs.contains(viewer.id))
                .put("comment_count", movieComments.stream().filter(c -> c.optLong("movie_id") == movie.id).count())
                .put("tags", new JSONArray(movie.tags))
                .put("user_id", user.id).put("user_name", user.name).put("profile_image_url", user.profileImageUrl)
                .put("is_follow", viewer != null && viewer.follows.contains(user.id))
                .put("file", baseUrl + "/movies/" + movie.secret + ".mp4")
                .put("gift_enabled", true) // the stand-in takes gifts on every movie (MoviegiftRoutes)
                .put("music_title", movie.musicTitle).put("music_artist", movie.musicArtist).put("music_link", movie.musicLink)
                .put("user", userJson(user, viewer));
        Event event = movie.eventId == null ? null : events.get(movie.eventId);
        if (event != null) {
            // The movie's session in its event: taking place while the event runs, finished after
            // (EventSessionStatus 1/2), not joined when its user is no entrant (-1).
            int session = !event.entrants.contains(movie.userId) ? -1 : event.end > now() ? 1 : 2;
            json.put("event", eventJson(event, viewer)).put("event_session_status", session);
        }
        return json;
    }

    public synchronized JSONObject noticeJson(Notice notice) throws JSONException {
        return new JSONObject().put("id", notice.id).put("category", notice.category).put("text", notice.text)
                .put("from_user_id", notice.fromUserId).put("created_at", notice.createdAt).put("viewed", notice.viewed)
                // The app's Notification form.
                .put("user_id", notice.userId).put("kind", notice.kind).put("message", notice.text).put("link", notice.link)
                .put("rel_user_id", notice.fromUserId).put("rel_movie_id", notice.movieId).put("created", notice.createdAt);
    }

    /**
     * The notices list (GET /v4/notification): the user's notices, newest first, in the sections
     * "video", "audio" and "community" by their category, with the users and movies they name.
     */
    public synchronized JSONObject noticeSectionsJson(User user) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray userArray = new JSONArray();
        JSONArray movieArray = new JSONArray();
        Set<Long> userIds = new LinkedHashSet<>();
        Set<Long> movieIds = new LinkedHashSet<>();
        for (String section : new String[]{"video", "audio", "community"}) {
            JSONArray array = new JSONArray();
            for (Notice notice : notices(user, section)) {
                array.put(noticeJson(notice));
                User from = users.get(notice.fromUserId);
                if (from != null && userIds.add(from.id)) {
                    userArray.put(userJson(from, user));
                }
                Movie movie = movies.get(notice.movieId);
                if (movie != null && movieIds.add(movie.id)) {
                    movieArray.put(movieJson(movie, user));
                }
            }
            json.put(section, array);
        }
        return json.put("users", userArray).put("movies", movieArray);
    }

    /** The movie screens' state: each movie's linked movies (by id, in the order they were linked). */
    public final Map<Long, List<Long>> movieLinks = new LinkedHashMap<>();

    /** The movies' comments, oldest first: id, movie_id, user_id, comment, reply_id, created (seconds). */
    public final List<JSONObject> movieComments = new ArrayList<>();

    /** Live views (a live event on one stage): id, title, live_start and live_end (seconds), user_ids (its performers). */
    public final Map<Long, JSONObject> liveviews = new LinkedHashMap<>();

    /** Opens a live view from start to end (seconds since the epoch) with the given performers. */
    public synchronized JSONObject addLiveview(String title, long start, long end, User... performers) throws JSONException {
        JSONArray userIds = new JSONArray();
        for (User performer : performers) {
            userIds.put(performer.id);
        }
        JSONObject liveview = new JSONObject().put("id", nextId()).put("title", title).put("live_start", start)
                .put("live_end", end).put("user_ids", userIds);
        liveviews.put(liveview.getLong("id"), liveview);
        return liveview;
    }

    /** The users' streamer ranks (StreamerRank's values, 1 = E2 up to 11 = S1); a user without one has none. */
    public final Map<Long, Integer> streamerRanks = new LinkedHashMap<>();

    /** The channels' movies (ChannelRankingActivity's pages), by channel id. */
    public final Map<Long, Set<Long>> channelMovies = new LinkedHashMap<>();

    /** The channels a movie can be published on (the publish screen's list; Channel's JSON form), in the list's order. */
    public final List<JSONObject> channels = new ArrayList<>(java.util.Arrays.asList(
            new JSONObject(Map.of("id", 1, "name", "Music", "color", "#FF7717")),
            new JSONObject(Map.of("id", 2, "name", "Games", "color", "#3B48FF"))));
}
