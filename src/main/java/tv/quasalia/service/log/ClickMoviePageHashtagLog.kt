/*
 * Hashtag click from a movie page. It adds post_user_id and secret to the inherited click_hashtag
 * fields, and its context defaults to MOVIE.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickMoviePageHashtagLog(
        @SerializedName("post_user_id")
        val postUserId: Long,
        @SerializedName("secret")
        val secret: String,
        hashtagId: Int,
        context: Context = Context.MOVIE
): ClickHashTagLog(hashtagId, context)
