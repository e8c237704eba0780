/*
 * Top-level Moshi-parsed response holding the recruit event genres.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRecruitResponse(
    val genres: List<EventRecruitGenre>
)
