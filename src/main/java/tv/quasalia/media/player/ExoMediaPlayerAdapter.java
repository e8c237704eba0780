/*
 * Adapts an ExoPlayer to the SeekablePlayer contract. play and pause only toggle the
 * play-when-ready flag, and seek and duration convert between this interface's microseconds and
 * the player's milliseconds. setListener keeps exactly one ExoPlayer listener registered. That
 * listener turns playback-state changes into onSeekComplete and onPlayComplete, using
 * mPreviousState to notice when the player enters a state rather than stays in it.
 */
package tv.quasalia.media.player;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

import unnamed.Logger;

public class ExoMediaPlayerAdapter implements SeekablePlayer {
    private ExoPlayer mMediaPlayer;

    /**
     * Last playback state reported to the listener; compared on states 4 and 5 so onSeekComplete
     * fires on a transition and not on repeated reports.
     */
    private int       mPreviousState;

    private ExoPlayer.Listener mExoListener;

    public ExoMediaPlayerAdapter(ExoPlayer mediaPlayer) { mMediaPlayer = mediaPlayer; }

    @Override
    public void setListener(final Listener listener) {
        // Unregisters the previous bridge before installing a new one, so a null listener simply
        // detaches and events stop.
        if (mExoListener != null) {
            mMediaPlayer.removeListener(mExoListener);
            mExoListener = null;
        }
        if (listener == null) {
            return;
        }

        // The assignment inside the call keeps a reference so the next setListener can remove this
        // listener.
        mMediaPlayer.addListener(mExoListener = new ExoPlayer.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case 1:
                        mPreviousState = 1;
                        break;
                    case 2:
                        mPreviousState = 2;
                        break;
                    case 3:
                        mPreviousState = 3;
                        break;
                    case 4:
                        // Fires on any entry into state 4 from another state, e.g. 3 then 4 fires
                        // once, and a later 4 then 4 does not.
                        if (mPreviousState != 4) {
                            listener.onSeekComplete();
                        }
                        mPreviousState = 4;
                        break;
                    case 5:
                        // Report a pending seek completion before the end of playback
                        if (mPreviousState != 4) {
                            listener.onSeekComplete();
                        }
                        Logger.debug("Video has ended.");
                        listener.onPlayComplete();
                        mPreviousState = 5;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlayWhenReadyCommitted() {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });
    }

    @Override
    public void play() { mMediaPlayer.setPlayWhenReady(true); }

    @Override
    public void pause() { mMediaPlayer.setPlayWhenReady(false); }

    @Override
    public void seekToMicroseconds(long microseconds) {
        // Truncates to milliseconds, e.g. 1,500,999 µs becomes 1500 ms.
        mMediaPlayer.seekTo((int) (microseconds / 1000));
    }

    @Override
    public long getDurationInMicroseconds() { return mMediaPlayer.getDuration() * 1000; }

    /**
     * Returns the requested flag set by play and pause, not whether frames are actually advancing.
     */
    @Override
    public boolean isPlaying() { return mMediaPlayer.getPlayWhenReady(); }
}
