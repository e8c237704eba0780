/*
 * Holds the settings of one live stream, built from a server JSON object, from a Parcel, or as an
 * all-default placeholder, and passed between Android components as a Parcelable. Every field is
 * final, so an instance never changes after construction. writeToParcel and the Parcel constructor
 * must handle fields in the same order. The two nested enums turn raw integers into constants and
 * fall back to UNKNOWN or DEFAULT for numbers they don't know, so broadcastServer and
 * functionLimitMode are non-null in every constructor.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONObject;

public class LiveMetaInfo implements Parcelable {

    /**
     * Marker annotation for the int returned by getOrientation; it declares no members.
     */
    public @interface Orientation {
    }

    /**
     * Missing keys fall back to optString's empty string, to 0, or to the given default. eventId
     * defaults to -1, but sessionId and categoryId default to 0 here, unlike the no-argument
     * constructor. Flags arrive as ints and only exactly 1 counts as true, so a value of 2 gives
     * false.
     */
    public LiveMetaInfo(JSONObject json) {
        hls = json.optString("hls");
        chat = json.optString("chat");
        kind = json.optInt("kind", 0);
        sessionId = json.optLong("live_session_id");
        categoryId = json.optInt("category_id");
        eventId = json.optLong("event_id", -1);
        eventThumbnail = json.optString("event_thumbnail");
        orientation = json.optInt("orientation");
        fanclubLimited = json.optInt("fanclub_limited", 0) == 1;
        paidStreaming = json.optInt("paid_streaming", 0) == 1;
        twitterShareEnabled = json.optInt("twitter_share_enabled", 0) == 1;
        // An absent key yields DEFAULT's raw value, and an unknown number such as 7 also resolves
        // to DEFAULT.
        functionLimitMode = FunctionLimitMode.getFunctionLimitMode(json.optInt("function_limit_mode", FunctionLimitMode.DEFAULT.getRawValue()));
        // Game is constructed even when the key is absent, in which case it receives the null from
        // optJSONObject.
        game = new Game(json.optJSONObject("game"));
        // An absent key gives -1, which resolves to UNKNOWN, as does any unlisted value such as 9.
        broadcastServer = BroadcastServerType.getBroadcastServer(json.optInt("broadcast_server", -1));
        webrtc = json.optString("webrtc");
        // Unlike the 0/1 int flags around it, this one is read as a real JSON boolean.
        useLiveCommerce = json.optBoolean("use_live_commerce", false);
        newUserLimited = json.optInt("new_user_limited", 0) == 1;
        superfanLimited = json.optInt("superfan_limited", 0) == 1;
    }

    // Only 1 and 2 are known orientations; anything else maps to 0
    @Orientation
    public int getOrientation() {
        // The no-argument constructor stores -1, so a placeholder instance reports 0 here.
        switch (orientation) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * True when either hls or chat is null or empty. A JSON object lacking hls gets "" from
     * optString and so counts as empty, and the no-argument instance always does.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(hls) || TextUtils.isEmpty(chat);
    }

    @Override
    public String toString() {
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is.
        return String.format(
                Locale.US,
                "hls = %s chat = %s, kind = %d, session = %d, event = %d, eventThumbnail = %s" +
                        ", paidStreaming = %s, twitterShareEnabled = %s" +
                        ", game = %s, broadcastServer = %s, webrtc = %s, useLiveCommerce = %s" +
                        ", newUserLimited = %s" +
                        ", superfanLimited = %s",
                hls, chat, kind, sessionId, eventId, eventThumbnail,
                paidStreaming, twitterShareEnabled,
                game, broadcastServer, webrtc, useLiveCommerce,
                newUserLimited,
                superfanLimited);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same 18 values in
        // exactly this sequence, so adding, dropping or reordering a field on only one side
        // misreads every later value.
        dest.writeString(hls);
        dest.writeString(chat);
        dest.writeInt(kind);
        dest.writeLong(sessionId);
        dest.writeInt(categoryId);
        dest.writeLong(eventId);
        dest.writeString(eventThumbnail);
        dest.writeInt(orientation);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (fanclubLimited ? 1 : 0));
        dest.writeByte((byte) (paidStreaming ? 1 : 0));
        dest.writeByte((byte) (twitterShareEnabled ? 1 : 0));
        // Enums are written as their own numeric codes rather than ordinals, and the reader maps
        // them back through the lookup methods.
        dest.writeInt(functionLimitMode.getRawValue());
        dest.writeParcelable(game, flags);
        dest.writeInt(broadcastServer.getValue());
        dest.writeString(webrtc);
        dest.writeByte((byte) (useLiveCommerce ? 1 : 0));
        dest.writeByte((byte) (newUserLimited ? 1 : 0));
        dest.writeByte((byte) (superfanLimited ? 1 : 0));
    }

    public LiveMetaInfo(Parcel in) {
        hls = in.readString();
        chat = in.readString();
        kind = in.readInt();
        sessionId = in.readLong();
        categoryId = in.readInt();
        eventId = in.readLong();
        eventThumbnail = in.readString();
        orientation = in.readInt();
        fanclubLimited = in.readByte() != 0;
        paidStreaming = in.readByte() != 0;
        twitterShareEnabled = in.readByte() != 0;
        functionLimitMode = FunctionLimitMode.getFunctionLimitMode(in.readInt());
        // Uses this class's class loader to find Game's creator. A null game written by
        // writeParcelable comes back as null.
        game = in.readParcelable(getClass().getClassLoader());
        broadcastServer = BroadcastServerType.getBroadcastServer(in.readInt());
        webrtc = in.readString();
        useLiveCommerce = in.readByte() != 0;
        newUserLimited = in.readByte() != 0;
        superfanLimited = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this creator; it delegates to the Parcel constructor.
     */
    public static final Creator<LiveMetaInfo> CREATOR = new Creator<LiveMetaInfo>() {
        @Override
        public LiveMetaInfo createFromParcel(Parcel in) {
            return new LiveMetaInfo(in);
        }

        @Override
        public LiveMetaInfo[] newArray(int size) {
            return new LiveMetaInfo[size];
        }
    };

    public final String hls;
    public final String chat;
    public final int kind;
    public final long sessionId;
    public final int categoryId;
    public final long eventId;
    public final String eventThumbnail;
    public final int orientation;
    public final boolean fanclubLimited;
    public final boolean paidStreaming;
    public final boolean twitterShareEnabled;
    public final FunctionLimitMode functionLimitMode;
    public final Game game;
    public final BroadcastServerType broadcastServer;
    public final String webrtc;
    public final Boolean useLiveCommerce;
    public final boolean newUserLimited;
    public final boolean superfanLimited;

    /**
     * Placeholder with no stream. isEmpty is true, ids are -1, and the enums hold their fallback
     * constants rather than null.
     */
    public LiveMetaInfo() {
        hls = null;
        chat = null;
        kind = 0;
        sessionId = -1L;
        categoryId = -1;
        eventId = -1;
        eventThumbnail = null;
        orientation = -1;
        fanclubLimited = false;
        paidStreaming = false;
        twitterShareEnabled = false;
        functionLimitMode = FunctionLimitMode.DEFAULT;
        game = null;
        broadcastServer = BroadcastServerType.UNKNOWN;
        webrtc = null;
        useLiveCommerce = false;
        newUserLimited = false;
        superfanLimited = false;
    }

    /**
     * The codes are the same numbers read from broadcast_server and written to parcels. Lookup
     * scans values() linearly and returns UNKNOWN when nothing matches, so -1 and any unlisted
     * number both give UNKNOWN.
     */
    public enum BroadcastServerType {
        UNKNOWN(-1),
        NORMAL(0),
        IVS(1),
        ENHANCED(2),
        TRTC(3);

        private final int value;

        BroadcastServerType(int value) {
            this.value = value;
        }

        public static BroadcastServerType getBroadcastServer(int target) {
            for (BroadcastServerType type : values()) {
                if (type.getValue() == target) return type;
            }
            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Uses the same lookup scheme as BroadcastServerType. Any number other than 0 or 1 falls back
     * to DEFAULT.
     */
    public enum FunctionLimitMode {
        DEFAULT(0),
        ALL(1);

        private final int rawValue;

        FunctionLimitMode(int rawValue) {
            this.rawValue = rawValue;
        }

        public static FunctionLimitMode getFunctionLimitMode(int target) {
            for (FunctionLimitMode functionLimitMode : values()) {
                if (functionLimitMode.getRawValue() == target) return functionLimitMode;
            }
            return DEFAULT;
        }

        public int getRawValue() {
            return rawValue;
        }
    }
}
