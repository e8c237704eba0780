package tv.quasalia.service.log

import unnamed.l7b

/** Written from its caller (in no file of the tree): a posted movie comment, with the movie's channel. */
class CommentPostLog(
        @field:l7b("channel_id") val channelId: Int
) : BaseLog("comment_post")
