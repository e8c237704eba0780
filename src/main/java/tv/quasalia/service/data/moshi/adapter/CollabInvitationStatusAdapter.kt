package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.collab.CollabInvitationStatus
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue makes unknown numbers INVITABLE.
 */
internal class CollabInvitationStatusAdapter {
    @ww4
    fun fromJson(value: Int): CollabInvitationStatus {
        return CollabInvitationStatus.fromValue(value)
    }

    @vfc
    fun toJson(value: CollabInvitationStatus): Int {
        return value.value
    }
}
