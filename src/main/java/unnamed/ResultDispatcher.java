/*
 * Result callback that keeps a room request's context and hands each result to the host's callback
 * handler instead of handling it on the calling thread.
 */
package unnamed;

import android.os.Handler;

public final class ResultDispatcher implements ResultCallback {
   public final DispatcherHost host;
   public final RoomTypeInfo roomType;
   public final ErrorHandler errorHandler;
   public final RoomRequest request;
   public final BaseRoomCallback callback;
   public final int requestId;

   public ResultDispatcher(DispatcherHost host, RoomRequest request, RoomTypeInfo roomType, int requestId, BaseRoomCallback callback, ErrorHandler errorHandler) {
      this.host = host;
      this.request = request;
      this.roomType = roomType;
      this.requestId = requestId;
      this.callback = callback;
      this.errorHandler = errorHandler;
   }

   @Override
   public final void onResult(RoomSession roomSession) {
      // featureTag is read from roomType at result time. The result is then posted with the
      // request, id, error handler, tag and callback, so delivery runs later on the thread of
      // host.callbackHandler.
      String featureTag = this.roomType.featureTag;
      DispatcherHost host = this.host;
      ((Handler)host.callbackHandler).post(new DeliverResultTask(host, this.request, roomSession, this.requestId, this.errorHandler, featureTag, this.callback));
   }
}
