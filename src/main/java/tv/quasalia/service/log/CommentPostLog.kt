package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/** Written from its caller (in no file of the tree): a posted movie comment, with the movie's channel. */
class CommentPostLog(
        @field:SerializedName("channel_id") val channelId: Int
) : BaseLog("comment_post")
