package unnamed

import android.content.Context
import android.content.Intent

/**
 * The group chat screen's intent (GroupchatActivity.createIntent, which its empty companion does not
 * hold yet), with the extras GroupchatActivity.onCreate reads. GroupchatActivity is still left out
 * of the build, so it is started by class name: point GroupchatFragment back at the class when it
 * compiles.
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
    ): Intent = Intent().setClassName(context, "tv.quasalia.android.groupchat.GroupchatActivity")
        .putExtra("group_id", groupId)
        .putExtra("owner_user_id", ownerUserId)
        .putExtra("owner_user_name", ownerName)
        .putExtra("is_owner_low_level", isOwnerLowLevel)
        .putExtra("is_public", isPublic)
        .putExtra("preset_message", presetMessage)
}
