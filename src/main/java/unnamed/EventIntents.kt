package unnamed

import android.content.Context
import android.content.Intent
import tv.quasalia.android.EventDetailsActivity

/**
 * An event's details screen opened at [page] (UtilityHub.createEventIntent in its Java callers):
 * EventDetailsActivity reads EXTRA_EVENT_ID ("event_id") and EXTRA_PAGE ("page").
 */
fun createEventIntent(context: Context, eventId: Long, page: EventDetailsPage): Intent =
    Intent(context, EventDetailsActivity::class.java)
        .putExtra("event_id", eventId)
        .putExtra("page", page)
