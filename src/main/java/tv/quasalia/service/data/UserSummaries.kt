/*
 * Moshi model wrapping a JSON list of user summaries under users.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class UserSummaries(val users: List<UserSummary>)
