package tv.quasalia.android

import tv.quasalia.service.log.ViewEventLog
import unnamed.AnalyticsLogger

/**
 * EventDetailsActivity's fresh start (not a recreation): the event's view log, with the context its
 * opener left pending (ViewEventLog.contextPending: URL, user ranking ...). No body in the tree: GUESS
 * from ViewEventLog (no other constructor caller) and the screen's only-on-fresh-start call.
 */
fun EventDetailsActivity.onFirstCreate() {
    AnalyticsLogger.log(ViewEventLog(intent.getLongExtra(EventDetailsActivity.EXTRA_EVENT_ID, 0L)))
}
