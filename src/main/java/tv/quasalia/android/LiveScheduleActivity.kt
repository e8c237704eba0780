/*
 * Shows a list of upcoming live schedules, with pull-to-refresh, error and empty states and a
 * collapsing header. onCreate restores the bundle state, binds the required views by hand, wires
 * the refresh delegates and then calls observeViewModel, which starts a load and feeds the result
 * into the list or the error state. The isRequesting and isLoaded flags are shared with
 * updateRefreshState, which only reacts once both are false. While resumed, the activity is
 * registered with the event dispatcher so that follow results arrive as toasts.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.tencent.xmagic.R
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.service.data.User
import tv.quasalia.service.log.OpenLiveScheduleNotificationLog
import tv.quasalia.service.log.ViewLiveScheduleLog
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.widget.LiveScheduleListView
import tv.quasalia.widget.NetworkRefreshLayout
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.DelayedLifecycleObserver
import unnamed.EventDispatcher
import unnamed.EventSubscriber
import unnamed.FanclubSelection
import unnamed.LifecycleCallback
import unnamed.ListListener
import unnamed.RefreshDelegate
import unnamed.UserFollowingEvent
import unnamed.ViewFinder
import unnamed.ViewModelObserver

class LiveScheduleActivity : BaseActivity(), Recoverable {

    /**
     * Assigned once in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: LayoutBinding

    /**
     * Holds the screen's state bundle: filled from the intent or saved state in recoverFrom and
     * written back in onSaveInstanceState.
     */
    private val bundler = ActivityBundler()

    /**
     * True from the start of observeViewModel until either observer fires.
     */
    var isRequesting = false

    var isLoaded = false

    private var needSendOpenLiveScheduleNotificationLog: Boolean by FanclubSelection(this)

    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view work so that the bundle is populated before anything reads it.
        recoverFrom(intent, savedInstanceState)

        val inflater = layoutInflater
        val contentView = inflater
            .inflate(R.layout.activity_live_schedule, null, false)

        // Id of the first required child view that could not be found
        var missingId = R.id.actionHeader
        binding = run {
            val actionHeaderView = ViewFinder.findChild(R.id.actionHeader, contentView) as ActionHeaderView?
                ?: return@run null
            missingId = R.id.content
            val liveScheduleListView = ViewFinder.findChild(R.id.content, contentView) as LiveScheduleListView?
                ?: return@run null
            missingId = R.id.header_button
            // header_button and progressBar are only checked for presence; neither is kept in the
            // binding.
            ViewFinder.findChild(R.id.header_button, contentView) as ImageView? ?: return@run null
            missingId = R.id.progressBar
            ViewFinder.findChild(R.id.progressBar, contentView) as ProgressBar? ?: return@run null
            missingId = R.id.liveScheduleRefreshLayout
            val networkRefreshLayout =
                ViewFinder.findChild(R.id.liveScheduleRefreshLayout, contentView) as NetworkRefreshLayout?
                    ?: return@run null

            // The inflated root is cast directly, so the layout's root must be a CoordinatorLayout
            // or this throws ClassCastException.
            LayoutBinding(
                contentView as CoordinatorLayout,
                actionHeaderView,
                liveScheduleListView,
                networkRefreshLayout
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
        )

        setContentView(binding.rootView)

        binding.content.apply {
            setDelegate(RefreshDelegate(this@LiveScheduleActivity))
            setListener(ListListener(this@LiveScheduleActivity))
        }

        // The list and the refresh layout each get their own RefreshDelegate, so refresh requests
        // from both go back to this activity.
        binding.networkRefreshLayout.setOnRefreshListener(RefreshDelegate(this))

        binding.actionHeader.apply {
            setHeaderTitle(getString(R.string.fmt_screen_header_name_template))
            setSubTitle(getString(2131952838))
        }

        setupStatusBar(this)
        observeViewModel()

        // The flag is cleared before the open-notification log is sent. ViewLiveScheduleLog below
        // is sent on every onCreate, whatever the flag holds.
        if (needSendOpenLiveScheduleNotificationLog) {
            needSendOpenLiveScheduleNotificationLog = false
            AnalyticsLogger.send(OpenLiveScheduleNotificationLog())
        }
        AnalyticsLogger.send(ViewLiveScheduleLog())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundler.saveTo(outState)
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with unregister in onPause, so follow events reach onUserFollow
        // only while the screen is in the foreground.
        EventDispatcher.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventDispatcher.getInstance().unregister(this)
    }

    // region Others

    fun observeViewModel() {
        // Both flags are set before the load starts, and updateRefreshState returns early while
        // either is true.
        isRequesting = true
        isLoaded = true

        val networkRefreshLayout = binding.networkRefreshLayout
        // Clears any earlier error state before the new request.
        networkRefreshLayout.showErrorState(false)
        val liveScheduleListView = binding.content
        liveScheduleListView.load()

        val scheduleModel = DelayedLifecycleObserver(this, 14)
        // ViewModelObserver kinds 0 and 1 (another shape than the merged observer in the build), cut here:
        // the answer's schedules go to the list; a failure shows the error state.
        scheduleModel.visibleData.observe(this) { answer ->
            isRequesting = false
            // The answer is cast to a JSONObject. A missing "schedules" array becomes an empty
            // array, which clears the list.
            val items = (answer as JSONObject).optJSONArray("schedules") ?: JSONArray()
            binding.networkRefreshLayout.showRefreshing(false)
            binding.content.setSchedules((0 until items.length()).map { i ->
                val item = items.getJSONObject(i)
                // Each item is re-parsed from its string form into a LiveSchedule. A nested "user"
                // object, when present, replaces its user. For example,
                // {"schedules":[{"user":{...}}]} yields one schedule with user set, while an item
                // without "user" keeps whatever the constructor produced.
                LiveSchedule(JSONObject(item.toString())).apply { item.optJSONObject("user")?.let { user = User(it) } }
            })
        }
        // Any emission on statusData is treated as a failure: the request flag is cleared and the
        // error state is shown.
        scheduleModel.statusData.observe(this) {
            isRequesting = false
            binding.networkRefreshLayout.showErrorState(true)
        }
        // Both observers are attached before init, so init's callbacks land on handlers that
        // already exist.
        scheduleModel.init(this, LifecycleCallback(scheduleModel, 7))
    }

    fun updateRefreshState() {
        // Acts only when no request is in flight and isLoaded is false. Data emptiness then drives
        // both the header scroll behaviour and the empty view.
        if (isRequesting || isLoaded) {
            return
        }

        val content = binding.content
        val state = content.isDataEmpty()

        setHeaderScrollFlags(state)

        val networkRefreshLayout = binding.networkRefreshLayout
        networkRefreshLayout.showEmptyState(state)
    }

    fun setHeaderScrollFlags(isEmpty: Boolean) {
        val headerLayoutParams = binding.actionHeader.layoutParams as AppBarLayout.LayoutParams

        // Empty list: flags of 0 pin the header. Otherwise the header scrolls away and comes back
        // on any downward scroll.
        headerLayoutParams.scrollFlags = if (isEmpty) {
            0
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        }

        // The params are reassigned to the view so that the changed flags take effect; editing the
        // object alone does not trigger a new layout.
        binding.actionHeader.layoutParams = headerLayoutParams
    }

    // endregion

    // region Subscribers

    @EventSubscriber
    fun onUserFollow(event: UserFollowingEvent) {
        if (event.isSuccess) {
            showSuccessToast(this, R.string.live_notification_follow_complete)
        } else {
            // The toast is chosen by the error cause's ordinal, so the mapping depends on the
            // enum's declaration order. Any ordinal above 2 gets the generic retry message.
            when (event.errorCause.ordinal) {
                0 -> showErrorToast(this, R.string.live_notification_follow_not_logged_in)
                1 -> showErrorToast(this, R.string.live_notification_self_follow_order_streamer)
                2 -> showErrorToast(this, R.string.live_notification_blocked_by_streamer)
                else -> showErrorToast(this, R.string.general_button_retry_guide)
            }
        }
    }

    // endregion

    // region Inner Classes

    private data class LayoutBinding(
        val rootView: CoordinatorLayout,
        val actionHeader: ActionHeaderView,
        val content: LiveScheduleListView,
        val networkRefreshLayout: NetworkRefreshLayout
    )

    // endregion

    companion object
}
