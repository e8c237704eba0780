package unnamed

import org.json.JSONObject
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.dismissSpinner

/** The event details screen's binding: EventLiveBinding kind 0 (header, errorView, viewPager, tabLayout). */
typealias EventDetailsBinding = EventLiveBinding

/**
 * The two outcomes of EventDetailsActivity's event request (kind 0: the event's JSON, kind 1: the
 * KtApiError); both dismiss the screen's spinner first. No body of either kind is in the tree:
 * written in its plainest form (GUESS). The loaded event's title heads the screen and the error view
 * hides, and its tabs show (showTabs); a failure shows the error view (its tap reloads).
 */
class EventDetailsObserver(
    private val spinner: LoadingSpinner?,
    private val activity: EventDetailsActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        dismissSpinner(spinner)
        when (kind) {
            0 -> {
                val event = LiveEvent(result as JSONObject)
                (activity.binding.header as ActionHeaderView).setHeaderTitle(event.title)
                activity.showError(false)
                activity.showTabs(event)
            }
            else -> activity.showError(true)
        }
    }
}
