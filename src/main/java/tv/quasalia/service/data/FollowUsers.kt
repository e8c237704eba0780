package tv.quasalia.service.data

import unnamed.l56

/**
 * Holds only the follow list, with no hasNext flag beside it.
 */
@l56(generateAdapter = true)
data class FollowUsers(
    val users: List<FollowUser>
)
