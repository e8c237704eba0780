// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
package com.google.android.exoplayer;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
