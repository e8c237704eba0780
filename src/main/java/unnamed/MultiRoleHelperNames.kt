package unnamed

/*
 * The one listener of MultiRoleHelper whose library no file of the tree shows: a listener with a single
 * event, which MultiRoleHelper ignores (its onEvent does nothing).
 */

/** A listener of one event. */
interface FlagSource {
    fun onEvent(mediaEvent: MediaEvent)
}

/** That listener's event. */
interface MediaEvent
