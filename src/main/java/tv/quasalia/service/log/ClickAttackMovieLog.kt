package tv.quasalia.service.log

import unnamed.l7b

/**
 * The url is stored as given. An empty string passes through unchanged.
 */
class ClickAttackMovieLog(
        @l7b("url")
        val url: String
) : BaseLog("click_attack_movie")
