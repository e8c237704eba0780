package unnamed

import android.content.Context
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Tells the trackers (Firebase Analytics, Crashlytics, Adjust's callbacks) which user the app runs
 * for: the counterpart of the account deletion's logout (SettingAccountDeleteActivity clears the
 * same three). The hub calls it at start with the session's token; the trackers get that session's
 * user id, never the token itself.
 */
object UserTracker {
    private const val ADJUST_USER_ID = "user_id"

    @JvmStatic
    fun setUser(context: Context, token: String?) {
        if (token.isNullOrEmpty()) {
            return
        }
        val session = AuthTokenStore.get(context) ?: return
        val userId = session.userId.toString()
        FirebaseAnalytics.getInstance(context.applicationContext).setUserId(userId)
        try {
            FirebaseCrashlytics.getInstance().setUserId(userId)
        } catch (e: IllegalStateException) {
            // Firebase is not initialised (no config): Crashlytics has nobody to tag.
        }
        Adjust.addGlobalCallbackParameter(ADJUST_USER_ID, userId)
    }
}
