package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.NotificationDetailActivity
import tv.quasalia.android.R
import tv.quasalia.android.WebActivity
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.launchIntent
import tv.quasalia.service.data.Notification
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.NotificationListView

/*
 * NotificationDetailActivity's parts under the names its lines give them; written from their callers
 * (in no file of the tree), in their plainest working form.
 */

/** activity_notification_detail: the header, the pull-to-refresh frame and the notices' list. */
class ActivityNotificationDetailBinding(
    private val rootView: View,
    @JvmField val header: ActionHeaderView,
    @JvmField val refreshLayout: NetworkRefreshLayout,
    @JvmField val list: NotificationListView,
) : ViewBindingBase {
    override fun getRoot(): View = rootView
}

/** Inflates the screen's layout (the activity's ActivityViewBindingProperty). */
class NotificationDelegate : (LayoutInflater) -> ActivityNotificationDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityNotificationDetailBinding {
        val root = inflater.inflate(R.layout.activity_notification_detail, null, false)
        return ActivityNotificationDetailBinding(
            root,
            root.findViewById<ActionHeaderView>(R.id.header)!!,
            root.findViewById<NetworkRefreshLayout>(R.id.refresh_layout)!!,
            root.findViewById<NotificationListView>(R.id.notification_list)!!,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = NotificationDelegate()
    }
}

/**
 * The list's pages and its pull to refresh: a page is the user's notices older than the last one
 * shown, from GET /v5/notice/recent ({"notifications": [Notification]}, as NotificationsCallback reads it).
 */
class NotificationDelegateImpl(private val activity: NotificationDetailActivity) : LoadDelegate, SwipeRefreshLayout.OnRefreshListener {
    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        val url = ApiClient2.newRequest("/v5/notice/recent").addQueryParameter("limit", limit.toString())
        if (cursor is Notification) url.addQueryParameter("old", cursor.id.toString())
        ApiClient2(activity).execute(url.build(), NotificationsCallback(NotificationPageHolder(callback), activity, limit as Int))
    }

    override fun onRefresh() = activity.binding.list.reset()
}

/** The page's holder (MultiTypeHolder kind 27's): a page's notices go to the list; reset ends the load without a page. */
class NotificationPageHolder(private val callback: LoadDelegate.PageCallback) {
    fun setItems(items: ArrayList<Notification>?) = callback.setItems(items)

    fun reset() = callback.markAllLoaded()
}

/** A notice row's tap (kind 14): its movie plays; else its link opens, in the app when routable. */
class DetailItemListener(private val activity: NotificationDetailActivity, private val kind: Int) : NotificationListener {
    override fun onNotification(notification: Notification) {
        val movie = notification.relMovie
        if (movie != null) {
            activity.startActivity(MoviePlayerActivity.createIntent(activity, movie, MovieStatus.SINGLE))
        } else if (notification.link.isNotEmpty()) {
            if (UrlRoutingManager.findTerminatable(notification.link) == null) {
                activity.startActivity(WebActivity.launchIntent(activity, notification.link))
                return
            }
            BaseActivity.showProgress(activity)
            UrlRoutingManager.rotate(activity, notification.link, NotificationRoutingListener(activity))
        }
    }
}

/** A notice's user tap (ListenerDispatcher kind 16, its default branch): the user's page opens. */
class DetailUserListener(private val activity: NotificationDetailActivity, private val kind: Int) : UserSelectListener {
    override fun onUserSelected(user: tv.quasalia.service.data.User) {
        activity.startActivity(UserProfileIntents.createIntent(activity, user.id))
    }
}
