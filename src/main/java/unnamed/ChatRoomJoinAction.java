/*
 * A callback that, once a result arrives, replays a join on a chat room using the arguments
 * captured at construction. The incoming payload is ignored, and whether anything happens depends
 * only on the room's connection.
 */
package unnamed;

import java.util.HashSet;

public final class ChatRoomJoinAction implements ResultCallback11 {
    public final ChatRoom chatRoom;
    public final String roomId, secondaryId;
    public final RequestOptions request;
    public final ResultListener callback;
    public final ResultListener errorCallback;

    public ChatRoomJoinAction(ChatRoom chatRoom, String roomId, String secondaryId, RequestOptions request, ResultListener callback, ResultListener errorCallback) {
        this.chatRoom = chatRoom;
        this.roomId = roomId;
        this.secondaryId = secondaryId;
        this.request = request;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onResult(ResultPayload channel) {
        ChatRoom chatRoom = this.chatRoom;
        // Without a connection nothing happens: no pending work is cancelled and no join task is
        // queued.
        if (chatRoom.getConnection() != null) {
            // Pending work is cancelled before the new join task is submitted and before listeners
            // are notified, in that order.
            chatRoom.cancelPending();
            chatRoom.submit(chatRoom.createJoinTask(
                this.roomId, this.secondaryId, this.request, this.callback, this.errorCallback
            ));
            chatRoom.notifyChanged();

            InterceptorRegistry manager = chatRoom.interceptorRegistry;
            // The interceptor walk below must run on the main thread, and this asserts it.
            UiThreadUtils.assertMainThread();

            // Each registered interceptor is applied again after the join is queued.
            for (RoomInterceptor interceptor : (HashSet<RoomInterceptor>) manager.interceptors) {
                manager.apply(interceptor);
            }
        }
    }
}
