package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import tv.quasalia.android.BaseActivity
import tv.quasalia.service.data.LiveMetaInfo

/**
 * The base of the live viewer (LiveActivitySub): [createLiveIntent] opens a user's live.
 *
 * Written ahead of the viewer, so that its callers can name it: the rest of its body (binding, the
 * live view models, liveComponents, the player and playStream, the comment editor, gifts and PiP)
 * comes once LiveActivitySub's classes (User, LiveRoomInfo, the live view models) are in the build;
 * the intent then names LiveActivitySub by its class, and [createLiveIntent] takes a User.
 */
abstract class BaseLiveActivity : BaseActivity() {

    /** The stream's meta data (hls url, ...) of the live that is shown. */
    @JvmField
    var metaInfo = LiveMetaInfo()

    companion object {
        /** The viewer that the manifest registers for lives. */
        const val LIVE_ACTIVITY = "tv.quasalia.android.LiveActivitySub"

        /**
         * The intent that opens [user]'s live ("user" extra, read back by the viewer and kept in its
         * saved state with "liveCategory").
         */
        @JvmStatic
        fun createLiveIntent(context: Context, liveCategory: String?, user: Parcelable?): Intent =
            Intent().setComponent(ComponentName(context, LIVE_ACTIVITY))
                .putExtra("user", user)
                .putExtra("liveCategory", liveCategory)
    }
}
