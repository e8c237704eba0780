/*
 * Holds one movie comment, built either from explicit values or from a JSON object whose missing
 * keys fall back to -1 or empty defaults. The creator and own-comment flags start false; callers
 * set them afterwards by comparing user ids. convertingTime turns a creation time in seconds into
 * a relative-age MovieEvent.
 */
package tv.quasalia.service.data.movie

import java.util.Date

import org.json.JSONObject

import tv.quasalia.service.data.fanrank.SuperfanRank

import unnamed.MovieEvent

/**
 * 動画コメントデータクラス
 * */
data class MovieComment(
    val commentId: Long = -1,
    val secret: String = "",
    val userId: Long = -1,
    val commentBody: String = "",
    val userName: String = "",
    val profileImageUrl: String = "",
    val itemResourceUrl: String = "",
    val itemName: String = "",
    val created: Long = -1,
    val isHasItem: Boolean = false,
    val superfanRank: SuperfanRank = SuperfanRank.NONE,
    var isCreatorComment: Boolean = false,
    var isMyComment: Boolean = false,
    var postsTimeText: String = ""
) {

    /**
     * superfan_rank is used as a SuperfanRank ordinal; one outside values() gives NONE. Item
     * presence follows from a non-empty item_resource_url.
     */
    constructor(obj: JSONObject) : this(
        commentId = obj.optLong("id", -1),
        secret = obj.optString("secret", ""),
        userId = obj.optLong("user_id", -1),
        commentBody = obj.optString("comment", ""),
        userName = obj.optString("user_name", ""),
        profileImageUrl = obj.optString("profile_image_url", ""),
        itemResourceUrl = obj.optString("item_resource_url", ""),
        itemName = obj.optString("item_name", ""),
        created = obj.optLong("created", -1),
        isHasItem = obj.optString("item_resource_url", "").isNotEmpty(),
        superfanRank = SuperfanRank.values().getOrElse(obj.optInt("superfan_rank", 0)) { SuperfanRank.NONE }
    )

    /**
     * Only ever sets the flag, never clears it. The -1 check stops a comment parsed without
     * user_id from matching a creator id that is also -1.
     */
    fun checkCreatorComment(creatorUserId: Long) {
        if (this.userId == creatorUserId && this.userId != -1L) {
            this.isCreatorComment = true
        }
    }

    /**
     * Same rule as checkCreatorComment, applied to the viewer's own id.
     */
    fun checkMyComment(myUserId: Long) {
        if (this.userId == myUserId && this.userId != -1L) {
            this.isMyComment = true
        }
    }

    /**
     * Truncated whole minutes pick the branch. For example, 90 minutes gives the second branch
     * with 90/60 = 1, and 3000 minutes gives the third with 2. A future time (negative) or 8640
     * minutes or more falls to else, which passes the time in milliseconds.
     */
    fun convertingTime(unix: Long): MovieEvent {
        val now = Date().time
        val then = unix * 1000
        val diff: Long = (now - then) / ONE_MINUTES_TIME
        return when (diff.toInt()) {
            in 0..59 -> {
                MovieEvent(2131820557, diff)
            }
            in 60..1439 -> {
                MovieEvent(2131820556, (diff / 60))
            }
            in 1440..8639 -> {
                MovieEvent(2131820555, (diff / 1440))
            }
            else -> {
                MovieEvent(-1, then)
            }
        }

    }

    companion object {
        private const val ONE_MINUTES_TIME = 60000
    }

}
