package tv.quasalia.service.tracking

import io.repro.android.Repro

/**
 * Written from its callers (in no file of the tree): the movie maker's event tracking (the music
 * menu's source picks, the editor's steps), sent as a Repro event named by the category with the action.
 * The editor keeps its current step with `update` and sends a step with `send` (MovieEditor2Activity).
 */
object Analytics {
    @JvmStatic
    val tracker = Tracker()

    class Tracker {
        fun trackEvent(category: EventCategory, action: EventAction) {
            Repro.track(category.name, mapOf("action" to action.name))
        }
    }

    @JvmStatic
    var current: Pair<EventCategory, EventAction> = EventCategory.Null to EventAction.Null
        private set

    @JvmStatic
    fun update(category: EventCategory, action: EventAction) {
        current = category to action
    }

    @JvmStatic
    fun send(category: EventCategory, action: EventAction) {
        update(category, action)
        tracker.trackEvent(category, action)
    }

    enum class EventCategory { BGM, Null, Record, AfterRecord, Music, Recovery, Import }

    enum class EventAction { Music, CameraRoll, Like, Null, Movie, Picture }
}
