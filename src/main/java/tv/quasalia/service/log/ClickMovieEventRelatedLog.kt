package tv.quasalia.service.log

import unnamed.l7b

/**
 * eventId defaults to -1 when omitted, but an explicit null is also accepted.
 */
class ClickMovieEventRelatedLog(
        @l7b("post_user_id")
        val postUserId: Long,
        @l7b("secret")
        val secret: String,
        @l7b("event_id")
        val eventId: Long? = -1
) : BaseLog("click_movie_event_related")
