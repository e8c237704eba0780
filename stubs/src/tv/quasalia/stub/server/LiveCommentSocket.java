package tv.quasalia.stub.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.Live;
import tv.quasalia.stub.server.ServerState.User;

/**
 * Part of the API server stand-in: the live comment WebSocket (RFC 6455, text frames) at
 * ws://localhost:&lt;port&gt;/live/&lt;live id&gt;/chat, the "chat" URL that the live answers hand
 * out. The connection signs in with the same bearer token as the API. A comment (kind 0) is
 * stored with the live and sent to everyone in the room with the sender's name, level and time;
 * the broadcaster's live-end signal (kind 20) ends the live unless its end request did; a live's
 * end, any way (the server's own too: ServerState.endLive), reaches the room as its stats finished
 * (kind 10, status 1); on joining, the room gets the live's stats (kind 10: its session, viewer
 * count and gift points, and, while ServerState.boxResourceId names a gift box, the box and its level,
 * one level each BOX_LEVEL_POINTS points); a viewer's L1 gift that raises the box carries the levels
 * it reached (box_levels), and the room gets the stats again.
 * A viewer's gift of an item set of the live's event carries that set's count in the live.
 */
final class LiveCommentSocket {
    private static final Pattern PATH = Pattern.compile("GET /live/(\\d+)/chat[ ?]");
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerState state;
    private final Map<Long, List<Connection>> rooms = new HashMap<>();
    private ServerSocket serverSocket;
    private ExecutorService executor;

    LiveCommentSocket(ServerState state) {
        this.state = state;
        // The room stats the app's socket callbacks read (LiveRoomInfo): finished, of the live's session.
        state.liveEnded = live -> {
            try {
                broadcast(live.id, stats(live));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    void start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor = Executors.newCachedThreadPool(LiveCommentSocket::daemon);
        executor.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    executor.execute(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Worker threads that do not keep the process alive. */
    static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "stand-in server");
        thread.setDaemon(true);
        return thread;
    }

    int getPort() {
        return serverSocket.getLocalPort();
    }

    void stop() throws IOException {
        serverSocket.close();
        executor.shutdownNow();
    }

    private final class Connection {
        final Socket socket;
        final OutputStream out;
        final User user;

        Connection(Socket socket, User user) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.user = user;
        }

        synchronized void send(String text) {
            byte[] payload = text.getBytes(StandardCharsets.UTF_8);
            try {
                out.write(0x81);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else if (payload.length < 65536) {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xff);
                } else {
                    out.write(127);
                    for (int shift = 56; shift >= 0; shift -= 8) {
                        out.write((int) ((long) payload.length >> shift) & 0xff);
                    }
                }
                out.write(payload);
                out.flush();
            } catch (IOException ignored) {
                // A closed peer is dropped when its reader ends.
            }
        }
    }

