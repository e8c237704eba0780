package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

/**
 * Tints a spinner's indeterminate drawable with a colour resource once the spinner is in the view's
 * queue (DeferredTask2 kinds 27 and 28, the karaoke loading frame's and song list header's spinners;
 * DeferredTask2 stays out). SRC_IN tints the spinner's shape with the colour.
 */
public final class SpinnerTintTask implements Runnable {
    public final ProgressBar progressBar;
    public final int colorRes;

    public SpinnerTintTask(ProgressBar progressBar, int colorRes) {
        this.progressBar = progressBar;
        this.colorRes = colorRes;
    }

    @Override
    public void run() {
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(progressBar.getResources().getColor(colorRes, null), PorterDuff.Mode.SRC_IN);
    }
}
