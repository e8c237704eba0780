package unnamed

import android.content.Context
import android.content.Intent

/**
 * An event's details screen opened at [page] (UtilityHub.createEventIntent in its Java callers):
 * EventDetailsActivity reads EXTRA_EVENT_ID ("event_id") and EXTRA_PAGE ("page").
 * By class name until EventDetailsActivity compiles (README "Start").
 */
fun createEventIntent(context: Context, eventId: Long, page: EventDetailsPage): Intent =
    Intent().setClassName(context, "tv.quasalia.android.EventDetailsActivity")
        .putExtra("event_id", eventId)
        .putExtra("page", page)
