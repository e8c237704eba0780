/*
 * Logs a movie share with the posting user's id, a secret string and the share target's kind text.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ShareMovieLog(
        @field:SerializedName("post_user_id") val postUserId: Long,
        @field:SerializedName("secret") val secret: String,
        @field:SerializedName("kind_social") val kindSocial: String
) : BaseLog("share_movie") {

    /**
     * Maps the enum to its text, so Social.TWITTER is stored as "Twitter" and Social.LINE as
     * "LINE".
     */
    constructor(postUserId: Long, secret: String, social: Social) : this(postUserId, secret, social.kind)

    enum class Social(val kind: String) {
        TWITTER("Twitter"),
        LINE("LINE")
    }
}
