package tv.quasalia.service.log

/**
 * Has no payload: a movie picked from the recommend list (the image viewer's thumbnails). The event name
 * select_recommend_movie is the whole record.
 */
class SelectRecommendMovieLog : BaseLog("select_recommend_movie")
