package unnamed;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.service.data.LiveRoomInfo;

/** Loads the session of the room the socket answered with (TaskRunnable2 kind 15's body). */
public final class SessionLoadTask implements Runnable {
    public final LiveActivitySub activity;
    public final LiveRoomInfo roomInfo;

    public SessionLoadTask(LiveActivitySub activity, LiveRoomInfo roomInfo) {
        this.activity = activity;
        this.roomInfo = roomInfo;
    }

    @Override
    public final void run() {
        LiveSocketHandlerNamesKt.loadSession(activity, roomInfo.getSessionId());
    }
}
