package tv.quasalia.util

import android.app.Activity
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

/**
 * Starts Twitter sign-in for the settings and profile screens; the client reports the session to
 * the callback.
 */
object TwitterAuthHelper {
    @JvmStatic
    fun startAuthorize(activity: Activity, callback: Callback<TwitterSession>) {
        TwitterAuthClient().authorize(activity, callback)
    }
}
