// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
// Keeps the volume it is sent; no audio is decoded.
package com.google.android.exoplayer;

public class MediaCodecAudioTrackRenderer extends MediaCodecTrackRenderer {
    public static final int MSG_SET_VOLUME = 1;

    private float volume = 1f;

    public MediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector codecSelector) {
        super(source, codecSelector);
    }

    public float getVolume() {
        return volume;
    }

    @Override
    protected void handleMessage(int messageType, Object message) {
        if (messageType == MSG_SET_VOLUME && message instanceof Float) {
            volume = (Float) message;
        }
    }
}
