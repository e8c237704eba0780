package tv.quasalia.service

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * Written from its callers (in no file of the tree): the app's Otto bus, which the movie screen
 * (MovieActivity) registers with for its @Subscribe handlers while it is open.
 */
object BusProvider {
    private val bus = Bus(ThreadEnforcer.ANY)

    @JvmStatic
    fun register(subscriber: Any) = bus.register(subscriber)

    /** Hands the event to the registered screens' @Subscribe handlers (MoviePublishActivity's MovieUpdatedEvent). */
    @JvmStatic
    fun post(event: Any) = bus.post(event)

    /** The movie screen unregisters in onDestroy also when it finished before registering: Otto refuses that, so it is let pass. */
    @JvmStatic
    fun unregister(subscriber: Any) {
        try {
            bus.unregister(subscriber)
        } catch (notRegistered: IllegalArgumentException) {
        }
    }
}
