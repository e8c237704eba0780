/*
 * Callback pair for a live start: the success method receives the start data, and the error method
 * receives an ApiError.
 */
package unnamed;

import tv.quasalia.service.data.mirroringBroadcast.LiveStartData;

/**
 * ライブ開始コールバック。
 */
public interface LiveStartCallback2 {

        public void onSuccess(LiveStartData liveStartData);

        public void onError(ApiError apiError);
}
