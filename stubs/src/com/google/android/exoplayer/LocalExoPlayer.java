// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
// The player behind ExoPlayer.Factory.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

final class LocalExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnded;
    private TrackRenderer[] renderers = new TrackRenderer[0];
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long basePositionMs;
    private long startedAtMs = -1;
    private boolean released;

    LocalExoPlayer(int rendererCount) {
    }

    @Override public void addListener(Listener listener) { listeners.add(listener); }

    @Override public void removeListener(Listener listener) { listeners.remove(listener); }

    @Override
    public void prepare(TrackRenderer... renderers) {
        this.renderers = renderers == null ? new TrackRenderer[0] : renderers;
        setState(STATE_PREPARING);
        handler.post(() -> {
            if (released) return;
            for (TrackRenderer r : this.renderers) {
                if (r != null) r.onPrepared();
            }
            setState(STATE_READY);
            restartClock();
        });
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        if (playWhenReady == value) return;
        basePositionMs = getCurrentPosition();
        playWhenReady = value;
        restartClock();
        for (Listener l : listeners) l.onPlayWhenReadyCommitted();
        for (Listener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }

    @Override public int getPlaybackState() { return state; }

    @Override
    public void seekTo(long positionMs) {
        long duration = getDuration();
        basePositionMs = Math.max(0, duration == UNKNOWN_TIME ? positionMs : Math.min(positionMs, duration));
        if (state == STATE_IDLE || state == STATE_PREPARING) return;
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (released) return;
            setState(STATE_READY);
            restartClock();
        });
    }

    @Override
    public long getDuration() {
        long longest = UNKNOWN_TIME;
        for (TrackRenderer r : renderers) {
            if (r != null) longest = Math.max(longest, r.getDurationMs());
        }
        return longest;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (startedAtMs >= 0) position += SystemClock.uptimeMillis() - startedAtMs;
        long duration = getDuration();
        return duration == UNKNOWN_TIME ? position : Math.min(position, duration);
    }

    @Override
    public void sendMessage(TrackRenderer target, int messageType, Object message) {
        if (target != null) target.handleMessage(messageType, message);
    }

    @Override
    public void blockingSendMessage(TrackRenderer target, int messageType, Object message) {
        sendMessage(target, messageType, message);
    }

    @Override
    public void release() {
        released = true;
        handler.removeCallbacks(endCheck);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void restartClock() {
        handler.removeCallbacks(endCheck);
        startedAtMs = playWhenReady && state == STATE_READY ? SystemClock.uptimeMillis() : -1;
        long duration = getDuration();
        if (startedAtMs >= 0 && duration != UNKNOWN_TIME) {
            handler.postDelayed(endCheck, Math.max(0, duration - basePositionMs));
        }
    }

    private void checkEnded() {
        if (released || state != STATE_READY) return;
        basePositionMs = getCurrentPosition();
        startedAtMs = -1;
        setState(STATE_ENDED);
    }

    private void setState(int newState) {
        state = newState;
        for (Listener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
    }
}
