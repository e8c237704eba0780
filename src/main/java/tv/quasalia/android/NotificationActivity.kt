/*
 * Shows notices in three lists (video, audio and community) under three tab buttons, and sends a
 * tapped notice to the screen it points at. onCreate binds the tab clicks, pull-to-refresh and
 * empty lists, then sends a request for the notification path with a load callback. The static
 * bind methods fill one list each from the results, record that list's first item and update its
 * visibility and refresh state. openNotification picks a destination from the notice's fields
 * through a fixed order of checks.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import tv.quasalia.android.directmessage.DirectMessageActivity
import tv.quasalia.service.data.Notification
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import unnamed.ActivityNotificationBinding
import unnamed.ApiClient2
import unnamed.BaseActivity
import unnamed.ListRefreshListener
import unnamed.MovieStatus
import unnamed.NotificationContent
import unnamed.NotificationListener
import unnamed.NotificationLoadCallback
import unnamed.RotateCallback
import unnamed.ScrollListenerHost
import unnamed.UserProfileIntents
import unnamed.UserSelectListener

class NotificationActivity : BaseActivity() {

    val binding by ActivityBindingProperty<ActivityNotificationBinding>(R.layout.activity_notification)

    /**
     * This grows by one entry, the list's first notice, each time a bind method gets a non-empty
     * list.
     */
    val notifications = arrayListOf<Notification>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.composeView.setContent {
            NotificationContent(this@NotificationActivity)
        }

        binding.firstTab.setOnClickListener(NotificationListener(this, 0))

        binding.secondTab.setOnClickListener(NotificationListener(this, 1))

        binding.thirdTab.setOnClickListener(NotificationListener(this, 2))

        // focusAnchor is made focusable in touch mode so that requestFocus can succeed while the
        // device is in touch mode.
        binding.focusAnchor.isFocusableInTouchMode = true
        binding.focusAnchor.requestFocus()

        binding.refreshLayout.setOnRefreshListener(ListRefreshListener(this, 1))

        // Each list starts with an empty list, so it draws empty until the request answers.
        binding.videoList.setData(arrayListOf(*arrayOf<Notification>()))
        binding.audioList.setData(arrayListOf(*arrayOf<Notification>()))
        binding.communityList.setData(arrayListOf(*arrayOf<Notification>()))

        setupStatusBar()

        val client = ApiClient2(this)
        val callback = NotificationLoadCallback(this)
        // The request is sent last, once every view the callback writes to has been bound.
        client.execute(ApiClient2.newRequest("/v4/notification").build(), callback)
    }

    override fun onStop() {
        super.onStop()
        // A route that starts its screen itself (a movie or tag link) never answers RotateCallback,
        // so the spinner openNotification showed goes when the notices are left.
        hideProgress()
    }

    companion object {
        @JvmStatic
        fun bindVideoList(activity: NotificationActivity, videos: ArrayList<Notification>?) {
            // A null or empty result returns early, leaving this list, its visibility and the
            // refresh indicator unchanged. The other two bind methods follow the same rule.
            if (videos.isNullOrEmpty()) return
            activity.notifications.add(videos[0])

            activity.binding.videoList.apply {
                setData(videos)
                setListener(NotificationListener { openNotification(activity, it, false) }) // MultiTypeDelegate kind 18 (VariantHolder's form)
            }

            // Visibility is read back from the list after setData, not from the videos argument.
            activity.binding.setVideoVisible(!activity.binding.videoList.isEmpty())
            // finishRefreshing is given whether the list is empty after binding.
            activity.binding.refreshLayout.finishRefreshing(activity.binding.videoList.isEmpty())
        }

        @JvmStatic
        fun bindAudioList(activity: NotificationActivity, audios: ArrayList<Notification>?) {
            if (audios.isNullOrEmpty()) return
            activity.notifications.add(audios[0])

            activity.binding.audioList.apply {
                setData(audios)
                setListener(NotificationListener { openNotification(activity, it, false) }) // SectionController kind 16
            }

            activity.binding.setAudioVisible(!activity.binding.audioList.isEmpty())
            activity.binding.refreshLayout.finishRefreshing(activity.binding.audioList.isEmpty())
        }

        @JvmStatic
        fun bindCommunityList(activity: NotificationActivity, communities: ArrayList<Notification>?) {
            if (communities.isNullOrEmpty()) return
            activity.notifications.add(communities[0])

            activity.binding.communityList.apply {
                setData(communities)
                // Two listeners are set; the second opens the profile of the selected user by that
                // user's id.
                setListener(ScrollListenerHost(activity, 15))
                setListener(UserSelectListener { activity.startActivity(UserProfileIntents.createIntent(activity, it.id)) }) // ListenerDispatcher kind 15
            }

            activity.binding.setCommunityVisible(!activity.binding.communityList.isEmpty())
            activity.binding.refreshLayout.finishRefreshing(activity.binding.communityList.isEmpty())
        }

        /**
         * Only the first matching branch runs, and a notice that matches none opens nothing.
         */
        @JvmStatic
        fun openNotification(activity: NotificationActivity, item: Notification, recruitNotice: Boolean) {
            // When recruitNotice is true, every other check is skipped and the event recruit
            // screen opens with the notice's own id. The three bind methods here all pass false.
            if (recruitNotice) {
                val eventId = item.id
                activity.startActivity(EventRecruitActivity.eventRecruitIntent(activity, eventId))
                return
            }

            // A related movie is checked before kind, then kinds 12, 13 and 16, then a non-empty
            // link. For example, a kind 16 notice that carries a movie opens the player, not
            // direct messages.
            val movie = item.relMovie
            if (item.relMovie != null) {
                if (movie != null) {
                    activity.startActivity(
                        MoviePlayerActivity.createIntent(
                            activity,
                            movie,
                            MovieStatus.SINGLE
                        )
                    )
                }
            } else if (item.kind == 12) {
                activity.startActivity(unnamed.DialogPresenter.createBoardCommentIntent(activity, null, false))
            } else if (item.kind == 13) {
                // The first related user's id is passed on; with no related users, nothing
                // happens.
                val boardId = item.relUsers?.getOrNull(0)
                if (boardId != null) {
                    unnamed.DialogPresenter.observeLiveData(
                        activity,
                        boardId.id,
                        { showErrorToast(activity, 2131953286) } // TargetCallbackDispatcher(activity) (left out, merged): its onFailure
                    )
                }
            } else if (item.kind == 16) {
                // 쪽지
                val user = item.relUsers?.getOrNull(0)
                if (user != null) {
                    activity.startActivity(Intent(activity, DirectMessageActivity::class.java).apply {
                        putExtra("userId", user.id)
                        // The name and image extras are added only when they are non-null, so the
                        // receiving screen finds them absent rather than null.
                        if (user.name != null) putExtra("userName", user.name)
                        if (user.profileImagePath != null) putExtra("profileImageUrl", user.profileImagePath)
                    })
                }
            } else if (item.link.isNotEmpty()) {
                // Links that findTerminatable matches are routed in the app behind a progress
                // spinner; other links open in the web screen.
                if (UrlRoutingManager.findTerminatable(item.link) != null) {
                    BaseActivity.showProgress(activity)
                    UrlRoutingManager.rotate(activity, item.link, RotateCallback(activity))
                } else {
                    activity.startActivity(WebActivity.launchIntent(activity, item.link))
                }
            }
        }
    }
}
