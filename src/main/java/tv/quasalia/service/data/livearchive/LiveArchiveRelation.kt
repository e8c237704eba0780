package tv.quasalia.service.data.livearchive

import unnamed.a56

/**
 * Both flags are non-null, so neither relation can be left unknown.
 */
data class LiveArchiveRelation(
    @a56(name = "is_follow")
    val isFollow: Boolean,
    @a56(name = "is_fanclub")
    val isFanclub: Boolean,
)
