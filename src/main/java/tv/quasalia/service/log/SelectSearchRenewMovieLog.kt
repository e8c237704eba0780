package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * A movie chosen on the search result screen, by its secret (the movie twin of SelectSearchUserLog
 * and SelectSearchTagLog).
 */
class SelectSearchRenewMovieLog(
        @SerializedName("secret")
        val secret: String?
) : BaseLog("select_search_renew_movie")
