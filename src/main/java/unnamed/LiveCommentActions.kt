package unnamed

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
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

/** Deletes the live comment; a toast tells the outcome. GUESS: the path, which no file names. */
fun LiveWebFragment.deleteComment(id: String) {
    val context = context ?: return
    val url = (ApiServer.current().baseUrl + "/v5/live/comment/" + id + "/delete").toHttpUrl()
    ApiClient2(context).post(url, FormBody.Builder().build(), commentActionCallback(context, R.string.TXT_008_057))
}

/** Blocks the comment's writer (userId) from the liver's (liverUserId) broadcasts; a toast tells the outcome. */
fun LiveWebFragment.blockUserFromComment(userId: Long, liverUserId: Long) {
    val context = context ?: return
    val form = FormBody.Builder().add("live_user_id", liverUserId.toString()).build()
    ApiClient2(context).post(PathBuilder.apiUrl(userId, "/v2/user/", "/block"), form, commentActionCallback(context, R.string.TXT_019_006))
}

private fun commentActionCallback(context: android.content.Context, doneText: Int) = object : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        showNormalToast(context, doneText, 0)
    }

    override fun onError(error: ApiError) {
        showErrorToast(context, context.getString(R.string.TXT_018_021))
    }
}
