/*
 * Shows the user's linked social sign-in services as four connect buttons and lets the user link
 * or unlink each one, with an SMS verification section below them. onCreate finds every required
 * view, builds the binding, tags each button with its AccountService2 and requests
 * /v2/mypage/services. A tap goes through onLoginRequested, which reads stateByService to start a
 * login or to confirm a removal. Each login callback posts the received token to one provider's
 * connect endpoint. The companion helpers find a service's button and apply server answers or
 * errors to it.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.UserServiceType
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import org.json.JSONObject
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.SnsInfo
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.SocialConnectButton
import unnamed.AccountBinding
import unnamed.AccountClickListener
import unnamed.AccountComposables
import unnamed.AccountLinkCallback
import unnamed.AccountService2
import unnamed.AccountStore
import unnamed.AccountStoreTaskLambda
import unnamed.RepositoryTaskLambda
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.ApiServiceHolder
import unnamed.ApiServiceProvider
import okhttp3.FormBody
import unnamed.addQueryParam
import unnamed.AppHolder
import unnamed.AppContainer
import unnamed.AppPreferences
import tv.quasalia.android.smsverify.SmsVerifyActivity
import tv.quasalia.service.data.sms.SmsStatus
import unnamed.BaseActivity
import unnamed.CommonUtils
import unnamed.ConnectionState
import unnamed.ErrorUtils as ExceptionUtils
import unnamed.FormBodyFactory
import unnamed.KindChangeHandler
import unnamed.LazyValue
import unnamed.ServiceFactory2
import unnamed.LifecycleUtils
import unnamed.SwitchCallback2
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.SocialLoginActivity
import unnamed.UrlEncoding

/**
 * Each overridden login callback is bound to one fixed provider endpoint: onLoginCancelled posts
 * to facebook, onLoginFailed to google, onLoginSucceeded to line and onLoginErrorWithMessage to
 * twitter, each with its own AccountLinkCallback kind from 2 to 5.
 */
class AccountActivity : SocialLoginActivity() {

    /**
     * Assigned only in onCreate, after every required view is found; findServiceButton and
     * anything else that reads it must not run before then.
     */
    lateinit var binding: AccountBinding
    /**
     * One instance is shared by all four connect buttons; showConnectError casts a button's
     * listener back to KindChangeHandler, which holds because onCreate installs this listener on
     * each button.
     */
    val stateChangeListener = KindChangeHandler(this)
    /**
     * Its dispatcher is the context that sessionTask runs its repository task on.
     */
    val apiServiceHolder = ApiServiceHolder(ApiServiceProvider(ApiClient2(AppHolder.getInstance()), 3))
    /**
     * onActivityResult reads its value and casts it to AccountStore, so it must produce one.
     */
    val lazyValue = LazyValue(ServiceFactory2(0))
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. Any result from SmsVerifyActivity, including a cancel, rebuilds
     * the SMS section so it shows the freshly stored status.
     */
    val connectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { initComposeView() } // ErrorHandler kind 1
    /**
     * Read by onLoginRequested and counted by removeService; this class only reads it.
     */
    @JvmField val stateByService = HashMap<AccountService2, ConnectionState>()
    /**
     * Both property names refer to one map, so an entry added through either name is seen through
     * the other.
     */
    @JvmField val requestsByService = HashMap<AccountService2, Any>()
    /** SwitchCallback2 kind 0's name for requestsByService (the same map). */
    @JvmField val pendingServices: HashMap<AccountService2, Any> = requestsByService
    /**
     * Empty starts a login and Connected asks for confirmation, with OK calling removeService. Any
     * other state, or a service with no entry (the lookup gives null), falls to else and the tap
     * does nothing.
     */
    override fun onLoginRequested(service: AccountService2) {
        when (stateByService[service]) {
            ConnectionState.Empty -> startLogin(service)
            ConnectionState.Connected -> showConfirmDialog(
                String.format(
                    getString(R.string.account_lsns_disconnect_confirm_message_base_txt),
                    service.displayName
                ), { _, _ -> removeService(service) } /* ClickDispatcher2 kind 0 */, null, null)
            else -> {}
        }
    }

    /** SuspendTaskLambda kind 4: the pending service's session task (RepositoryTaskLambda kind 23) on the API dispatcher. */
    fun sessionTask(type: UserServiceType): suspend CoroutineScope.() -> Unit = {
        withContext(apiServiceHolder.dispatcher) {
            RepositoryTaskLambda(apiServiceHolder, type, 23).run(this)
        }
    }

