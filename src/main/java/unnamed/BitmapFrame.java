package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image a video player shows while it loads (VideoPlayerController.loadingView). */
public class BitmapFrame extends ImageView {
    public BitmapFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
