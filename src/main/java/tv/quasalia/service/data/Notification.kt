/*
 * Parses one notification from an org.json object and, in batches, links it to related users and a
 * movie. The constructor reads ids, kind, message, link and a timestamp in seconds.
 * toNotifications walks a JSONArray, builds each Notification, then fills relUsers and relMovie
 * from the supplied lookups. relUsers and relMovie stay null when that step is skipped or when no
 * lookup or id applies.
 */
package tv.quasalia.service.data

import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.IdLookup
import unnamed.find

/**
 * Throws JSONException through getLong when id is absent or not a number. Every other key is
 * optional and defaults to 0 or an empty string.
 */
class Notification @Throws(JSONException::class)
constructor(obj: JSONObject) : Data() {

    val id: Long
    val userId: Long
    val kind: Int // 種類
    val value: Int
    val relUserId: Long
    /**
     * Null rather than an empty array when rel_user_ids is missing or has no entries.
     */
    val relUserIds: LongArray?
    val relMovieId: Long
    val message: String
    val link: String
    val created: Long
    var relUsers: Array<User>? = null
    var relMovie: Movie? = null
    val createdDate: Date?

    init {
        id = obj.getLong("id")
        userId = obj.optLong("user_id", 0)
        kind = obj.optInt("kind", 0)
        value = obj.optInt("value", 0)
        relUserId = obj.optLong("rel_user_id", 0)
        relMovieId = obj.optLong("rel_movie_id", 0)

        message = obj.optString("message")
        link = obj.optString("link")
        created = obj.optLong("created")
        // created is in seconds, so 1000 becomes a Date of 1,000,000 ms. Zero or negative values
        // mean no date.
        createdDate = if (created > 0) Date(created * 1000) else null

        val ids = obj.optJSONArray("rel_user_ids")
        if (ids != null && ids.length() > 0) {
            val len = ids.length()
            val ary = LongArray(len)
            for (i in 0 until len) {
                // Entries are read with optLong, so non-numeric entries become 0.
                ary[i] = ids.optLong(i)
            }
            relUserIds = ary

        } else {
            relUserIds = null
        }
    }

    companion object {

        /**
         * Codes for kind. The numbering skips 7–11 and 17–19.
         */
        const val KIND_COMMENT_RECEIVE = 1// コメント受信
        const val KIND_FAVORITE_RECEIVE = 2// 高評価受信
        const val KIND_COMMENT_RESPONSE = 3// コメントへの応答
        const val KIND_LINK_RESPONCE = 4// URLへの応答
        const val KIND_ITEM_RECEIVE = 5
        const val KIND_FOLLOW_USER_POSTED_MOVIE = 6 // フォローユーザの作品投稿

        const val KIND_BOARD_RECEIVE = 12 // 掲示板受信
        const val KIND_BOARD_REPLY = 13 // 掲示板返信
        const val KIND_MANAGER_REGISTERED = 14
        const val KIND_PROXY_BLOCKED = 15
        const val KIND_DIRECT_MESSAGE = 16
        const val KIND_FOLLOWER_MOVIE_NEW = 20 // フォロー先ユーザからの新作配信

        /**
         * Array entries that are not objects are skipped, so the result can be shorter than arr.
         */
        @Throws(JSONException::class)
        fun toNotifications(
                arr: JSONArray,
                us: IdLookup<User>?,
                movies: IdLookup<Movie>?): ArrayList<Notification> {

            val len = arr.length()
            val list = ArrayList<Notification>(len)
            for (i in 0 until len) {
                val obj = arr.optJSONObject(i)
                obj?.let {
                    val n = Notification(it)
                    us?.let { uss ->
                        if (n.relUserIds?.isNotEmpty() == true) {
                            n.relUsers = Array<User>(n.relUserIds.size, {
                                n.relUserIds[it].let { rel -> uss.find(rel) }
                            })
                        } else if (n.relUserId != 0L) {
                            n.relUsers = arrayOf(uss.find(n.relUserId))
                        }
                    }
                    movies?.let {
                        // 0 means there is no related movie, so no lookup is made.
                        if (n.relMovieId != 0L) {
                            n.relMovie = it.find(n.relMovieId)
                        }
                    }
                    list.add(n)
                }
            }
            return list
        }

    }
}
