package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.groupchat.GroupchatAccess

/**
 * Written as its int value; fromValue makes unknown numbers MEMBERSHIP_ACCESS.
 */
internal class GroupchatAccessAdapter {
    @FromJson
    fun fromJson(value: Int): GroupchatAccess {
        return GroupchatAccess.fromValue(value)
    }

    @ToJson
    fun toJson(value: GroupchatAccess): Int {
        return value.value
    }
}
