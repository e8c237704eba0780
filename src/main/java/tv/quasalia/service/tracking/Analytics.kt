package tv.quasalia.service.tracking

import io.repro.android.Repro

/**
 * Written from its callers (in no file of the tree): the movie maker's event tracking (the music
 * menu's source picks), sent as a Repro event named by the category with the action.
 */
object Analytics {
    @JvmStatic
    val tracker = Tracker()

    class Tracker {
        fun trackEvent(category: EventCategory, action: EventAction) {
            Repro.track(category.name, mapOf("action" to action.name))
        }
    }

    enum class EventCategory { BGM }

    enum class EventAction { Music, CameraRoll, Like }
}
