/*
 * Callback that receives an Android Bundle through onBundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleConsumer {
    void onBundle(Bundle bundle);
}
