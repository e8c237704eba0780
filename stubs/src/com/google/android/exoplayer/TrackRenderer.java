// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
// A renderer of one track of a SampleSource.
package com.google.android.exoplayer;

public abstract class TrackRenderer {
    protected final SampleSource source;

    protected TrackRenderer(SampleSource source) {
        this.source = source;
    }

    /** The track's duration in milliseconds, or ExoPlayer.UNKNOWN_TIME. */
    long getDurationMs() {
        return source == null ? ExoPlayer.UNKNOWN_TIME : source.getDurationMs();
    }

    void onPrepared() {
    }

    protected void handleMessage(int messageType, Object message) {
    }
}
