package tv.quasalia.service.listener

import androidx.lifecycle.ViewModel

abstract class ListenerViewModel : ViewModel() {
    /**
     * Subclasses must assign this in init. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entries: List<Any>
}
