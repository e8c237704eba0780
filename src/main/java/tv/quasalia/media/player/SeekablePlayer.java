/*
 * A common playback contract with times in microseconds; the listener reports seek completion and
 * the end of playback.
 */
package tv.quasalia.media.player;

public interface SeekablePlayer {
    void setListener(Listener listener);
    void play();
    void pause();
    void seekToMicroseconds(long microseconds);
    long getDurationInMicroseconds();
    boolean isPlaying();

    interface Listener {
        void onSeekComplete();
        void onPlayComplete();
    }
}
