package tv.quasalia.service.log

import unnamed.l7b

/**
 * Same fields as FollowUserMovieItemFollowLog; only the name "follow_user_movie_uiflow" differs.
 */
class FollowUserMovieUiFollowLog(
    @l7b("post_user_id") val postUserId: Long,
    @l7b("secret") val secret: String,
) : BaseLog("follow_user_movie_uiflow")
