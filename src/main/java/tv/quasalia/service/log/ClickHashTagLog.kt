package tv.quasalia.service.log

import unnamed.l7b

/**
 * Open so that subclasses share the event click_hashtag. The Context overload stores its kind, so
 * SEARCH gives search_hashtag.
 */
open class ClickHashTagLog(
        @l7b("hashtag_id")
        val hashtagId: Int,
        @l7b("context")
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
