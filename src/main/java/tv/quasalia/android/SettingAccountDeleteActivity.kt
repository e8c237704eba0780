/*
 * Runs the account deletion screen. onCreate looks up six required child views in a fixed order
 * and stops with an error naming the first absent one. When all six exist, it sets the header
 * title, highlights a phrase inside one TextView and installs the Compose content.
 * requestAccountRemoval shows progress and posts the removal request. logoutAndDelete clears the
 * local session and analytics identity, returns RESULT_OK, shows a toast and schedules
 * PostDeleteAction 500 ms later.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showNormalToast
import androidx.compose.runtime.Composable
import unnamed.ApiClient2
import unnamed.ApiResponseCallback
import unnamed.AccountDeleteComposables
import unnamed.AppContainer
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.BaseActivity
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed as DisposeStrategy
import unnamed.ErrorUtils
import unnamed.PostDeleteAction
import unnamed.SessionManager2
import unnamed.ViewUtils2

class SettingAccountDeleteActivity : BaseActivity() {

    fun requestAccountRemoval() {
        // The progress message is shown before the POST goes out, and the request carries a null
        // body.
        val message = getString(2131953726)
        showProgress(message, false)

        val client = ApiClient2(this)
        val callback = ApiResponseCallback(this, 15)
        client.post(ApiClient2.buildUrl("/v2/settings/remove_user"), null, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558482, null, false)
        // ID of the first required view that is missing, for the error message
        var missingId = 2131361843
        // Each nested check sets missingId before its lookup, so whichever lookup fails leaves its
        // own ID to be reported; if the first TextView is absent, for example, missingId already
        // holds that TextView's ID.
        val composeView = ViewUtils2.findChildViewById(2131361843, view) as ComposeView?
        if (composeView != null) {
            missingId = 2131361844
            if ((ViewUtils2.findChildViewById(2131361844, view) as TextView?) != null) {
                missingId = 2131361845
                if ((ViewUtils2.findChildViewById(2131361845, view) as TextView?) != null) {
                    missingId = 2131361846
                    val tcText = ViewUtils2.findChildViewById(2131361846, view) as TextView?
                    if (tcText != null) {
                        missingId = 2131361847
                        if ((ViewUtils2.findChildViewById(2131361847, view) as TextView?) != null) {
                            missingId = 2131361874
                            val header = ViewUtils2.findChildViewById(2131361874, view) as ActionHeaderView?
                            if (header != null) {
                                // Content is set only once all six views exist, and the layout
                                // root must be a ScrollView or this cast fails.
                                setContentView(view as ScrollView)

                                val titleText = getString(2131953834)
                                header.setHeaderTitle(titleText)

                                val linkText = getString(2131951648)
                                val linkTextColor = getColor(2131099910)
                                // An empty phrase is skipped because indexOf would match it at 0
                                // and give a zero-length span.
                                if (linkText.isNotEmpty()) {
                                    val text = tcText.text.toString()
                                    // The search is case-sensitive and finds the first occurrence
                                    // only; if the phrase is absent, the text stays plain. For
                                    // example, text "Read the terms" with phrase "terms" gives
                                    // start 9 and end 14, and both spans cover that range.
                                    val startTagIndex = text.indexOf(linkText, 0, false)
                                    if (startTagIndex >= 0) {
                                        val content = SpannableString(tcText.text)
                                        val endTagIndex = startTagIndex + linkText.length
                                        content.setSpan(UnderlineSpan(), startTagIndex, endTagIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        content.setSpan(ForegroundColorSpan(linkTextColor), startTagIndex, endTagIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        tcText.text = content
                                    }
                                }

                                // The composition is disposed when the view tree's lifecycle owner
                                // is destroyed.
                                composeView.setViewCompositionStrategy(DisposeStrategy)
                                // ActionHandler kind 4 (the screen's compose content): its body is in no file of the tree.
                                val screenContent: @Composable () -> Unit = { AccountDeleteComposables.DeleteButton(this) }
                                composeView.setContent {
                                    screenContent()
                                }

                                // ClickActionListener5 kind 23, cut here: the subscribed fanclubs list.
                                tcText.setOnClickListener { startActivity(Intent(this, FanclubSubscribedActivity::class.java)) }

                                // The return keeps a successful setup from falling through to the
                                // missing-view error.
                                setupStatusBar()
                                return
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns missingId into
        // its resource name for the message.
        ErrorUtils.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Logout runs first, so the session and identifiers are gone before the result is set and
         * before the delayed action runs 500 ms later.
         */
        fun logoutAndDelete(activity: SettingAccountDeleteActivity) {
            logout(activity)

            activity.setResult(Activity.RESULT_OK)

            activity.showNormalToast(2131953537, Toast.LENGTH_LONG)
            activity.runDelayed(PostDeleteAction(activity, 0), 500L)
        }

        /** The logout on this device (also My Page's Log out): the session, the analytics user IDs and the login bonus display state go. */
        fun logout(activity: BaseActivity) {
            activity.prepareLogout()

            // Saving a null session and clearing the block store happen under the session
            // manager's lock, so other code synchronized on it never sees one step done without
            // the other.
            val sessionManager = AuthTokenStore.sessionManager
            synchronized(sessionManager) {
                sessionManager.saveSession(activity, null)
                SessionManager2.clearBlockStore(activity)
            }

            // The user identifiers are reset in Firebase Analytics and Crashlytics and removed
            // from Adjust's global callback parameters.
            FirebaseAnalytics.getInstance(AppContainer.appContext()).setUserId("")
            FirebaseCrashlytics.getInstance().apply {
                setUserId("")
            }
            Adjust.removeGlobalCallbackParameter("user_id")

            // Login bonus display state is reset: the displayed date is cleared and the display
            // count is set to 0.
            AppPreferences.getInstance(activity).let { pref ->
                pref.setScheduledLoginBonusDisplayedDate("")
                pref.setScheduledLoginBonusDisplayCount(0)
            }
        }
    }
}
