/*
 * Request binder whose constructor passes the lifecycle owner and the value 10 to ViewModelBinder
 * and stores only the result callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.util.ImageUtils;

public final class SnsShareRequest extends ViewModelBinder {
    public final ResultCallback6 callback;

    public SnsShareRequest(LifecycleOwner owner, String text, ImageUtils.BitmapInfo bitmapInfo, String title, String url, SnsInfo snsInfo, ResultCallback6 callback) {
        super(owner, 10);
        this.callback = callback;
    }
}
