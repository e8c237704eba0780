/*
 * Open log for click_hashtag, holding a hashtag id and a context string, that subclasses extend.
 * The secondary constructor converts a Context enum to its kind, so SEARCH is sent as
 * search_hashtag.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


open class ClickHashTagLog(
        @SerializedName("hashtag_id")
        val hashtagId: Int,
        @SerializedName("context")
        val context: String
): BaseLog("click_hashtag") {

    constructor(hashtagId: Int, context:Context) : this(hashtagId, context.kind)

    enum class Context(val kind : String)  {
        MOVIE("movie_title"),
        RECOMMEND("recommend_hashtag"),
        SEARCH("search_hashtag"),
        SEARCH_TAG_LIST("search_hashtag_list")
    }
}
