package tv.quasalia

import android.app.Application
import android.content.Context
import android.net.Uri
import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.database.QuasaliaDatabase
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.iab2.FanclubSubscriptionManager
import unnamed.ApiServer
import unnamed.AppProvider
import unnamed.VLiveModeRepository
import unnamed.NotificationChannelType
import unnamed.ToggleState

/**
 * The application. One instance lives for the whole process; the code reaches it as
 * App.instance (also App.INSTANCE, App.current, App.instance(), App.container and the
 * AppContainer/AppHolder/AppAccess/AppContextHolder/Globals/AppProvider.getApp() holders).
 */
class App : Application() {
    companion object {
        lateinit var instance: App
        lateinit var INSTANCE: App
        lateinit var current: App

        @JvmStatic
        fun instance(): App = instance

        val container: App
            get() = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        /** The app's settings file (QuasaliaPreferences), as App.preferences. */
        val preferences: QuasaliaPreferences
            get() = QuasaliaPreferences.get(instance)

        /** Set when the login state must be fetched again on the hub; cleared after a login response. */
        @JvmField
        var logEnabled = false

        val isRefreshRequested: Boolean
            get() = logEnabled

        @JvmStatic
        fun setLoginRequired(required: Boolean) {
            logEnabled = required
        }

        val versionName: String
            get() = appVersion()

        @JvmStatic
        fun appVersion(): String =
            instance.packageManager.getPackageInfo(instance.packageName, 0).versionName ?: ""
    }

    @JvmField
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The beta switch's state (is_beta_switch_enabled and has_ever_enabled_beta_switch of the app's
     * data store), made on first use by AppProvider(this, 0); MailUtils appends it to support mails.
     */
    @Suppress("UNCHECKED_CAST")
    val betaSwitchState: Lazy<StateFlow<ToggleState>> = lazy(AppProvider(this, 0) as () -> StateFlow<ToggleState>)

    /** The Room database "quasalia-database", made on first use by AppProvider(this, 1); callers reach it under both names. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val database: Lazy<QuasaliaDatabase> = lazy(AppProvider(this, 1) as () -> QuasaliaDatabase)

    /** The virtual live mode requests, made on first use by AppProvider(this, 2). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val vliveModeRepository: Lazy<VLiveModeRepository> = lazy(AppProvider(this, 2) as () -> VLiveModeRepository)

    @JvmField
    val firebaseHolder: Lazy<QuasaliaDatabase> = database

    /** Language of the last built hub pages; the hub rebuilds them when the locale changes. */
    /** The live activities by class (UrlRoutingManager's offer wall asks whether a screen other than routing is open). */
    val activityStackManager = tv.quasalia.util.ActivityStackManager()

    @JvmField
    var lastLanguage: String = ""

    /** Time stamp of the last launch intent the hub handled, -1 for none. */
    @JvmField
    var lastIntentTimestamp: Long = -1L

    /** True once a terms agreement is stored (agreed_terms_ids); until then the hub opens the terms screen. */
    val isTermsAgreed: Boolean
        get() = unnamed.AppPreferences.getInstance(this).prefs.contains("agreed_terms_ids")

    /** A deep link held while the user signs up. */
    @JvmField
    var deepLinkUri: Uri? = null

    @JvmField
    var pendingUri: Uri? = null

    @JvmField
    var attribution: AdjustAttribution? = null

    @JvmField
    var attributionReceived: Boolean = false

    @JvmField
    var advertisingId: String? = null

    @JvmField
    var appSetId: String? = null

    /** Id of the fanclub whose chat is open, -1 for none. */
    @JvmField
    var startId: Long = -1L

    /** Id of the group chat that is open, -1 for none. */
    @JvmField
    var lastPauseTime: Long = -1L

    @JvmField
    var isInPipMode: Boolean = false

    @JvmField
    var currentLiveUserId: Long? = null

    private var billedCoinNotified = false

    private val logEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    private val errorEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    private val purchaseEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    @JvmField
    val logFlow: SharedFlow<Any> = logEvents.asSharedFlow()

    @JvmField
    val errorFlow: SharedFlow<Any> = errorEvents.asSharedFlow()

    @JvmField
    val purchaseFlow: SharedFlow<Any> = purchaseEvents.asSharedFlow()

    @JvmField
    val directMessageFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    @JvmField
    val newDirectMessageFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    @JvmField
    val noticeFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /**
     * A message of the open group chat ([lastPauseTime]) was deleted (a "groupchat_delete" push): its id goes
     * out on [noticeFlow] (SuspendTaskLambda kind 11's emit), which the room's view model collects with
     * ListUpdateCollector to hide it.
     */
    suspend fun deleteGroupChatMessage(messageId: String) {
        noticeFlow.emit(messageId)
    }

    @JvmField
    val idEvents = MutableSharedFlow<Long>(extraBufferCapacity = 64)

    val language: String
        get() = lastLanguage

    fun setCurrentLiveUserId(userId: Long?) {
        currentLiveUserId = userId
    }

    fun isBilledCoinNotified(): Boolean = billedCoinNotified

    fun markBilledCoinNotified() {
        billedCoinNotified = true
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        INSTANCE = this
        current = this
        registerActivityLifecycleCallbacks(activityStackManager)
        ApiServer.init(this)
        FanclubSubscriptionManager.init(this)
        NotificationChannelType.createChannels(this)
    }
}
