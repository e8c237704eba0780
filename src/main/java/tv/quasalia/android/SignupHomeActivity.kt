/*
 * Runs the sign-up and login start screen, which offers mail sign-up, mail login and Facebook,
 * Twitter and LINE buttons. onCreate looks up nine required views in turn, builds the binding,
 * chooses the background from the window's aspect ratio and a Remote Config value, wires five
 * click listeners told apart by an int, asks for notification permission on Android 13 and later,
 * and reports an installed event only once. The social login callbacks each show progress and pass
 * an SnsInfo to SnsSignupHelper with this activity as its listener. onLoginResult hides progress,
 * returns the result to the caller and finishes. ActivityBundler holds the Recoverable bundle,
 * restored in onCreate and saved in onSaveInstanceState.
 */
package tv.quasalia.android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.repro.android.Repro
import tv.quasalia.App
import tv.quasalia.service.data.SnsInfo
import tv.quasalia.service.log.AppIsInstalledLog
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.applyUnderlineText
import tv.quasalia.util.setupStatusBar
import unnamed.ActivitySignupHomeBinding
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.DebugLogger
import unnamed.IntentInvoker
import unnamed.LoginResultIntent
import unnamed.PermissionHelper
import unnamed.SignupHomeClickListener
import unnamed.SignupUrlListener
import unnamed.SnsSignupHelper
import unnamed.SocialLoginActivity
import unnamed.ErrorUtils
import unnamed.pt7

