package unnamed;

import android.content.Context;

import tv.quasalia.util.LiveWebSocket;

public final class LiveEndNotifier {
    public LiveRoomListener listener;
    public final LazyValue liveWebSocket;
    public final RoomSocketListener networkCallbacks;

    public LiveEndNotifier(Context context) {
        context.getClass();
        this.liveWebSocket = new LazyValue(this::createSocket); // TaggedInvoker kind 21's body
        this.networkCallbacks = new RoomSocketListener(this, context);
    }

    public final void endLive() {
        // A dead socket is reported and skipped, so the listener still hears that the live ended.
        try {
            ((LiveWebSocket) this.liveWebSocket.getValue()).sendLiveEndSignal();
        } catch (LiveWebSocket.WebSocketNotAliveException e) {
            rec.d(e, null);
        }
        // With no listener set, only the end signal is attempted.
        LiveRoomListener liveRoomListener = this.listener;
        if (liveRoomListener != null) {
            liveRoomListener.onFinish();
        }
    }

    /** A new socket wired to this notifier's callbacks (TaggedInvoker kind 21: nothing is cached but by the lazy value). */
    private LiveWebSocket createSocket() {
        LiveWebSocket socket = new LiveWebSocket();
        socket.setCallback(this.networkCallbacks);
        return socket;
    }
}
