/*
 * Pairs a LifecycleOwner with its ViewModelStore; the owner must also implement
 * ViewModelStoreOwner, or the cast throws.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelStoreUtil {
    public static LifecycleViewModelStore create(LifecycleOwner owner) {
        return new LifecycleViewModelStore(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
