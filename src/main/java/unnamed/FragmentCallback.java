/*
 * Callback told about a Fragment through onFragmentAttached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentAttached(Fragment fragment);
}
