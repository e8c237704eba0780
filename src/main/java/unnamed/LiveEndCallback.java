/*
 * Receives either a LiveEndResponse on success or an ApiError on failure.
 */
package unnamed;

import tv.quasalia.service.data.LiveEndResponse;

public interface LiveEndCallback {
    void onSuccess(LiveEndResponse liveEndResponse);

    void onError(ApiError apiError);
}
