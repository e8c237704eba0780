/*
 * Reads the update_required flag, which stays false when it is not supplied.
 */
package tv.quasalia.service.data

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCheckConfig(
    @Json(name = "update_required")
    val updateRequired: Boolean = false,
)
