// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
package com.google.android.exoplayer;

public interface SampleSource {
    /** The media's duration in milliseconds, or ExoPlayer.UNKNOWN_TIME. */
    long getDurationMs();

    /** The video's width and height, or null when unknown. */
    int[] getVideoSize();
}
