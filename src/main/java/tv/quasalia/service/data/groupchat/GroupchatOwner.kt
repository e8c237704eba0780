package tv.quasalia.service.data.groupchat

import unnamed.a56
import unnamed.l56

/**
 * selfGroupchat defaults to null, so callers must handle its absence.
 */
@l56(generateAdapter = true)
data class GroupchatOwner(
    @a56(name = "self_groupchat")
    val selfGroupchat: GroupchatLiver? = null,
)
