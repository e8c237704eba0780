package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName as l7b

/**
 * The url is stored as given. An empty string passes through unchanged.
 */
class ClickAttackMovieLog(
        @l7b("url")
        val url: String
) : BaseLog("click_attack_movie")
