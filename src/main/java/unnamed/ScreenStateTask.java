/*
 * Runnable that applies one playback-state change to a VideoPlayerController's views, picked by
 * mode. It sets the video view's keep-screen-on flag and shows or hides the loading and thumbnail
 * views. Modes 2, 4, 5 and every unlisted mode also call onPlaybackStopped.
 */
package unnamed;

import android.widget.ImageView;

public final class ScreenStateTask implements Runnable {
    public final int mode;
    public final VideoPlayerController controller;

    public ScreenStateTask(VideoPlayerController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int m = mode;
        VideoPlayerController controller = this.controller;
        // Visibility values: 0 is View.VISIBLE and 8 is View.GONE.
        switch (m) {
        // Modes 0 and 3 keep the screen on and hide the loader; 3 also hides the thumbnail.
        case 0:
            ((VideoSurfaceView) controller.videoView).setKeepScreenOn(true);
            ((BitmapFrame) controller.loadingView).setVisibility(8);
            return;
        // Mode 1 only shows the loader and leaves keep-screen-on unchanged.
        case 1:
            ((BitmapFrame) controller.loadingView).setVisibility(0);
            return;
        case 2:
            ((VideoSurfaceView) controller.videoView).setKeepScreenOn(false);
            ((BitmapFrame) controller.loadingView).setVisibility(8);
            VideoPlayerController.onPlaybackStopped(controller);
            return;
        case 3:
            ((VideoSurfaceView) controller.videoView).setKeepScreenOn(true);
            ((BitmapFrame) controller.loadingView).setVisibility(8);
            ((ImageView) controller.thumbnailView).setVisibility(8);
            return;
        // Modes 4 and 5 let the screen sleep and report the stop, but leave the loader as it is.
        case 4:
            ((VideoSurfaceView) controller.videoView).setKeepScreenOn(false);
            VideoPlayerController.onPlaybackStopped(controller);
            return;
        case 5:
            ((VideoSurfaceView) controller.videoView).setKeepScreenOn(false);
            VideoPlayerController.onPlaybackStopped(controller);
            return;
        // Any other mode stops like mode 2, except that it shows the loader instead of hiding it.
        default:
            ((VideoSurfaceView) controller.videoView).setKeepScreenOn(false);
            VideoPlayerController.onPlaybackStopped(controller);
            ((BitmapFrame) controller.loadingView).setVisibility(0);
            return;
        }
    }
}
