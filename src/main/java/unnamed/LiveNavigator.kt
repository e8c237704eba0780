package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.User

/**
 * Follows a user from a user row (FollowUserListener.onFollowUserLive, after it marks the follow's flow
 * for FollowUserLiveLog; the live comment handler's follow takes the same four arguments):
 * POST /v3/user/{id}/follow, asking for the user's live notices when [liveNotification] is set. The
 * followed user goes out on [events], so a list showing the user can update its follow state; a failed
 * follow is reported. [itemType] names the content the follow came from ("STREAM").
 */
object LiveNavigator {
    @JvmField
    val events = CommentChannel(MutableSharedFlow(extraBufferCapacity = 16))

    @JvmStatic
    fun openLive(context: Context, user: User, liveNotification: Boolean, itemType: String) {
        ApiClient2(context).followUser(user, liveNotification, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                user.isFollow = true
                events.tryEmit(user)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
            }
        })
    }
}
