/*
 * Acts as a view model that registers four item callbacks with ListenerViewModel and forwards
 * their events to one EventResultListener. The result and summary callbacks relay navigation
 * intents and errors, the user callback relays a chosen User, and the team callback relays a team
 * together with its event. Where present, track() sends a Puree log carrying the callback's
 * current event id. The listener is read at call time, so events that arrive while it is null are
 * dropped.
 */
package tv.quasalia.android

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cookpad.puree.Puree
import unnamed.Logger
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.log.EventResultTrack
import tv.quasalia.service.log.EventSummaryTrack
import tv.quasalia.service.log.EventUserTrack
import tv.quasalia.util.OneShotPropertyDelegate

class EventResultListenerManager : ListenerViewModel {

  var listener: EventResultListener? = null

  constructor() : super() {
    registerListeners(listOf(
        object : EventResultItem.LiveEventResultCallback {
          // Starts as a default LiveEvent, so track() logs that object's id unless the item
          // assigns its real event first.
          override var event by OneShotPropertyDelegate(LiveEvent())

          // The from and to arguments are ignored; only the intent reaches the listener.
          override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
            Logger.debug("tks, from event result")
            listener?.onResult(intent)
          }

          override fun onFailure(error: Exception?) {
            listener?.onError(error)
          }

          override fun track() {
            Puree.send(EventResultTrack(event.id))
          }
        },
        object : EventSummaryItem.LiveEventSuccessCallback {
          override var event by OneShotPropertyDelegate(LiveEvent())

          override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
            Logger.debug("tks, from event summary")
            listener?.onResult(intent)
          }

          override fun onFailure(error: Exception?) {
            listener?.onError(error)
          }

          override fun track() {
            Puree.send(EventSummaryTrack(event.id))
          }
        },
        object : EventUserItem.LiveEventUserCallback {
          // Defaults to -1 until the item assigns its position.
          override var row by OneShotPropertyDelegate(-1)

          override var event by OneShotPropertyDelegate(LiveEvent())

          override fun onUser(data: User) {
            listener?.onUser(data)
          }

          override fun track() {
            Puree.send(EventUserTrack(event.id))
          }
        },
        object : EventTeamItem.LiveEventTeamCallback {
          override var row by OneShotPropertyDelegate(-1)

          override var event by OneShotPropertyDelegate(LiveEvent())

          // Unlike the other callbacks, this one passes its event along with the team and
          // overrides no track().
          override fun onTeam(data: LiveTeam) {
            listener?.onEventTeam(event, data)
          }
        }
    ))
  }

  /**
   * Each method is fed by exactly one of the registered callbacks, so an implementer gets results,
   * errors, users and teams from every item type.
   */
  interface EventResultListener {
    fun onResult(data: Intent)
    fun onError(e: Exception?)
    fun onUser(user: User)
    fun onEventTeam(event: LiveEvent, team: LiveTeam)
  }
}
