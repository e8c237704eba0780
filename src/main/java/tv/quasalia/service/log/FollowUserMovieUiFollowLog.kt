/*
 * Logs a follow from a movie's UI flow with the poster's id and a secret string.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class FollowUserMovieUiFollowLog(
    @SerializedName("post_user_id") val postUserId: Long,
    @SerializedName("secret") val secret: String,
) : BaseLog("follow_user_movie_uiflow")
