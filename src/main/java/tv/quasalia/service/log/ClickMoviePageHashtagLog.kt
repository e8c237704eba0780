package tv.quasalia.service.log

import unnamed.l7b

/**
 * Inherits the event click_hashtag. context defaults to MOVIE, which is stored as movie_title.
 */
class ClickMoviePageHashtagLog(
        @l7b("post_user_id")
        val postUserId: Long,
        @l7b("secret")
        val secret: String,
        hashtagId: Int,
        context: Context = Context.MOVIE
): ClickHashTagLog(hashtagId, context)
