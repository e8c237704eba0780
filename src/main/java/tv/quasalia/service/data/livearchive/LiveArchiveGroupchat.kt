/*
 * Describes the group chat linked to a live archive, decoded from LiveArchiveInfo's group_chat
 * object.
 */
package tv.quasalia.service.data.livearchive

import tv.quasalia.service.data.groupchat.GroupchatAccess

import com.squareup.moshi.Json

data class LiveArchiveGroupchat(
    @Json(name = "group_id") val groupId: Long,
    val public: Boolean,
    val active: Boolean,
    val access: GroupchatAccess
)
