/*
 * Holds a ViewModelStore and an untyped object as public mutable fields.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHolder {
    public ViewModelStore mNewLifecycleRegistry;
    public Object mObserver2;
}
