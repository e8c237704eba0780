package unnamed

import tv.quasalia.service.data.LiveEvent

/**
 * EventUserListView's listener: a tap on an event ranking row hands the row's event on. The my
 * page's participated events (EventListener) open the event's details.
 */
interface EventUserListListener {
    fun onEventClick(event: LiveEvent)
}
