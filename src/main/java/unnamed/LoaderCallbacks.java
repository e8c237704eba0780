/*
 * Loader lifecycle: create for an id and bundle, deliver data, reset.
 */
package unnamed;

import android.os.Bundle;

public interface LoaderCallbacks {
    xm7 onCreateLoader(int What, Bundle info);

    void onLoadFinished(xm7 loader, Object data);

    void onLoaderReset(xm7 loader);
}
