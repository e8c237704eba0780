package unnamed

import android.content.Context
import android.content.Intent
import tv.quasalia.android.groupchat.GroupchatActivity

/**
 * The group chat screen's intent (GroupchatActivity.createIntent, which its empty companion does not
 * hold yet), with the extras GroupchatActivity.onCreate reads.
 */
object GroupchatIntents {
    fun createIntent(
        context: Context,
        groupId: Long,
        ownerUserId: Long,
        ownerName: String,
        isOwnerLowLevel: Boolean,
        isPublic: Boolean,
        presetMessage: String
    ): Intent = Intent(context, GroupchatActivity::class.java)
        .putExtra("group_id", groupId)
        .putExtra("owner_user_id", ownerUserId)
        .putExtra("owner_user_name", ownerName)
        .putExtra("is_owner_low_level", isOwnerLowLevel)
        .putExtra("is_public", isPublic)
        .putExtra("preset_message", presetMessage)
}
