package tv.quasalia.service.data.livearchive

import unnamed.a56

/**
 * All three properties are non-null and must be supplied on construction.
 */
data class LiveArchiveUser(
    val id: Long,
    val name: String,
    @a56(name = "profile_image_url")
    val profileImageUrl: String,
)
