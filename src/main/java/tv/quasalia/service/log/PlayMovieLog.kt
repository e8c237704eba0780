package tv.quasalia.service.log

/**
 * Where a movie was played from. Screens pass the [Context] with the intent ("logContext"), and
 * MovieMarkViewEvent falls back to its value when the movie has no category.
 */
class PlayMovieLog {

    enum class Context(val value: String) {
        NONE("none"),
        HOME_FOLLOW("home_follow"),
        USER_PAGE("user_page"),
        HASHTAG("hashtag"),
        HASHTAG_RECOMMEND("hashtag_recommend"),
        SEARCH("search"),
        URL("url"),
        EVENT_RELATED_LIST("event_related_list")
    }
}
