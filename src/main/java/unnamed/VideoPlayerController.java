package unnamed;

/**
 * A video player's views (ScreenStateTask shows its states on them): the video surface (a
 * VideoSurfaceView), the loading view (a BitmapFrame) and the thumbnail (an ImageView).
 * onPlaybackStopped tells the player's owner that playback stopped; no file of the tree shows one.
 */
public abstract class VideoPlayerController {
    public Object videoView;
    public Object loadingView;
    public Object thumbnailView;

    protected abstract void playbackStopped();

    public static void onPlaybackStopped(VideoPlayerController controller) {
        controller.playbackStopped();
    }
}
