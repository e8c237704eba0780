/*
 * Plays a video stream and, when given one, its audio on this SurfaceView, and hands the audio
 * player to the video player so the two can run together. The video player is created once at
 * construction and receives the surface when it appears. setMovieOutput or setVideoOutput must be
 * called first, because play, drawFrame and the seek methods return early while no iterator is
 * set. Each player reports its own end, and two flags let the completion listener fire only once
 * both streams have finished. Seeking pauses both players, moves the shared iterator and resets
 * the flags.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawMovieIterator;
import tv.quasalia.media.player.RawAudioPlayer;
import tv.quasalia.media.player.RawVideoPlayer;
import tv.quasalia.media.player.SeekablePlayer;

/**
 * RawMovieView は、音声、映像を時刻に従って同期再生を行う。
 */

public class RawMovieView extends SurfaceView {
    /**
     * Obtained in initialize; its callback hands the surface to the video player.
     */
    private SurfaceHolder holder = null;
    private RawVideoPlayer videoPlayer;
    private RawAudioPlayer audioPlayer;
    private RawMovieIterator movieIterator;
    private CompletionListener completionListener;

    /**
     * Per-stream end flags, reset by new output or a seek; the listener fires only when both are
     * true.
     */
    private boolean audioDone = false;
    private boolean videoDone = false;

    public RawMovieView(Context context) {
        super(context);
        initialize();
    }

    public RawMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RawMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public RawMovieView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initialize();
    }

    public void setOnCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * The video player is created before the callback is registered, because surfaceCreated
     * dereferences videoPlayer.
     */
    private void initialize() {
        initVideoPlayer();

        holder = getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Rendering needs the surface, so it is passed on as soon as it exists;
                // surfaceChanged and surfaceDestroyed leave the player as it is.
                videoPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    /**
     * Synchronized with onVideoComplete so the two flags are read and written together. The early
     * return keeps a repeated audio end from firing the listener twice. Example: video ends first
     * and sets videoDone without a call; audio ends next, and the listener fires once.
     */
    private synchronized void onAudioComplete() {
        if (audioDone) return;

        this.audioDone = true;
        if (videoDone && completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * Mirror of onAudioComplete; whichever stream finishes second triggers the listener.
     */
    private synchronized void onVideoComplete() {
        if (videoDone) return;

        this.videoDone = true;
        if (audioDone && completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * Destroys any earlier player before replacing it, and routes the new player's completion into
     * onVideoComplete.
     */
    private void initVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.destroy();
        }
        videoPlayer = new RawVideoPlayer();
        videoPlayer.setCallback(new RawVideoPlayer.Callback() {
            @Override
            public void onCompletion() {
                onVideoComplete();
            }
        });
    }

    /**
     * Creates the audio player on first use and reuses it later, swapping only its iterator; the
     * movie iterator serves as both video and audio source.
     */
    private void setAudioIterator(RawAudioIterator iterator) {
        if (audioPlayer == null) {
            audioPlayer = new RawAudioPlayer();
            audioPlayer.setListener(new SeekablePlayer.Listener() {
                @Override
                public void onPlayComplete() {
                    onAudioComplete();
                }

                @Override
                public void onSeekComplete() {
                }
            });
        }
        // Re-linking on every call restores the pairing that setVideoOutput removes.
        audioPlayer.setAudioIterator(iterator);
        if (videoPlayer != null) {
            videoPlayer.setAudioPlayer(audioPlayer);
        }
    }

    public void setMovieOutput(RawMovieIterator iterator) {
        this.movieIterator = iterator;
        // Both flags are cleared so the new movie can complete again.
        videoDone = false;
        audioDone = false;
        videoPlayer.setVideoIterator(movieIterator);
        setAudioIterator(iterator);
    }

    public void setVideoOutput(RawMovieIterator iterator) {
        this.movieIterator = iterator;
        // Unlinks the audio player from the video player before destroying it, so the video player
        // no longer refers to it.
        if (audioPlayer != null) {
            videoPlayer.setAudioPlayer(null);
            audioPlayer.destroy();
            audioPlayer = null;
        }
        videoDone = false;
        videoPlayer.setVideoIterator(movieIterator);
        // Marking audio as finished up front lets onVideoComplete alone fire the listener.
        audioDone = true;  // 音声はなし
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square: the smaller offered size becomes the AT_MOST bound for both sides and
        // is also written into the layout params. Example: 1080 by 1920 offered gives 1080 for
        // each side.
        int width, height;
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);

        int size = Math.min(width, height);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        getLayoutParams().height = size;
        getLayoutParams().width = size;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Renders a single frame, and only while neither player is playing.
     */
    public synchronized void drawFrame() {
        if (movieIterator == null) return;

        if (!isPlaying()) {
            videoPlayer.draw();
        }
    }

    /**
     * Starts video first, then audio if present; does nothing while either player is already
     * playing.
     */
    public synchronized void play() {
        if (movieIterator == null) return;

        if (!isPlaying()) {
            videoPlayer.play();
            if (audioPlayer != null) {
                audioPlayer.play();
            }
        }
    }

    /**
     * Acts only while something is playing, and then pauses both players.
     */
    public synchronized void togglePause() {
        if (isPlaying()) {
            pausePlayers();
        }
    }

    /**
     * Audio is paused before video; the callers shown here are the synchronized togglePause and
     * seek methods.
     */
    protected void pausePlayers() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        videoPlayer.pause();
    }

    /**
     * Both players are paused before the shared iterator moves; then the end flags are reset and
     * each player is given the new position in milliseconds. In video-only mode audioDone stays
     * true.
     */
    public synchronized void seekTo(long ms) {
        if (movieIterator == null) return;

        pausePlayers();
        movieIterator.seekTo(ms);
        videoDone = false;
        if (audioPlayer != null) {
            audioDone = false;
            audioPlayer.adjustPosition(ms);
        }
        videoPlayer.adjustPosition(ms);
    }

    /**
     * Follows the same steps as seekTo but is declared to throw InterruptedException.
     */
    public synchronized void seekInterruptible(long ms) throws InterruptedException {
        if (movieIterator == null) return;

        pausePlayers();
        movieIterator.seekTo(ms);
        videoDone = false;
        if (audioPlayer != null) {
            audioDone = false;
            audioPlayer.adjustPosition(ms);
        }
        videoPlayer.adjustPosition(ms);
    }

    public int getCurrentPosition() {
        return videoPlayer.getCurrentPosition();
    }

    public long getCurrentPositionInMicroseconds() {
        return videoPlayer.getCurrentPositionInMicroseconds();
    }

    /**
     * True while either player plays; audio is checked only when it exists.
     */
    public boolean isPlaying() {
        return videoPlayer.isPlaying() || (audioPlayer != null && audioPlayer.isPlaying());
    }

    /**
     * Destroys the audio player, if there is one, then the video player.
     */
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.destroy();
        }
        videoPlayer.destroy();
    }

    /**
     * Called when the last active stream finishes; it can fire again after a seek or new output
     * resets the flags.
     */
    public interface CompletionListener {
        void onComplete();
    }
}
