/*
 * Play-state property plus three hooks that do nothing by default.
 */
package unnamed;

public interface PlaybackListener2 {
    boolean isPlaying();
    void setPlaying(boolean shouldPlay);

    default void onPlaybackStarted(FocusSearchLambda player) {}
    default void onPlaybackStopped(FocusSearchLambda player) {}
    default void onMetadata(Config2 index) {}
}
