package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * TermsAgreeActivity's two clicks, by kind.
 * - 0, the agree button: stores the agreement in AppPreferences' agreedTermsIds slot (the key
 *   App.isTermsAgreed and SignupHomeActivity look for) and closes the screen with RESULT_OK and the
 *   opener's launch request (the hub's, with the link it was opened for), with which the hub
 *   (REQUEST_TERMS) goes on. No terms id or version is named anywhere in the app, so
 *   the slot gets an empty id list: the stored key is the agreement.
 * - 1, the "terms and privacy policy" link: opens the page in the browser (ACTION_VIEW).
 */
class TermsClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                AppPreferences.get(activity).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
                activity.setResult(Activity.RESULT_OK, androidx.core.content.IntentCompat.getParcelableExtra(activity.intent, "next", Intent::class.java))
                activity.finish()
            }
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
        }
    }

    private companion object {
        /**
         * No terms or privacy URL is in the app: a page on its own web host (the host that
         * UrlRoutingManager.Scheme accepts, under WebRoute's "p" pages).
         */
        const val PRIVACY_POLICY_URL = "https://streaming.example/p/privacy"
    }
}
