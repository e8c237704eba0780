package tv.quasalia.service.listener

/**
 * Listener manager without any entries.
 */
class EmptyListenerManager: ListenerViewModel() {
    init {
        // Assigning the lateinit entries here keeps reads from throwing; an empty list means no
        // receivers.
        entries = emptyList()
    }
}
