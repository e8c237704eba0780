/*
 * Describes a live shown on a user page. The three restriction flags arrive as integers, are read
 * as booleans through IntBool, and are reduced to a single LiveTarget.
 */
package tv.quasalia.service.data.myPage

import com.squareup.moshi.Json
import tv.quasalia.service.data.LiveTarget
import tv.quasalia.service.data.moshi.adapter.IntBool

data class UserPageLive(
        val title: String = "",
        val comments: Int = 0,
        @Json(name = "display_point") val displayPoint: Int = -1,
        val kind: Int = 0,
        @Json(name = "fanclub_limited") @IntBool private val fanclubLimited: Boolean = false,
        @Json(name = "new_user_limited") @IntBool private val newUserLimited: Boolean = false,
        @Json(name = "superfan_limited") @IntBool private val superfanLimited: Boolean = false


) {

    /**
     * Flags are checked in order, so the first true one wins: fanclub and superfan both set gives
     * FANCLUB, and none set gives REGULAR.
     */
    val liveTarget: LiveTarget = when {
                fanclubLimited -> LiveTarget.FANCLUB
                newUserLimited -> LiveTarget.NEW_USER
                superfanLimited -> LiveTarget.SUPERFAN
                else -> LiveTarget.REGULAR
            }


}
