/*
 * Log with no fields of its own, named "view_home_movie".
 */
package tv.quasalia.service.log

class ViewHomeMovieLog : BaseLog("view_home_movie")
