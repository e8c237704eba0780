// Stand-in for Twitter Kit's StatusesService (not served). No server: a status is kept in this
// process's timeline for the session, and a status over 280 characters is refused.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterCall;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

public class StatusesService {
    private static final List<Tweet> timeline = new ArrayList<>();

    private final TwitterSession session;

    public StatusesService(TwitterSession session) {
        this.session = session;
    }

    public TwitterCall<Tweet> update(String status, Long inReplyToStatusId, Boolean possiblySensitive,
            Double latitude, Double longitude, String placeId, Boolean displayCoordinates,
            Boolean trimUser, String mediaIds) {
        if (status == null || status.codePointCount(0, status.length()) > 280) {
            return TwitterCall.failure(new TwitterException("status is missing or too long"));
        }
        synchronized (timeline) {
            Tweet tweet = new Tweet(timeline.size() + 1, status, mediaIds);
            timeline.add(tweet);
            return TwitterCall.success(tweet);
        }
    }

    public static List<Tweet> getTimeline() {
        synchronized (timeline) {
            return new ArrayList<>(timeline);
        }
    }
}
