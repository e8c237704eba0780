/*
 * Logs click_attack_movie with the clicked URL under key url.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickAttackMovieLog(
        @SerializedName("url")
        val url: String
) : BaseLog("click_attack_movie")
