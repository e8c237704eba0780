/*
 * Declares SeekablePlayer's controls and callbacks, with times in microseconds, plus
 * requestPlayAfterSeek.
 */
package tv.quasalia.media.player;

public interface MovieAudioPlayer {
    void setListener(Listener listener);
    void play();
    void pause();
    void seekToMicroseconds(long microseconds);
    long getDurationInMicroseconds();
    boolean isPlaying();
    void requestPlayAfterSeek();

    interface Listener {
        void onSeekComplete();
        void onPlayComplete();
    }
}
