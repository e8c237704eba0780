/*
 * Builds four callbacks for a live event details screen (live entries, users, teams and
 * navigation) and stores them in entries. Each callback's trackClick sends its own Puree log keyed
 * by its current event id. Selections, ready intents and errors go to the optional listener. The
 * navigation callback adds a user-open log when the target is UserActivity, then hands over the
 * intent.
 */
package tv.quasalia.android

import android.content.Intent
import androidx.fragment.app.FragmentActivity as i
import com.cookpad.puree.Puree
import liveevent.LiveEventCallback
import liveeventnavigation.LiveEventSuccessCallback
import liveeventteam.LiveEventTeamCallback
import liveeventuser.LiveEventUserCallback
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.log.LiveEventLog
import tv.quasalia.service.log.LiveEventNavigationLog
import tv.quasalia.service.log.LiveEventTeamLog
import tv.quasalia.service.log.LiveEventUserClickLog
import tv.quasalia.service.log.LiveEventUserLog
import tv.quasalia.service.log.LiveEventUserOpenLog
import tv.quasalia.service.log.LogScreen
import tv.quasalia.service.log.RowClickLog
import tv.quasalia.util.OneShotPropertyDelegate

class EventDetailsListenerManager : ListenerViewModel() {

    /**
     * Set by the host. While it is null, selections, intents and errors are dropped, but every
     * Puree log is still sent.
     */
    var listener: EventDetailsListener? = null

    init {
        entries = listOf(
            object : LiveEventCallback {
                override var row: Int by OneShotPropertyDelegate(-1)
                override var event: LiveEvent by OneShotPropertyDelegate(LiveEvent())

                override fun onBind() {
                    super.onBind()
                }

                override fun onLiveClicked(data: Live) {
                    // The row click is logged before forwarding, so it is recorded even when no
                    // listener is set. row stays -1 until assigned.
                    RowClickLog.send(LogScreen.eventDetails(), row)
                    listener?.onLiveSelected(data)
                }

                override fun trackClick() {
                    Puree.send(LiveEventLog(event.id))
                }
            },
            object : LiveEventUserCallback {
                override var event: LiveEvent by OneShotPropertyDelegate(LiveEvent())
                override var row: Int by OneShotPropertyDelegate(-1)

                override fun onBind() {
                    super.onBind()
                }

                override fun onUserClicked(data: User) {
                    // Records the event, the clicked user's id and the row before the listener is
                    // told.
                    Puree.send(LiveEventUserClickLog(event.id, data.id, row))

                    listener?.onUserSelected(data)
                }

                override fun trackClick() {
                    Puree.send(LiveEventUserLog(event.id))
                }
            },
            object : LiveEventTeamCallback {
                override var row: Int by OneShotPropertyDelegate(-1)
                override var event: LiveEvent by OneShotPropertyDelegate(LiveEvent())

                override fun onBind() {
                    super.onBind()
                }

                override fun onTeamClicked(data: LiveTeam) {
                    // Forwards the current event together with the clicked team.
                    listener?.onTeamSelected(event, data)
                }

                override fun trackClick() {
                    Puree.send(LiveEventTeamLog(event.id))
                }
            },
            object : LiveEventSuccessCallback {
                override var event: LiveEvent by OneShotPropertyDelegate(LiveEvent())

                // Only a UserActivity target gets the open log, using the user id that
                // UserActivity.getUserId extracts from the intent. The from activity isn't read
                // here.
                override fun onSuccess(from: i, to: Class<*>, intent: Intent) {
                    if (to == UserActivity::class.java) {
                        val userId = UserActivity.getUserId(intent)
                        Puree.send(LiveEventUserOpenLog(event.id, userId))
                    }

                    // Runs for every target, not just UserActivity, so the host decides how to
                    // launch the intent.
                    listener?.onIntentReady(intent)
                }

                // The exception, possibly null, is handed to the host unchanged.
                override fun onFailure(e: Exception?) {
                    listener?.onError(e)
                }

                override fun trackClick() {
                    Puree.send(LiveEventNavigationLog(event.id))
                }
            }
        )
    }

    /**
     * The host implements this to react to the callbacks above. team and user are nullable in the
     * signatures, but the callbacks here always pass non-null values.
     */
    interface EventDetailsListener {

        fun onLiveSelected(live: Live)

        fun onTeamSelected(event: LiveEvent, team: LiveTeam?)

        fun onUserSelected(user: User?)

        fun onIntentReady(intent: Intent)

        fun onError(e: Exception?)
    }
}
