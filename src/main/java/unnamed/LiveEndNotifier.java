/*
 * endLive sends an end signal over the LiveWebSocket obtained from a LazyValue, then calls
 * onFinish on the listener if one is set. A WebSocketNotAliveException is passed to rec.d and goes
 * no further, so the listener is notified whether or not the signal was sent.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.util.LiveWebSocket;

public final class LiveEndNotifier {
    public LiveRoomListener listener;
    public final LazyValue liveWebSocket;
    public final RoomSocketListener networkCallbacks;

    public LiveEndNotifier(Context context) {
        // A null context throws NullPointerException here, before any field is set.
        context.getClass();
        this.liveWebSocket = new LazyValue(new TaggedInvoker(this, 21));
        this.networkCallbacks = new RoomSocketListener(this, context);
    }

    public final void endLive() {
        try {
            ((LiveWebSocket) this.liveWebSocket.getValue()).sendLiveEndSignal();
        } catch (LiveWebSocket.WebSocketNotAliveException e) {
            rec.d(e, null);
        }
        LiveRoomListener liveRoomListener = this.listener;
        if (liveRoomListener != null) {
            liveRoomListener.onFinish();
        }
    }
}