class SignupHomeActivity : SocialLoginActivity(), Recoverable {
    companion object {
        /**
         * This result is only logged; every other request code goes to super so the
         * SocialLoginActivity handling still runs.
         */
        private const val REQUEST_TERMS = 1

        /** The sign-up start screen the hub opens for result (REQUEST_SINGUP) when nobody is signed in. */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SignupHomeActivity::class.java)
    }

    /**
     * Holds the state behind the Recoverable members: recoverFrom, saveTo and bundle all pass
     * straight through to it.
     */
    private val activityBundler = ActivityBundler()

    private lateinit var binding: ActivitySignupHomeBinding

    override fun recoverFrom(intent: Intent?, savedInstanceState: Bundle?) {
        activityBundler.recoverFrom(intent, savedInstanceState)
    }

    override fun saveTo(outState: Bundle) {
        activityBundler.saveTo(outState)
    }

    override val bundle: Bundle get() {
        return activityBundler.bundle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityBundler.saveTo(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_signup_home, null, false)
        // 見つからなかったビューのID
        var missingId = R.id.button_container
        // missingId is moved ahead before each lookup, so a null from any of the nine lookups
        // falls through to the throw at the end, naming that view's ID.
        val buttonContainer = pt7.C(R.id.button_container, view) as LinearLayout?
        if (buttonContainer != null) {
            missingId = R.id.facebook_button
            val facebookButton = pt7.C(R.id.facebook_button, view) as Button?
            if (facebookButton != null) {
                missingId = R.id.twitter_button
                val twitterButton = pt7.C(R.id.twitter_button, view) as Button?
                if (twitterButton != null) {
                    missingId = R.id.line_button
                    val lineButton = pt7.C(R.id.line_button, view) as Button?
                    if (lineButton != null) {
                        missingId = R.id.video_background_view
                        val videoBackgroundView = pt7.C(R.id.video_background_view, view) as ComposeView?
                        if (videoBackgroundView != null) {
                            missingId = R.id.description_text
                            val descriptionText = pt7.C(R.id.description_text, view) as TextView?
                            if (descriptionText != null) {
                                missingId = R.id.background_image
                                val backgroundImage = pt7.C(R.id.background_image, view) as ImageView?
                                if (backgroundImage != null) {
                                    missingId = R.id.mail_signup_text
                                    val mailSignupText = pt7.C(R.id.mail_signup_text, view) as TextView?
                                    if (mailSignupText != null) {
                                        missingId = R.id.mail_login_button
                                        val mailLoginButton = pt7.C(R.id.mail_login_button, view) as Button?
                                        if (mailLoginButton != null) {
                                            // The layout's root must be a FrameLayout, or this
                                            // cast throws ClassCastException.
                                            val root = view as FrameLayout
                                            binding = ActivitySignupHomeBinding(
                                                root,
                                                buttonContainer,
                                                facebookButton,
                                                twitterButton,
                                                lineButton,
                                                videoBackgroundView,
                                                descriptionText,
                                                backgroundImage,
                                                mailSignupText,
                                                mailLoginButton
                                            )
                                            setContentView(root)

                                            // Tracking runs only on a fresh start, so recreating
                                            // the activity after a configuration change does not
                                            // log the screen a second time.
                                            if (savedInstanceState == null) {
                                                Repro.track("【画面】ログイン", emptyMap())
                                            }

                                            // Holds the usable window size. On API 30 and later
                                            // this is the window bounds minus the navigation bar
                                            // and display cutout insets, counted even while they
                                            // are hidden; older versions read the default
                                            // display's size.
                                            var size = Point()
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                val windowMatrix = windowManager.currentWindowMetrics
                                                val windowInsets = windowMatrix.windowInsets
                                                val insets =
                                                    windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
                                                val insetsWidth = insets.right + insets.left
                                                val insetsHeight = insets.top + insets.bottom
                                                size = Point(
                                                    windowMatrix.bounds.width() - insetsWidth,
                                                    windowMatrix.bounds.height() - insetsHeight
                                                )
                                            } else {
                                                windowManager.defaultDisplay.getSize(size)
                                            }

                                            // Height divided by width: a 1080×2400 window gives
                                            // 2.22 and keeps the default image, while 1080×1920
                                            // gives about 1.7778, which is under 1.7786666, so the
                                            // other drawable is used. A zero width gives infinity
                                            // or NaN, and both fail the comparison.
                                            val ratio = size.y.toFloat() / size.x.toFloat()
                                            if (ratio < 1.7786666f) {
                                                binding.backgroundImage.setImageDrawable(getDrawable(R.drawable.img_logo_k6854))
                                            }

                                            setupStatusBar(true, Color.TRANSPARENT, false)

                                            // Restores the bundler from the intent or the saved
                                            // state only after the views and status bar are set
                                            // up.
                                            recoverFrom(intent, savedInstanceState)

                                            // All five listeners share one class, and the int
                                            // argument (0 to 4) selects which button's action
                                            // runs.
                                            binding.mailSignupText.setOnClickListener(SignupHomeClickListener(this, 0))
                                            binding.mailLoginButton.setOnClickListener(SignupHomeClickListener(this, 1))
                                            binding.facebookButton.setOnClickListener(SignupHomeClickListener(this, 2))
                                            binding.twitterButton.setOnClickListener(SignupHomeClickListener(this, 3))
                                            binding.lineButton.setOnClickListener(SignupHomeClickListener(this, 4))

                                            // POST_NOTIFICATIONS is a runtime permission only from
                                            // API 33, so older devices skip the request.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                PermissionHelper.requestPermissions(
                                                    this,
                                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                                    IntentInvoker(26)
                                                )
                                            }
                                            val stringPref = AppPreferences.get(this)
                                            val remoteConfig = FirebaseRemoteConfig.getInstance()
                                            // Works as a one-time flag: while it is false,
                                            // AppIsInstalledLog is reported only if no
                                            // "agreed_terms_ids" preference exists, and the flag
                                            // is then set true either way, so the check runs at
                                            // most once per preference store.
                                            val asoEventUserDefaultsCache = stringPref.appIsInstalledActivated
                                            if (!asoEventUserDefaultsCache.getValue(AppPreferences.delegates[69])) {
                                                if (!stringPref.prefs.contains("agreed_terms_ids")) {
                                                    AnalyticsLogger.reportEvent(AppIsInstalledLog())
                                                }
                                                asoEventUserDefaultsCache.setValue(AppPreferences.delegates[69], true)
                                            }

                                            // Remote Config の値を有効な設定、デフォルト値の順に参照する
                                            // (the inlined getter of the library's value: activated, then default, else "")
                                            val loginBackgroundTypeString = remoteConfig.getString("android_login_background_type")
                                            // An exact, case-sensitive match with "video"; any
                                            // other value, including an empty one, keeps the image
                                            // background with black mail-sign-up text.
                                            val isDarkText = loginBackgroundTypeString.equals("video")
                                            val textColor = getColor(if (isDarkText) R.color.pixiv_white else R.color.pixiv_black)
                                            binding.mailSignupText.setTextColor(textColor)
                                            binding.mailSignupText.applyUnderlineText(getString(R.string.txt_after_mail_address), textColor)

                                            // The video style hides the static image, shows the
                                            // Compose view and switches the button area and
                                            // description text to colours for a dark background.
                                            if (isDarkText) {
                                                binding.backgroundImage.visibility = View.GONE
                                                binding.videoBackgroundView.visibility = View.VISIBLE
                                                binding.buttonContainer.setBackgroundResource(R.color.dark_background_pixiv_white960)
                                                binding.descriptionText.setTextColor(getColor(R.color.pixiv_white))
                                                binding.videoBackgroundView.setContent {
                                                    // The column fills the view, stays above the
                                                    // navigation bar and starts 210dp from the top.
                                                    Column(
                                                        modifier = Modifier
                                                            .fillMaxSize()
                                                            .navigationBarsPadding()
                                                            .padding(top = 210.dp),
                                                    ) {
                                                        ImageLabeled(
                                                            R.drawable.pict_popular_liver1,
                                                            stringResource(R.string.txt_popular_liver_signup),
                                                        )
                                                    }
                                                }
                                            }
                                            // Returning here skips the throw, which is reached
                                            // only when a lookup returned null.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_TERMS -> {
                DebugLogger.log("onActivityResult: REQUEST_TERMS")
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Each social callback below follows the same pattern: show progress on the UI thread, wrap
     * the given strings in an SnsInfo of one type, then start requestOAuthLogin with this activity
     * passed in twice. Here a null access token is sent as an empty string.
     */
    override fun onLoginSucceeded(accessToken: String?) {
        runOnUiThread { showProgress() } // RunnableActionTask kind 13: the spinner while the sign-in request runs
        SnsSignupHelper(
            this,
            SnsInfo(
                type = SnsInfo.Type.LINE,
                token = accessToken ?: "",
                tokenType = SnsInfo.TokenType.LineV21AccessToken
            ),
            this
        ).requestOAuthLogin()
    }

    override fun onLoginFailed(errorMsg: String) {
        runOnUiThread { showProgress() } // RunnableActionTask kind 13: the spinner while the sign-in request runs
        // Sends the given string as the token of a GOOGLE-type SnsInfo.
        SnsSignupHelper(
            this,
            SnsInfo(type = SnsInfo.Type.GOOGLE, token = errorMsg),
            this
        ).requestOAuthLogin()
    }

    override fun onLoginCancelled(pendingToken: String) {
        runOnUiThread { showProgress() } // RunnableActionTask kind 13: the spinner while the sign-in request runs
        // Sends pendingToken as the token of a FACEBOOK-type SnsInfo.
        SnsSignupHelper(
            this,
            SnsInfo(type = SnsInfo.Type.FACEBOOK, token = pendingToken),
            this
        ).requestOAuthLogin()
    }

    override fun onLoginErrorWithMessage(s: String?, errorMessage: String?) {
        runOnUiThread { showProgress() } // RunnableActionTask kind 13: the spinner while the sign-in request runs
        // The TWITTER-type request is built only when s is non-null, with errorMessage as the
        // secret; when s is null, progress is still shown but no request starts.
        s?.let {
            SnsSignupHelper(
                this,
                SnsInfo(type = SnsInfo.Type.TWITTER, token = it, secret = errorMessage),
                this
            ).requestOAuthLogin()
        }
    }

    /**
     * The result intent is filled by intent.store and set before finish, so the calling activity
     * receives it. The deep link is routed only when newlyLoggedIn is false and the application is
     * an App with a deepLinkUri; otherwise routing is skipped.
     */
    fun onLoginResult(intent: LoginResultIntent) {
        hideProgress()
        setResult(RESULT_OK, intent.store(Intent()))
        finish()

        if (!intent.newlyLoggedIn) {
            (application as? App)?.deepLinkUri?.let {
                UrlRoutingManager.rotate(this, it.toString(), SignupUrlListener(this), false)
            }
        }

        // Called after finish so the screen closes with no transition animation.
        overridePendingTransition(0, 0)
    }
}
