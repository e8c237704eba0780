package tv.quasalia.service.listener

import androidx.lifecycle.ViewModel

abstract class ListenerViewModel : ViewModel() {
    /**
     * Subclasses must assign this in init. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entries: List<Any>

    /** `entries = list` in the call form of the managers that set their entries by a call. */
    @JvmName("assignEntries")
    fun setEntries(list: List<Any>) {
        entries = list
    }

    /** `entries = list` under the name FavMoviesListenerManager and its kind call. */
    fun registerListeners(list: List<Any>) {
        entries = list
    }
}
