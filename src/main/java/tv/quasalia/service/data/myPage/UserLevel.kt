/*
 * Holds a user level with its experience and goal, where the goal defaults to one.
 */
package tv.quasalia.service.data.myPage

import com.squareup.moshi.Json

data class UserLevel (
        val level: Int = 0,
        @Json(name = "level_exp") val levelExp: Long = 0L,
        @Json(name = "level_goal") val levelGoal: Long = 1L
)
