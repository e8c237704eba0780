/*
 * Lets the window lay out into the display cutout along the short edges.
 */
package unnamed;

import android.view.Window;

public class CutoutWindowHelper extends WindowHelper {

    @Override
    public void configure(Window window) {
        // 1 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
