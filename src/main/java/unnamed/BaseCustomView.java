/*
 * Abstract base for custom Android views that also implement CustomViewContract; its static setup
 * fixes NO_FLAGS at zero and builds a ViewDefaults.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCustomView extends View implements CustomViewContract {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        new ViewDefaults(4);
    }

    protected BaseCustomView(Context context) {
        super(context);
    }

}
