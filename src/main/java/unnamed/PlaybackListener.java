/*
 * Callbacks that report playback: play, start, completion, and errors with their cause.
 */
package unnamed;

/**
 * 再生状況を通知する為のリスナー
 */
public interface PlaybackListener {
    void onPlay();

    void onError(final Throwable e);

    void onStart();

    void onComplete();
}
