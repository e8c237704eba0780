// Stand-in for Twitter Kit's MediaService (not served). No server: an upload of a readable body
// is given the next local media id.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterCall;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Media;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.RequestBody;

public class MediaService {
    private static final AtomicLong nextId = new AtomicLong(1);

    private final TwitterSession session;

    public MediaService(TwitterSession session) {
        this.session = session;
    }

    public TwitterCall<Media> upload(RequestBody media, RequestBody mediaData, RequestBody additionalOwners) {
        RequestBody body = media != null ? media : mediaData;
        if (body == null) {
            return TwitterCall.failure(new TwitterException("no media"));
        }
        try {
            return TwitterCall.success(new Media(nextId.getAndIncrement(), body.contentLength()));
        } catch (IOException e) {
            return TwitterCall.failure(new TwitterException("media unreadable", e));
        }
    }
}
