package tv.quasalia.service.log

import unnamed.l7b

class ShareMovieLog(
        @field:l7b("post_user_id") val postUserId: Long,
        @field:l7b("secret") val secret: String,
        @field:l7b("kind_social") val kindSocial: String
) : BaseLog("share_movie") {

    /**
     * Stores the enum's kind text, so Social.TWITTER is recorded as "Twitter" and Social.LINE as
     * "LINE".
     */
    constructor(postUserId: Long, secret: String, social: Social) : this(postUserId, secret, social.kind)

    /**
     * Changing a kind string changes the recorded value of kind_social.
     */
    enum class Social(val kind: String) {
        TWITTER("Twitter"),
        LINE("LINE")
    }
}
