/*
 * Passes a Fragment and string id straight to the vqa constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStringHolder extends vqa {
    public FragmentStringHolder(Fragment fragment, String id) {
        super(fragment, id);
    }
}
