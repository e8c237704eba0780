/*
 * Handles the result of a user fetch for a live broadcast screen. On success it parses the user,
 * stores it in the view model, writes its id into room and gift state and restores the screen. On
 * error it pauses and asks the host to retry with one fewer attempt.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import org.json.JSONObject;

import tv.quasalia.service.data.User;

public final class UserFetchCallback implements ResultCallback6 {
    public final LiveBroadcastActivity2 host;
    public final Runnable onDone;
    public final int retriesLeft;

    public UserFetchCallback(LiveBroadcastActivity2 host, Runnable onDone, int retriesLeft) {
        this.host = host;
        this.onDone = onDone;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError(ApiError it) {
        try {
            // The 500 ms pause blocks whichever thread delivers the error; retryStart then gets
            // the decremented count and the same completion callback.
            Thread.sleep(500);
            host.retryStart(retriesLeft - 1, onDone);
        } catch (InterruptedException e) {
            // If interrupted during the pause, the error is reported and no retry happens.
            ErrorReporter.report(e, e.getMessage());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject jo = (JSONObject) result;
        LiveBroadcastActivity2 host = this.host;
        LiveBroadcastViewModel lvm = host.getBroadcastViewModel();
        User user = new User(jo);
        lvm.pendingFlag.setValue(user.name);
        MutableStateFlow state = lvm.roomState;
        Object value;
        // Retry until the user id update is applied atomically
        while (!state.compareAndSet(value = state.getValue(), LiveRoomState.copy((LiveRoomState) value, null, 0L, user.id, 3))) {}
        // The gift state gets the same id that was just written into roomState, so the two agree.
        lvm.specialGiftState.setUserId(user.id);
        lvm.user = user;
        // The live state is restored only after the view model holds the user; then loading is
        // dismissed and the optional callback runs last.
        host.restoreLiveState();
        host.dismissLoading();
        Runnable r = onDone;
        if (r != null) {
            r.run();
        }
    }
}
