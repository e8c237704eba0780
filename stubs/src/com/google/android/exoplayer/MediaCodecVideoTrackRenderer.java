// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
// Keeps the surface it is sent and, once prepared with a surface, reports the source's video size
// to its listener on the given handler; no frames are decoded.
package com.google.android.exoplayer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.Surface;

public class MediaCodecVideoTrackRenderer extends MediaCodecTrackRenderer {
    public static final int MSG_SET_SURFACE = 1;

    public interface EventListener {
        void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);

        void onDroppedFrames(int count, long elapsed);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onDrawnToSurface(Surface surface);
    }

    private final Handler eventHandler;
    private final EventListener eventListener;
    private Surface surface;
    private boolean prepared;
    private boolean sizeReported;

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, MediaCodecSelector codecSelector,
            int videoScalingMode, long allowedJoiningTimeMs, Handler eventHandler, EventListener eventListener,
            int maxDroppedFrameCountToNotify) {
        super(source, codecSelector);
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    public Surface getSurface() {
        return surface;
    }

    @Override
    void onPrepared() {
        prepared = true;
        reportSize();
    }

    @Override
    protected void handleMessage(int messageType, Object message) {
        if (messageType == MSG_SET_SURFACE) {
            surface = (Surface) message;
            reportSize();
        }
    }

    private void reportSize() {
        if (!prepared || surface == null || sizeReported || eventListener == null || eventHandler == null) return;
        int[] size = source == null ? null : source.getVideoSize();
        if (size == null) return;
        sizeReported = true;
        Surface target = surface;
        eventHandler.post(() -> {
            eventListener.onVideoSizeChanged(size[0], size[1], size[2], 1f);
            eventListener.onDrawnToSurface(target);
        });
    }
}
