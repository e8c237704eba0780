package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface a video player draws on (VideoPlayerController.videoView). */
public class VideoSurfaceView extends SurfaceView {
    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
