// Stand-in for Twitter Kit's Tweet model (not served): a posted status.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final long id;
    public final String text;
    public final String mediaIds;

    public Tweet(long id, String text, String mediaIds) {
        this.id = id;
        this.text = text;
        this.mediaIds = mediaIds;
    }
}
