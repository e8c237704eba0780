package tv.quasalia.service.data.groupchat

import com.squareup.moshi.Json


/**
 * groupId defaults to -1, and access defaults to MEMBERSHIP_ACCESS, which counts as having access.
 */
data class Groupchat(
    @Json(name = "group_id")
    val groupId: Long = -1L, // the unique identifier of the groupchat
    val public: Boolean = false,
    val access: GroupchatAccess = GroupchatAccess.MEMBERSHIP_ACCESS,
    val members: Int? = null, // indicate the number of group members
    val unread: Boolean = false,
    val active: Boolean = false
)
