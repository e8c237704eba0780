package tv.quasalia.service.log

import unnamed.l7b

/**
 * Same fields as FollowUserMovieUiFollowLog; only the name "follow_user_movie_itemflow" differs.
 */
class FollowUserMovieItemFollowLog(
    @l7b("post_user_id") val postUserId: Long,
    @l7b("secret") val secret: String,
) : BaseLog("follow_user_movie_itemflow")
