package unnamed

import tv.quasalia.android.LiveScheduleActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.widget.LiveScheduleListView

/**
 * LiveScheduleActivity's list listener. Its body is not in the tree (GUESS, the plainest reading):
 * a scheduled live's row opens its broadcaster's page.
 */
class ListListener(private val activity: LiveScheduleActivity) : LiveScheduleListView.Listener {
    override fun onScheduleClick(schedule: LiveSchedule) {
        activity.startActivity(UserActivity.createIntent(activity, schedule.user.id))
    }
}
