package tv.quasalia.service.data.groupchat

import unnamed.a56
import unnamed.l56

/**
 * Neither field has a default, so both must be present.
 */
@l56(generateAdapter = true)
data class GroupchatLivers(
    @a56(name = "livers")
    val groupchatLivers: List<GroupchatLiver>,
    val next: Int
)
