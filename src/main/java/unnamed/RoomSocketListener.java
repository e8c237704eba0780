/*
 * Receives live-room WebSocket events and forwards them to the owner's RoomEventListener, checking
 * that listener for null before each call. Comments of type 0 are filtered so their created time
 * never goes backwards. Stats messages update room info, close the socket when the session has
 * ended, and post system comments when the user's saved level rises. L1 gift pushes are resolved
 * to a local gift with sprites before delivery. Several callbacks only null-check their argument.
 * Outgoing connection requests get the app's headers.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import okhttp3.Request;
import org.json.JSONObject;

import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LimitedFeature;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.JsonUtilsKt;
import tv.quasalia.util.LiveWebSocket;

public final class RoomSocketListener implements LiveWebSocket.Callback {

    public final Context context;

    /**
     * Created time of the newest type-0 comment forwarded so far; it starts at 0, so the first
     * comment with a non-negative time passes.
     */
    public long lastCommentCreated;
    public final LiveEndNotifier owner;

    public RoomSocketListener(LiveEndNotifier liveEndNotifier, Context context) {
        this.owner = liveEndNotifier;
        this.context = context;
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onAdBonusEnqueue(JSONObject json) {
        // getClass() only throws on a null argument; this event and the other callbacks with the
        // same single line are otherwise ignored.
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onAdBonusView(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onBoxLevelUpdate(JSONArray array) {
        array.getClass();
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            // The whole array is converted by mapEach and delivered as one update.
            listener.onGiftBoxLevelUpdate(JsonUtilsKt.mapEach(array));
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onCommentRemoved(JSONObject json) {
        json.getClass();
        String messageId = JsonUtils.optString(json, "message_id");
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            // messageId is null-checked only when a listener exists; with no listener a null id
            // goes unnoticed.
            messageId.getClass();
            listener.onRemoveComment(messageId);
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onFailure() {
        // The interface's default handling runs first, then the listener is told the room
        // finished; onPrepareClosing does the same.
        LiveWebSocket.Callback.super.onFailure();
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onItemSets(int i, int i2) {
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onUpdateItemSets(i, i2);
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onL1GiftArrive(JSONObject json) {
        L1Gift l1Gift;
        json.getClass();
        int resourceId = json.optInt("resource_id");
        // optInt yields 0 when resource_id is missing, so a missing or non-positive id drops the
        // event.
        if (resourceId > 0) {
            BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromItemKind(resourceId, BaseGiftProtocol.ItemKind.L1Gift);
            L1Gift candidate = protocol instanceof L1Gift ? (L1Gift) protocol : null;
            // Delivery needs the created protocol to be an L1Gift whose resource has path sprites;
            // otherwise the push is dropped silently.
            if (candidate != null && candidate.getResource().getPathSprites() != null) {
                l1Gift = candidate;
            } else {
                l1Gift = null;
            }
            if (l1Gift != null) {
                // The raw JSON is attached to the gift before the listener sees it.
                l1Gift.setWebsocketData(json);
                RoomEventListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onReceiveL1Gift(l1Gift);
                }
            }
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onMessageComment(LiveComment liveComment, int i) {
        liveComment.getClass();
        LiveEndNotifier owner = this.owner;
        // Type 56 is dropped, other non-zero types pass straight through without the time check,
        // and only type 0 goes through the check below.
        if (i != 0) {
            if (i == 56) {
                return;
            }
            RoomEventListener listener = owner.listener;
            if (listener != null) {
                listener.onReceiveComment(liveComment);
                return;
            }
            return;
        }
        long created = liveComment.getCreated();
        Long valueOf = Long.valueOf(created);
        // E.g. with lastCommentCreated 100, a comment created at 90 is dropped, while one at 100
        // or 120 is delivered and becomes the new mark; equal times pass.
        if (created < this.lastCommentCreated) {
            valueOf = null;
        }
        if (valueOf != null) {
            this.lastCommentCreated = valueOf.longValue();
            RoomEventListener listener2 = owner.listener;
            if (listener2 != null) {
                listener2.onReceiveComment(liveComment);
            }
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onMessageCommentSendError(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onMessageKaraoke(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onMessageStats(JSONObject json) {
        // Any throwable, including checked ones from building LiveRoomInfo, is rethrown unchanged
        // through sneakyThrow.
        try {
            json.getClass();
            LiveRoomInfo liveRoomInfo = new LiveRoomInfo(json);
            LiveEndNotifier owner = this.owner;
            // The lazy socket holder is read here but resolved only if the room has ended.
            LazyValue lazyValue = owner.liveWebSocket;
            RoomEventListener listener = owner.listener;
            if (listener != null) {
                // Room info goes to the listener before the end and level checks, so it is
                // delivered even if those later steps throw.
                listener.onUpdateRoomInfo(liveRoomInfo);
            }
            // A finished room with a session id other than -1 closes and then destroys the socket;
            // any failure there is swallowed so the level check still runs.
            if (liveRoomInfo.isFinished() && liveRoomInfo.getSessionId() != -1L) {
                try {
                    ((LiveWebSocket) lazyValue.getValue()).close();
                    ((LiveWebSocket) lazyValue.getValue()).destroy();
                } catch (Throwable unused) {
                }
            }
            // With no stored session no level messages are produced.
            AuthTokenStore timeInfo = AuthTokenStore.sessionManager.loadSession(this.context);
            if (timeInfo != null) {
                Context context = this.context;
                int savedLevel = timeInfo.userLevel;
                int level = liveRoomInfo.getLevel();
                // Both levels must be known (non-zero) and the saved one lower; e.g. saved 4 and
                // room level 6 posts a message formatted with 6, while saved 6 and level 6, or
                // either at 0, posts nothing and stores nothing.
                if (savedLevel != 0 && level != 0 && savedLevel < level) {
                    LiveComment.Companion companion = LiveComment.Companion;
                    String string = context.getString(2131952702);
                    string.getClass();
                    LiveComment levelUpComment = companion.fromSystemMessage(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(level)}, 1)));
                    RoomEventListener listener2 = owner.listener;
                    if (listener2 != null) {
                        listener2.onReceiveComment(levelUpComment);
                    }
                    // Linear search for the first feature of kind 0 among those between the two
                    // levels; next ends as null when none match or the list is empty.
                    Iterator it = LimitedFeatureProvider.featuresBetween(savedLevel, level).iterator();
                    Object next;
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (((LimitedFeature) next).getKind() != 0);
                    LimitedFeature limitedFeature = (LimitedFeature) next;
                    if (limitedFeature != null) {
                        LiveComment.Companion companion2 = LiveComment.Companion;
                        String string2 = context.getString(2131952704);
                        string2.getClass();
                        // This second message takes two arguments, the new level and the feature's
                        // name.
                        LiveComment featureComment = companion2.fromSystemMessage(String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(level), limitedFeature.getName()}, 2)));
                        RoomEventListener listener3 = owner.listener;
                        if (listener3 != null) {
                            listener3.onReceiveComment(featureComment);
                        }
                    }
                    // Saves the room level as the user's level through the session manager, after
                    // both messages have been sent.
                    AuthTokenStore.sessionManager.updateLoginLevel(context, level);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onMessageSuperCommentQueueInfo(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onOpen() {
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            // onOpen and onReconnect both report onConnect, so the listener cannot tell a first
            // connection from a reconnection.
            listener.onConnect();
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onPrepareClosing() {
        LiveWebSocket.Callback.super.onPrepareClosing();
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onProxyBlock(JSONObject json) {
        json.getClass();
        // user_id is read with -1 as the default, and the value is forwarded without checking it.
        long listeners = JsonUtils.optLongs(json, -1L, "user_id");
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onRemoveCommentsByUser(listeners);
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onReconnect() {
        LiveWebSocket.Callback.super.onReconnect();
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onConnect();
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onRunEffect(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onSpecialGiftEnqueue(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onSpecialGiftView(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onStampEnqueue(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onStampView(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onSuperCommentEnqueue(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onSuperCommentView(JSONObject json) {
        json.getClass();
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final void onViewerList(LiveViewerInfo liveViewerInfo) {
        liveViewerInfo.getClass();
        RoomEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onUpdateViewerList(liveViewerInfo);
        }
    }

    @Override // tv.quasalia.util.LiveWebSocket.Callback
    public final Request.Builder setRequestHeader(Request.Builder requestHeaders) {
        requestHeaders.getClass();
        // Headers are added in place on the given builder, which is then returned.
        NetworkHeaders.INSTANCE.applyHeaders(this.context, requestHeaders);
        return requestHeaders;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
