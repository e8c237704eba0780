/*
 * Logs click_movie_event_related with the poster's user id and secret. eventId is nullable and
 * defaults to -1 when omitted.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickMovieEventRelatedLog(
        @SerializedName("post_user_id")
        val postUserId: Long,
        @SerializedName("secret")
        val secret: String,
        @SerializedName("event_id")
        val eventId: Long? = -1
) : BaseLog("click_movie_event_related")
