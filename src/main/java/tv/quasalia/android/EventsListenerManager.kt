/*
 * Registers two row callbacks with ListenerViewModel and relays a selected LiveEvent to an
 * optional EventsListener. Before relaying, each callback records a tracking code and its row:
 * action items go through EventTracker, plain event items through ViewTracker.
 */
package tv.quasalia.android

import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.log.EventTracker
import tv.quasalia.service.log.TrackingCodes
import tv.quasalia.service.log.ViewTracker
import tv.quasalia.util.OneShotPropertyDelegate

class EventsListenerManager : ListenerViewModel {

  var listener: EventsListener? = null

  constructor() : super() {
    registerListeners(listOf(
        object : EventActionItem.EventActionItemCallback {
          override var row by OneShotPropertyDelegate(-1)

          override fun onItem(data: LiveEvent) {
            // Recording runs before the listener call and even when no listener is set; row is
            // still -1 if the item never assigned its position.
            EventTracker.run {
              record(TrackingCodes.eventCode())
              record(row)
            }
            listener?.onEventAction(data)
          }

          override fun onRelease() {
          }
        },
        object : EventItem.EventItemCallback {
          override var row by OneShotPropertyDelegate(-1)

          override fun onItem(data: LiveEvent) {
            ViewTracker.run {
              record(TrackingCodes.eventActionCode())
              record(row)
            }
            listener?.onEvent(data)
          }

          override fun onRelease() {
          }
        }
    ))
  }

  interface EventsListener {
    fun onEvent(data: LiveEvent)
    fun onEventAction(data: LiveEvent)
  }
}
