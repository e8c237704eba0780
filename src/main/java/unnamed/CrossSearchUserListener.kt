package unnamed

import android.app.Activity
import tv.quasalia.android.UserActivity

/** The user search screen's rows (CrossSearchUserActivity's UserListView): a tapped user opens the user's page. */
class CrossSearchUserListener(private val activity: Activity) : ScopedStateHolder {
    override fun openUserProfile(userId: Long) {
        activity.startActivity(UserActivity.createIntent(activity, userId))
    }

    /** The search screen keeps no row state: nothing to hide. */
    override fun onHidden() {
    }

    /** The search screen keeps no row state: nothing to release. */
    override fun onDetach() {
    }
}
