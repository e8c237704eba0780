package unnamed

import tv.quasalia.android.LiveScheduleActivity
import tv.quasalia.widget.LiveScheduleListView
import tv.quasalia.widget.NetworkRefreshLayout

/**
 * LiveScheduleActivity's refresh listener and its list's delegate: a pull (or a tap on the error
 * message) loads the schedules again; once the list shows a load's rows, the screen's empty state
 * and header follow it.
 */
class RefreshDelegate(private val activity: LiveScheduleActivity) : NetworkRefreshLayout.RefreshListener, LiveScheduleListView.Delegate {
    override fun refresh() {
        activity.observeViewModel()
    }

    override fun onLoaded(isEmpty: Boolean) {
        activity.isLoaded = false
        activity.updateRefreshState()
    }
}
