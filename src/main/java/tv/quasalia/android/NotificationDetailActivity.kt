/*
 * Shows a paged notice list under a header whose title comes from a resource id computed lazily.
 * onCreate wires the list's delegate, a limit of 10, the item listeners and pull-to-refresh, then
 * starts the refresh indicator and the first load. handleLoadError resets the holder, stops
 * refreshing and reports the failure.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import unnamed.ActivityInitializer
import unnamed.ActivityNotificationDetailBinding
import unnamed.ApiError
import unnamed.BaseActivity
import unnamed.DetailItemListener
import unnamed.DetailUserListener as ListenerDispatcher
import unnamed.NotificationPageHolder as MultiTypeHolder
import unnamed.NotificationDelegate
import unnamed.NotificationDelegateImpl

class NotificationDetailActivity : BaseActivity() {

    val binding by ActivityViewBindingProperty<ActivityNotificationDetailBinding>(NotificationDelegate.INSTANCE)

    /**
     * The title resource id is computed on first access, which is the setHeaderTitle call in
     * onCreate.
     */
    @Suppress("UNCHECKED_CAST")
    private val titleResId: Int by lazy(ActivityInitializer(this, 11) as () -> Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.list.setDelegate(NotificationDelegateImpl(this))
        binding.list.setLimit(10)
        binding.list.setListener(DetailItemListener(this, 14))
        binding.list.setListener(ListenerDispatcher(this, 16))

        binding.refreshLayout.setOnRefreshListener(NotificationDelegateImpl(this))

        setupStatusBar()
        binding.header.setHeaderTitle(getString(titleResId))

        // The indicator starts before load(), so it shows during the first request;
        // handleLoadError stops it when a load fails.
        binding.refreshLayout.startRefreshing(true)
        binding.list.load()
    }

    companion object {
        @JvmStatic
        fun handleLoadError(
            activity: NotificationDetailActivity,
            holder: MultiTypeHolder,
            error: ApiError?
        ) {
            holder.reset()
            activity.binding.refreshLayout.finishRefreshing(true)

            // A null error gives a null status code and falls to else. Only a 503 opens the
            // maintenance screen; anything else, such as a 500 or no error at all, shows the
            // server error toast.
            when (error?.statusCode()) {
                503 -> {
                    activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
                }
                else -> {
                    activity.showErrorToast(R.string.msg_error_server)
                }
            }
        }
    }
}
