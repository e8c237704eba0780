package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.groupchat.GroupchatAccess
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue makes unknown numbers MEMBERSHIP_ACCESS.
 */
internal class GroupchatAccessAdapter {
    @ww4
    fun fromJson(value: Int): GroupchatAccess {
        return GroupchatAccess.fromValue(value)
    }

    @vfc
    fun toJson(value: GroupchatAccess): Int {
        return value.value
    }
}
