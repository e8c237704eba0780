/*
 * Moshi model for one page of followed users plus an optional cursor.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class MyPageFollow(
        val follows: List<MyPageFollowUser>,
        val cursor: String? = null)
