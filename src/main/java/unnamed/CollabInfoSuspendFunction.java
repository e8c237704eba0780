/*
 * Implements a three-argument suspending function that takes a live room and a boolean flag, and
 * yields the room's collab live info, or null when the flag is true or the room has none. Each
 * invoke builds a fresh instance that carries the arguments, then runs its body at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo;
import kotlin.jvm.functions.Function3;

public final class CollabInfoSuspendFunction extends SuspendLambdaBase implements Function3<Object, Object, Object, Object> {
    public boolean tray;
    public LiveRoomInfo context;

    public CollabInfoSuspendFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj;
        boolean z = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each call's arguments apart from other calls.
        CollabInfoSuspendFunction function = new CollabInfoSuspendFunction(3, continuation);
        function.context = liveRoomInfo;
        function.tray = z;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LiveRoomInfo it = this.context;
        boolean z = this.tray;
        CoroutineUtils.throwIfFailure(obj);
        CollabLiveRemoteInfo collabLiveInfo = it.getCollabLiveInfo();
        // Example: a room with collab info and a false flag returns that info; the same room with
        // true returns null.
        if (collabLiveInfo == null || z) {
            return null;
        }
        return collabLiveInfo;
    }
}