    private void serve(Socket socket) {
        long liveId = 0;
        Connection connection = null;
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String head = readHead(in);
            Matcher m = PATH.matcher(head);
            Map<String, String> headers = headers(head);
            String key = headers.get("sec-websocket-key");
            if (!m.find() || key == null) {
                reject(s, "400 Bad Request");
                return;
            }
            liveId = Long.parseLong(m.group(1));
            String auth = headers.get("authorization");
            User user;
            Live live;
            synchronized (state) {
                live = state.lives.get(liveId);
                try {
                    user = state.authenticate(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
                } catch (StandInServer.ApiException e) {
                    reject(s, e.status + " Refused");
                    return;
                }
                if (live == null || live.endedAt != 0) {
                    reject(s, "404 Not Found");
                    return;
                }
                live.joined.add(user.id);
                // The broadcaster's own connection is no viewer of their live.
                if (user.id != live.userId) {
                    live.viewers.add(user.id);
                }
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            connection = new Connection(s, user);
            room(liveId).add(connection);
            broadcast(liveId, stats(live));
            for (String text; (text = readText(in, connection)) != null; ) {
                onText(liveId, live, connection, text);
            }
        } catch (IOException | JSONException | NoSuchAlgorithmException | RuntimeException ignored) {
            // The connection ends.
        } finally {
            if (connection != null) {
                room(liveId).remove(connection);
            }
        }
    }

    private void onText(long liveId, Live live, Connection from, String text) throws JSONException {
        JSONObject message = new JSONObject(text);
        int kind = message.optInt("kind");
        if (kind == 0) {
            String body = message.optString("body");
            // Sent while the comment's time is the newest, so the room gets comments in their time order.
            synchronized (state) {
                JSONObject comment = state.comment(from.user, live, body);
                JSONObject out = new JSONObject().put("kind", 0).put("user_id", from.user.id).put("name", from.user.name)
                        .put("body", body).put("level", from.user.level).put("created", comment.getLong("created_at"))
                        .put("is_manager", 0).put("is_fanclub", 0);
                if (message.has("message_id")) {
                    out.put("message_id", message.optString("message_id"));
                }
                broadcast(liveId, out);
            }
        } else if ((kind == 46 || kind == 47) && from.user.id != live.userId) {
            // A viewer's gift (46: L1 gift, 47: special gift): the viewer's purchase (/v2/item/send),
            // else bought for the live's broadcaster here, passed on to the room with its sender.
            ServerState.GiftPurchase purchase;
            synchronized (state) {
                purchase = state.giftPurchases.get(message.optLong("item_purchase_id"));
                if (purchase == null || purchase.senderId != from.user.id) {
                    purchase = state.purchaseGift(from.user, live, message.optInt("resource_id"), message.optInt("count", 1));
                }
                purchase.sent = true;
                long points = total(live);
                JSONArray levels = new JSONArray();
                for (long level = boxLevel(points - state.points(purchase)) + 1; level <= boxLevel(points); level++) {
                    levels.put(level);
                }
                if (state.boxResourceId > 0 && kind == 46 && levels.length() > 0) {
                    message.put("box_levels", levels);
                }
            }
            message.put("user_id", from.user.id).put("name", from.user.name).put("item_purchase_id", purchase.id)
                    .put("count", purchase.count);
            countItemSet(live, message, purchase.count);
            for (Connection c : room(liveId)) {
                if (c != from) {
                    c.send(message.toString());
                }
            }
            broadcast(liveId, stats(live));
        } else if (kind == 20 && from.user.id == live.userId) {
            synchronized (state) {
                if (live.endedAt == 0) {
                    state.endLive(from.user);
                }
            }
        } else {
            // Queue info and other signals go to the rest of the room as they came.
            for (Connection c : room(liveId)) {
                if (c != from) {
                    c.send(message.toString());
                }
            }
        }
    }

    /**
     * A gift of one of the live's event's item sets: the room message names the set (item_id) and the
     * set's count in this live so far (item_set_count).
     */
    private void countItemSet(Live live, JSONObject message, int count) throws JSONException {
        synchronized (state) {
            ServerState.Event event = state.events.get(live.eventId);
            if (event == null) {
                return;
            }
            for (Map.Entry<Integer, Integer> set : event.itemSets.entrySet()) {
                if (set.getValue() == message.optInt("resource_id")) {
                    int total = live.itemSetCounts.merge(set.getKey(), count, Integer::sum);
                    message.put("item_id", set.getKey()).put("item_set_count", total);
                }
            }
        }
    }

    /** The live's stats as the room gets them (LiveRoomInfo's fields). */
    private JSONObject stats(Live live) throws JSONException {
        synchronized (state) {
            long points = total(live);
            JSONObject stats = new JSONObject().put("kind", 10).put("live_session_id", live.id).put("viewers", live.viewers.size())
                    .put("point", points);
            if (live.endedAt != 0) {
                stats.put("status", 1);
            }
            if (state.boxResourceId > 0) {
                stats.put("box_resource_id", state.boxResourceId).put("box_level", boxLevel(points));
            }
            return stats;
        }
    }

    private long total(Live live) {
        return state.livePoints(live).values().stream().mapToLong(Long::longValue).sum();
    }

    private static long boxLevel(long points) {
        return 1 + points / ServerState.BOX_LEVEL_POINTS;
    }

    private void broadcast(long liveId, JSONObject message) {
        for (Connection c : room(liveId)) {
            c.send(message.toString());
        }
    }

    private synchronized List<Connection> room(long liveId) {
        return rooms.computeIfAbsent(liveId, id -> new CopyOnWriteArrayList<>());
    }

    private static void reject(Socket s, String status) throws IOException {
        s.getOutputStream().write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b; (b = in.read()) >= 0; ) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0d0a0d0a) {
                break;
            }
        }
        return head.toString(StandardCharsets.US_ASCII.name());
    }

    private static Map<String, String> headers(String head) {
        Map<String, String> headers = new HashMap<>();
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /**
     * The next text message (fragments joined), answering pings; null once the peer closes.
     */
    private static String readText(InputStream in, Connection connection) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) {
                return null;
            }
            int opcode = b0 & 0x0f;
            long length = b1 & 0x7f;
            if (length == 126) {
                length = (in.read() << 8) | in.read();
            } else if (length == 127) {
                length = 0;
                for (int i = 0; i < 8; i++) {
                    length = (length << 8) | in.read();
                }
            }
            byte[] mask = new byte[4];
            boolean masked = (b1 & 0x80) != 0;
            if (masked && in.readNBytes(mask, 0, 4) < 4) {
                return null;
            }
            byte[] payload = in.readNBytes((int) length);
            if (payload.length < length) {
                return null;
            }
            for (int i = 0; masked && i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            if (opcode == 0x8) {
                synchronized (connection) {
                    connection.out.write(new byte[]{(byte) 0x88, 0});
                }
                return null;
            } else if (opcode == 0x9) {
                synchronized (connection) {
                    connection.out.write(0x8a);
                    connection.out.write(payload.length);
                    connection.out.write(payload);
                }
            } else if (opcode == 0x1 || opcode == 0x0) {
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    return message.toString(StandardCharsets.UTF_8.name());
                }
            }
        }
    }
}
