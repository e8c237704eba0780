/*
 * Returns the wrapped activity's ViewModelStore each time it is invoked, so the store is looked up
 * lazily.
 */
package tv.quasalia.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
