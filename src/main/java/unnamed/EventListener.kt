package unnamed

import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.mypage.ParticipatedEventView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.log.ViewEventLog

/**
 * ParticipatedEventView's row listener (EventCallback kind 5's body, MultiplexedCallback.onLiveEvent):
 * a tapped event opens its details on the user ranking, logged with the view's event context.
 */
class EventListener(val view: ParticipatedEventView) : EventUserListListener {
    override fun onEventClick(event: LiveEvent) {
        val activity = view.context as? FragmentActivity ?: return
        ViewEventLog.contextPending = view.eventContext
        view.context.startActivity(createEventIntent(activity, event.id, EventDetailsPage.UserRanking))
    }
}
