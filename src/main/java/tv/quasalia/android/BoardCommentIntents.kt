package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.json.JSONObject
import tv.quasalia.service.data.User
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.ResultCallback6

/*
 * BoardCommentActivity's starts (its companion is empty in the tree): the extras are its bundle
 * properties' names, "user" and "startWithEdit".
 */

/** A user's board (null: the viewer's own); startWithEdit opens the editor on arrival. */
fun BoardCommentActivity.Companion.createIntent(context: Context, user: User? = null, startWithEdit: Boolean = false): Intent =
    Intent(context, BoardCommentActivity::class.java).putExtra("user", user).putExtra("startWithEdit", startWithEdit)

/** The viewer's own board (a board notice). */
fun BoardCommentActivity.Companion.createCommentIntent(context: Context): Intent = createIntent(context)

/**
 * Another user's board (a reply notice): their profile first (GET /v4/user/<id>/profile through the
 * app's client), then the board; a failed load goes to onFailure.
 */
fun BoardCommentActivity.Companion.observeLiveData(activity: Activity, userId: Long, onFailure: (ApiError) -> Unit) {
    ApiClient2(activity).getUserProfile(userId, object : ResultCallback6<Any?> {
        override fun onSuccess(result: Any?) = activity.startActivity(createIntent(activity, User(result as JSONObject)))

        override fun onError(error: ApiError) = onFailure(error)
    })
}
