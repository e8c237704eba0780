/*
 * Event log with no fields of its own, named click_movie_recommend.
 */
package tv.quasalia.service.log

class ClickMovieRecommendLog : BaseLog("click_movie_recommend")
