package unnamed

import tv.quasalia.android.R
import tv.quasalia.service.data.LiveComment
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showNormalToast

/*
 * Written from their caller (in no file of the tree): what LiveCommentDialogFragment's confirm asks
 * of its parent LiveWebFragment, and the comment's id and broadcast id it passes.
 */

/** GUESS: a live comment is known by its message id (the id the comment stream gives it). */
val LiveComment.id: String
    get() = messageId

/** GUESS: the id the block applies to is the comment's writer, the user the liver blocks from the broadcast. */
val LiveComment.broadcastId: Long
    get() = userId

/**
 * Deletes the live comment by its message id on the live manager's path (the one the tree's other
 * version of this dialog posts to); a toast tells the outcome. GUESS: with only the id at hand, the
 * liver is the signed-in user (the server's default for liver_user_id).
 */
fun LiveWebFragment.deleteComment(id: String) {
    val context = context ?: return
    val builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/delete_comment")
    builder.addQueryParameter("message_id", id)
    ApiClient2(context).post(builder.build(), null, commentActionCallback(context, R.string.TXT_008_057))
}

/** Blocks the comment's writer (userId) from the liver's (liverUserId) lives; a toast tells the outcome. */
fun LiveWebFragment.blockUserFromComment(userId: Long, liverUserId: Long) {
    val context = context ?: return
    val builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/block")
    builder.addQueryParameter("liver_user_id", liverUserId.toString())
    builder.addQueryParameter("blocked_user_id", userId.toString())
    ApiClient2(context).post(builder.build(), null, commentActionCallback(context, R.string.TXT_019_006))
}

private fun commentActionCallback(context: android.content.Context, doneText: Int) = object : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        showNormalToast(context, doneText, 0)
    }

    override fun onError(error: ApiError) {
        showErrorToast(context, context.getString(R.string.TXT_018_021))
    }
}
