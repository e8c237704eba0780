package tv.quasalia.service.log

import unnamed.l7b

/**
 * A movie chosen on the search result screen, by its secret (the movie twin of SelectSearchUserLog
 * and SelectSearchTagLog).
 */
class SelectSearchRenewMovieLog(
        @l7b("secret")
        val secret: String?
) : BaseLog("select_search_renew_movie")
