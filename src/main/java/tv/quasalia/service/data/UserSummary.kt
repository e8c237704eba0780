package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * iconUrl is read from the JSON key icon and may be null.
 */
@l56(generateAdapter = true)
data class UserSummary (
    val id: Long,
    val name: String,
    @a56(name = "icon") val iconUrl: String?
)
