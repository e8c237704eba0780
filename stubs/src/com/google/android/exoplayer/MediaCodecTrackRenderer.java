// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer extends TrackRenderer {
    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message) {
            super(message);
        }
    }

    protected final MediaCodecSelector codecSelector;

    protected MediaCodecTrackRenderer(SampleSource source, MediaCodecSelector codecSelector) {
        super(source);
        this.codecSelector = codecSelector;
    }
}
