package tv.quasalia.service.data.groupchat.model

import tv.quasalia.service.data.fanrank.SuperfanRank

data class GroupchatUser(
    val userId: Long,
    val name: String,
    val profileImageUrl: String? = null,
    val role: Role? = null,
    val superfanRank: SuperfanRank? = null,
) {
    /**
     * A null role counts as not withdrawn.
     */
    val isWithdrawn = role == Role.WITHDRAWN

    enum class Role(val value: Int) {
        OWNER(0),
        MANAGER(1),
        MEMBER(2),
        WITHDRAWN(3),
        ;

        companion object {
            fun fromValue(value: Int): Role {
                // Codes matching no role map to MEMBER instead of failing.
                return values().firstOrNull { it.value == value } ?: MEMBER
            }

            /** The viewer's role in a group chat owned by ownerUserId (GroupchatActivity): its owner, else a member. */
            fun from(ownerUserId: Long, myUserId: Long): Role = if (ownerUserId == myUserId) OWNER else MEMBER
        }
    }
}
