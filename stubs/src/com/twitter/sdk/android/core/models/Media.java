// Stand-in for Twitter Kit's Media model (not served): an uploaded media file.
package com.twitter.sdk.android.core.models;

public class Media {
    public final long mediaId;
    public final String mediaIdString;
    public final long size;

    public Media(long mediaId, long size) {
        this.mediaId = mediaId;
        this.mediaIdString = Long.toString(mediaId);
        this.size = size;
    }
}
