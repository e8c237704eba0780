// Stand-in for Twitter Kit's TwitterApiClient (not served). There is no Twitter server here:
// the services answer locally for the signed-in session (see MediaService, StatusesService).
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.MediaService;
import com.twitter.sdk.android.core.services.StatusesService;

public class TwitterApiClient {
    private final TwitterSession session;
    private final MediaService mediaService;
    private final StatusesService statusesService;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
        this.mediaService = new MediaService(session);
        this.statusesService = new StatusesService(session);
    }

    public MediaService getMediaService() {
        return mediaService;
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }
}