    /**
     * ClickDispatcher2 kind 0 (OK in the disconnect confirmation): the only connected service
     * can't be removed (a message names it); otherwise, when the service has a button, the
     * service is removed on the server and the answer is handled as SwitchCallback2 kind 0: the
     * button shows the service disconnected, and the first pending service's session task runs.
     */
    fun removeService(service: AccountService2) {
        // Counts Connected entries across all services: with two connected the removal goes ahead,
        // while with one (or none) the message naming this service is shown and no request is
        // sent.
        if (stateByService.values.count { it == ConnectionState.Connected } <= 1) {
            showMessage(String.format(getString(2131953059), service.displayName), null)
            return
        }
        // A service no button is tagged with is skipped silently, and no request is made.
        val button = findServiceButton(service) ?: return
        BaseActivity.prepareRequest(this)
        // The service key forms the last path segment; the answer goes to SwitchCallback2 together
        // with the button, so that button is the one updated.
        ApiClient2(this).post(ApiClient2.buildApiUrl("/v1/settings/remove_service/" + service.key()), null, SwitchCallback2(this, button, 0))
    }

    /**
     * Shows loading, then posts the received token as access_token to the facebook connect
     * endpoint; AccountLinkCallback kind 2 handles the answer.
     */
    override fun onLoginCancelled(token: String) {
        BaseActivity.showLoading(this)
        val client = ApiClient2(this)
        val callback = AccountLinkCallback(this, 2)
        val url = ApiClient2.buildApiUrl("/v2/users/oauth/facebook/connect")
        // Form-encoded body holding the access token
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        // The field name and the token go through the same percent-encoding call with the same
        // reserved characters; the encoded name is added to names, while values stays empty when
        // it is passed to FormBodyFactory.
        names.add(UrlEncoding.encode(0, 0, 91, "access_token", " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false))
        client.post(
            url,
            FormBodyFactory.create(
                values,
                UrlEncoding.encode(0, 0, 91, token, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false),
                names,
                values
            ), callback)
    }

    /**
     * Same form as onLoginCancelled, but aimed at the google connect endpoint, with
     * AccountLinkCallback kind 3.
     */
    override fun onLoginFailed(token: String) {
        BaseActivity.showLoading(this)
        val client = ApiClient2(this)
        val callback = AccountLinkCallback(this, 3)
        val url = ApiClient2.buildApiUrl("/v2/users/oauth/google/connect")
        // Form-encoded body holding the access token
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        names.add(UrlEncoding.encode(0, 0, 91, "access_token", " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false))
        client.post(
            url,
            FormBodyFactory.create(
                values,
                UrlEncoding.encode(0, 0, 91, token, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false),
                names,
                values
            ), callback)
    }

    /**
     * LINE requests also send access_token_type, set to the id of the LINE v2.1 access token type;
     * the answer goes to AccountLinkCallback kind 4.
     */
    override fun onLoginSucceeded(token: String?) {
        BaseActivity.showLoading(this)
        ApiClient2(this).post(
            ApiClient2.buildApiUrl("/v2/users/oauth/line/connect"),
            FormBody.Builder().apply {
                addQueryParam("access_token", token)
                addQueryParam("access_token_type", SnsInfo.TokenType.LineV21AccessToken.id)
            }.build(), AccountLinkCallback(this, 4))
    }

    /**
     * Twitter needs the token and its secret, sent as two fields; AccountLinkCallback kind 5
     * handles the answer.
     */
    override fun onLoginErrorWithMessage(token: String?, secret: String?) {
        BaseActivity.showLoading(this)
        ApiClient2(this).post(
            ApiClient2.buildApiUrl("/v2/users/oauth/twitter/connect"),
            FormBody.Builder().apply {
                addQueryParam("access_token", token)
                addQueryParam("secret", secret)
            }.build(), AccountLinkCallback(this, 5))
    }

    // Each connect button is tagged with the service it belongs to
    fun findServiceButton(service: AccountService2): SocialConnectButton? {
        // Compares the service with each button's tag by equality, using the tags onCreate sets.
        // It returns null for a service with no tagged button, and every caller here treats null
        // as nothing to do.
        return when (service) {
            binding.twitterButton.tag -> binding.twitterButton
            binding.facebookButton.tag -> binding.facebookButton
            binding.googleButton.tag -> binding.googleButton
            binding.lineButton.tag -> binding.lineButton
            else -> null
        }
    }

    /**
     * Runs on every return to the screen, including straight after onCreate, so the bank account
     * request repeats each time; AccountLinkCallback kind 0 handles it.
     */
    public override fun onResume() {
        super.onResume()
        ApiClient2(this).get(
            ApiClient2.newApiUrlBuilder("/v4/user/bank_account").build(),
            AccountLinkCallback(this, 0))
    }

    /**
     * The SMS status is read from AppPreferences when this method runs, not when the section is
     * drawn. That is why connectLauncher calls this again after verification, so the section shows
     * the new status.
     */
    fun initComposeView() {
        binding.composeView.setContent { // SwitchLambda6 kind 0; its tap = SwitchingLambda kind 0 (SmsVerifyActivity)
            AccountComposables.smsStatusSection(SmsStatus.fromInt(AppPreferences.getInstance(this).getSmsStatus2())) {
                connectLauncher.launch(Intent(this, SmsVerifyActivity::class.java)) } }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar(this)
        // Inflated with no parent and not attached; setContentView attaches it once all lookups
        // succeed.
        val view = layoutInflater.inflate(2131558429, null, false)
        // Id of the view being looked up, reported if it is missing
        var viewId = 2131361841
        // Lookups run in a fixed order, and viewId is set just before each one. When a lookup
        // returns null, the fail call names exactly that view: if the first three views are found
        // and the fourth is not, viewId still holds the fourth id.
        val primaryLinkText = CommonUtils.findChildViewById(2131361841, view) as TextView?
        if (primaryLinkText != null) {
            viewId = 2131361848
            val secondaryLinkText = CommonUtils.findChildViewById(2131361848, view) as TextView?
            if (secondaryLinkText != null) {
                viewId = 2131361998
                val infoText = CommonUtils.findChildViewById(2131361998, view) as TextView?
                if (infoText != null) {
                    viewId = 2131362555
                    val facebookButton = CommonUtils.findChildViewById(2131362555, view) as SocialConnectButton?
                    if (facebookButton != null) {
                        viewId = 2131362673
                        val googleButton = CommonUtils.findChildViewById(2131362673, view) as SocialConnectButton?
                        if (googleButton != null) {
                            viewId = 2131362690
                            val headerView = CommonUtils.findChildViewById(2131362690, view) as ActionHeaderView?
                            if (headerView != null) {
                                viewId = 2131362895
                                val lineButton = CommonUtils.findChildViewById(2131362895, view) as SocialConnectButton?
                                if (lineButton != null) {
                                    viewId = 2131362901
                                    val linkLayout = CommonUtils.findChildViewById(2131362901, view) as LinearLayout?
                                    if (linkLayout != null) {
                                        viewId = 2131362902
                                        val linkText = CommonUtils.findChildViewById(2131362902, view) as TextView?
                                        if (linkText != null) {
                                            viewId = 2131363679
                                            val composeView = CommonUtils.findChildViewById(2131363679, view) as ComposeView?
                                            if (composeView != null) {
                                                viewId = 2131363687
                                                // This view is only checked for presence; it is not
                                                // kept in the binding.
                                                if (CommonUtils.findChildViewById(2131363687, view) as LinearLayout? != null) {
                                                    viewId = 2131363978
                                                    val twitterButton =
                                                        CommonUtils.findChildViewById(2131363978, view) as SocialConnectButton?
                                                    if (twitterButton != null) {
                                                        val root = view as LinearLayout
                                                        binding = AccountBinding(
                                                            root, primaryLinkText, secondaryLinkText, infoText,
                                                            facebookButton, googleButton, headerView, lineButton,
                                                            linkLayout, linkText, composeView, twitterButton)
                                                        setContentView(root)
                                                        // The three link views share one listener class,
                                                        // told apart by kinds 0, 1 and 2.
                                                        binding.primaryLinkText.setOnClickListener(AccountClickListener(this, 0))
                                                        binding.secondaryLinkText.setOnClickListener(AccountClickListener(this, 1))
                                                        binding.linkLayout.setOnClickListener(AccountClickListener(this, 2))
                                                        // Each button gets the shared state listener and a
                                                        // tag naming its service; findServiceButton relies
                                                        // on the tag, so a button left untagged could never
                                                        // be found.
                                                        binding.twitterButton.setOnStateChangeListener(stateChangeListener)
                                                        binding.twitterButton.tag = AccountService2.TWITTER
                                                        binding.twitterButton.setOnClickListener { // ClickActionListener2 kind 10
                                                            onLoginRequested(AccountService2.TWITTER) }
                                                        binding.facebookButton.setOnStateChangeListener(stateChangeListener)
                                                        binding.facebookButton.tag = AccountService2.FACEBOOK
                                                        binding.facebookButton.setOnClickListener { // ClickActionListener2 kind 10
                                                            onLoginRequested(AccountService2.FACEBOOK) }
                                                        binding.googleButton.setOnStateChangeListener(stateChangeListener)
                                                        binding.googleButton.tag = AccountService2.GOOGLE
                                                        binding.googleButton.setOnClickListener { // ClickActionListener2 kind 10
                                                            onLoginRequested(AccountService2.GOOGLE) }
                                                        binding.lineButton.setOnStateChangeListener(stateChangeListener)
                                                        binding.lineButton.tag = AccountService2.LINE
                                                        binding.lineButton.setOnClickListener { // ClickActionListener2 kind 10
                                                            onLoginRequested(AccountService2.LINE) }
                                                        binding.headerView.setHeaderTitle(getString(R.string.social_listview_header_txt_2))
                                                        // Loading is shown before the services list is
                                                        // requested; AccountLinkCallback kind 1 handles the
                                                        // answer.
                                                        BaseActivity.showLoading(this)
                                                        ApiClient2(this).get(
                                                            ApiClient2.newApiUrlBuilder("/v2/mypage/services").build(),
                                                            AccountLinkCallback(this, 1))
                                                        // Runs after the binding is set, because it writes
                                                        // into binding.composeView.
                                                        initComposeView()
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
                }
            }
        }
        // Reached only when some lookup above returned null; viewId then holds that view's id.
        ExceptionUtils.fail("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. The account store task runs on the
        // store's own dispatcher, and only after it completes is the incoming data passed back
        // with RESULT_OK and the activity finished.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LifecycleUtils.getLifecycleScope(this).launch { // SuspendTaskLambda kind 3
                val store = lazyValue.value as AccountStore
                withContext(store.dispatcher) { AccountStoreTaskLambda(store, 0).run(this) }
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        /** MypageActivity opens this screen for a result. */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AccountActivity::class.java)

        /**
         * Does nothing for a service without a button. With no HTTP response it shows the generic
         * failure toast. A 409 status opens a dialog naming the service, and any other status
         * shows the common error toast.
         */
        @JvmStatic
        fun onConnectFailed(
            activity: AccountActivity,
            service: AccountService2,
            error: ApiError
        ) {
            if (activity.findServiceButton(service) == null) {
                return
            }
            if (error.response == null) {
                activity.showErrorToast(activity.getString(R.string.fail_account_lsns_msg_base_txt))
            } else if (error.response!!.code == 409) {
                activity.showMessageDialog(
                    String.format(
                        activity.getString(R.string.account_lsns_unable_connect_other_user_message_txt),
                        service.displayName), null)
            } else {
                activity.showErrorToast(activity.getString(R.string.common_error_txt))
            }
        }

        @JvmStatic
        fun showConnectError(activity: AccountActivity, service: AccountService2) {
            val button = activity.findServiceButton(service) ?: return
            (button.binding.state as TextView).text = button.context.getString(R.string.common_error_txt)
            val listener = button.stateChangeListener
            if (listener != null) {
                (listener as KindChangeHandler).onStateChange(button, ConnectionState.Error, null)
            }
        }

        /**
         * data maps service keys to values. A string value, such as "abc", is passed to
         * setConnected. An explicit JSON null also counts as connected, but setConnected gets
         * null. Only a missing key, or a null data object, calls disconnect.
         */
        @JvmStatic
        fun applyConnectionState(
            activity: AccountActivity,
            service: AccountService2,
            data: JSONObject?
        ) {
            val button = activity.findServiceButton(service) ?: return
            val key = service.key()
            if (data != null && data.has(key)) {
                // optString turns a non-string value into text, so a number 42 under the key
                // becomes "42".
                val tokenUserId = if (data.isNull(key)) null else data.optString(key)
                button.setConnected(tokenUserId)
            } else {
                button.disconnect()
            }
        }
    }
}
