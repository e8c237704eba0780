/*
 * Event log with no fields of its own, named click_movie_maker.
 */
package tv.quasalia.service.log

class ClickMovieMakerLog : BaseLog("click_movie_maker")
