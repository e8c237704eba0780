/*
 * Returns an activity's window bounds as a Rect, with PlatformProvider.instance as the default.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {

    PlatformProvider DEFAULT_PROVIDER = PlatformProvider.instance;

    Rect getWindowBounds(Activity activity);

}
