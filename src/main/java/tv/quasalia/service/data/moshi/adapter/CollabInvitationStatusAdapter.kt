package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.collab.CollabInvitationStatus

/**
 * Written as its int value; fromValue makes unknown numbers INVITABLE.
 */
internal class CollabInvitationStatusAdapter {
    @FromJson
    fun fromJson(value: Int): CollabInvitationStatus {
        return CollabInvitationStatus.fromValue(value)
    }

    @ToJson
    fun toJson(value: CollabInvitationStatus): Int {
        return value.value
    }
}
