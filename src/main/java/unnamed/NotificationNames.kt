package unnamed

import android.content.Intent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import tv.quasalia.android.NotificationActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Notification
import tv.quasalia.service.data.User
import tv.quasalia.util.UrlRoutingManager

/*
 * NotificationActivity's parts under the names its lines give them. Bodies marked GUESS are in no
 * file of the tree and written in their plainest working form from what the screen needs.
 */

/** The notices screen's header (MultiLambdaDispatcher kind 17's body): its title and the back button. */
@Composable
fun NotificationContent(activity: NotificationActivity) {
    EventFlowUtils.ActionHeader(
        stringResource(2131953265),
        Modifier,
        null,
        true,
        false,
        null,
        { activity.onBackPressedDispatcher.onBackPressed() },
        {},
    )
}

/**
 * A section tab of the notices screen (index 0 video, 1 audio, 2 community). GUESS: it scrolls its
 * section's list to the top of the screen.
 */
fun NotificationListener(activity: NotificationActivity, index: Int): View.OnClickListener = View.OnClickListener {
    val binding = activity.binding
    val list = when (index) {
        0 -> binding.videoList
        1 -> binding.audioList
        else -> binding.communityList
    }
    (list.parent?.parent as? NestedScrollView)?.smoothScrollTo(0, list.top)
}

/** The community section's row tap (kind 15; GUESS: the notice opens as the other sections' do). */
class ScrollListenerHost(private val target: Any, private val kind: Int) : NotificationListener {
    override fun onNotification(notification: Notification) {
        NotificationActivity.openNotification(target as NotificationActivity, notification, false)
    }
}

/**
 * Loads the notices again (MultiModeListener mode 1's body, the screen's pull to refresh and first
 * load): the error message goes, then GET /v4/notification answers to [NotificationLoadCallback].
 */
fun loadNotifications(activity: NotificationActivity) {
    activity.binding.refreshLayout.setIsNetworkError(false)
    ApiClient2(activity).execute(ApiClient2.newRequest("/v4/notification").build(), NotificationLoadCallback(activity))
}

/**
 * The answer of GET /v4/notification (the screen's NotificationResponseListener; GUESS shape): the
 * sections "video", "audio" and "community", each an array of notices in Notification's form, with
 * the "users" and "movies" that their rel_user_id(s) and rel_movie_id name. Each section goes to its
 * bind function, which shows it when it has notices; a failure shows the network error to retry.
 */
class NotificationLoadCallback(private val activity: NotificationActivity) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val json = result as JSONObject
        @Suppress("UNCHECKED_CAST")
        val users = json.optJSONArray("users")?.let { User.toUsersMap(it) } as IdLookup<User>?
        val movies = json.optJSONArray("movies")?.let { Movie.toMoviesMap(it) }
        fun section(name: String) = json.optJSONArray(name)?.let { Notification.toNotifications(it, users, movies) }
        val video = section("video")
        val audio = section("audio")
        val community = section("community")
        val binding = activity.binding
        // The bind functions end the refresh of a section with notices; with none at all, it ends
        // here with the empty message.
        binding.refreshLayout.finishRefreshing(video.isNullOrEmpty() && audio.isNullOrEmpty() && community.isNullOrEmpty())
        // The answer holds whole sections: no list loads further pages.
        binding.videoList.setNoMoreContent(true)
        binding.audioList.setNoMoreContent(true)
        binding.communityList.setNoMoreContent(true)
        NotificationActivity.bindVideoList(activity, video)
        NotificationActivity.bindAudioList(activity, audio)
        NotificationActivity.bindCommunityList(activity, community)
    }

    override fun onError(error: ApiError) {
        activity.binding.refreshLayout.isRefreshing = false
        activity.binding.refreshLayout.setIsNetworkError(true)
    }
}

/** A notice link's route (GUESS, as the hub's): the progress goes, and the routed screen starts. */
class RotateCallback(private val activity: NotificationActivity) : UrlRoutingManager.Listener {
    override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
        activity.hideProgress()
        from.startActivity(intent)
    }

    override fun onFailure(e: Exception?) {
        activity.hideProgress()
    }
}
