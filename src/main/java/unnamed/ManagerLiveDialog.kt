package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import tv.quasalia.R
import tv.quasalia.service.data.LiveComment
import tv.quasalia.util.showErrorToast

/**
 * The live profile sheet's manager dialog (LiveProfileDialog.showManagerDialog): asks to confirm
 * [action] on the commenter of [liveComment] in the live of [hostUserId], then sends the live
 * manager request ManagerActionFragment's requests send (DispatchingLambda kind 0: REGISTER
 * assigns, UNREGISTER_FROM_LIVE unassigns from the host's live, REVOKE the user's own assignment).
 * Its body is in no file of the tree: the plainest confirmation (GUESS).
 */
class ManagerLiveDialog : BaseDialogFragment() {
    @JvmField
    var hostUserId: Long = -1L

    @JvmField
    var liveComment: LiveComment? = null

    @JvmField
    var action: ManagerAction = ManagerAction.REGISTER

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val comment = liveComment
        val name = comment?.userName.orEmpty()
        val (message, button) = when (action) {
            ManagerAction.REGISTER -> R.string.manager_register_message to R.string.manager_register_button
            ManagerAction.UNREGISTER_FROM_LIVE -> R.string.manager_unregister_message to R.string.manager_unregister_button
            ManagerAction.REVOKE -> R.string.manager_revoke_message to R.string.manager_revoke_button
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(message, name))
            .setPositiveButton(button) { _, _ -> if (comment != null) send(comment.userId) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun send(userId: Long) {
        val context = context?.applicationContext ?: return
        val (path, liver, manager) = when (action) {
            ManagerAction.REGISTER -> Triple("/v5/live_manager/assign", hostUserId, userId)
            ManagerAction.UNREGISTER_FROM_LIVE -> Triple("/v5/live_manager/unassign", hostUserId, userId)
            ManagerAction.REVOKE -> Triple("/v5/live_manager/unassign", userId, hostUserId)
        }
        val url = ApiClient2.newApiUrlBuilder(path)
            .addQueryParameter("liver_user_id", liver.toString())
            .addQueryParameter("manager_user_id", manager.toString())
            .build()
        ApiClient2(context).post(url, null, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
            }

            override fun onError(error: ApiError) {
                showErrorToast(context, R.string.entire_api_error_message)
            }
        })
    }
}
