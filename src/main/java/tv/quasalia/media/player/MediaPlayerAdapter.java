/*
 * Adapts android.media.MediaPlayer to the SeekablePlayer contract. Playback calls are delegated
 * directly, and times are converted between microseconds and the player's milliseconds. The
 * listener is bridged through the player's seek-complete and completion callbacks.
 */
package tv.quasalia.media.player;

import android.media.MediaPlayer;

public class MediaPlayerAdapter implements SeekablePlayer {
    private MediaPlayer mMediaPlayer;

    public MediaPlayerAdapter(MediaPlayer mediaPlayer) { mMediaPlayer = mediaPlayer; }

    @Override
    public void setListener(final Listener listener) {
        // Returns without touching the player, so callbacks installed by an earlier call stay
        // active.
        if (listener == null) {
            return;
        }

        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                // Forwards events only when they come from the wrapped player instance.
                if (mediaPlayer == mMediaPlayer) {
                    listener.onSeekComplete();
                }
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mMediaPlayer) {
                    listener.onPlayComplete();
                }
            }
        });
    }

    @Override
    public void play() { mMediaPlayer.start(); }

    @Override
    public void pause() { mMediaPlayer.pause(); }

    @Override
    public void seekToMicroseconds(long microseconds) {
        // Truncates to milliseconds, e.g. 2,000,750 µs becomes 2000 ms.
        mMediaPlayer.seekTo((int) (microseconds / 1000));
    }

    @Override
    public long getDurationInMicroseconds() { return mMediaPlayer.getDuration() * 1000L; }

    @Override
    public boolean isPlaying() { return mMediaPlayer.isPlaying(); }
}
