/*
 * Runnable that performs one of many unrelated jobs chosen by an integer action, such as restoring
 * a stored session from preferences, flushing events, fetching and applying stored models, logging
 * billing purchases, refreshing layout-bounds debugging and restoring sign-in sessions. Many jobs
 * share one guard: they run only when their class is absent from CrashGuard.crashingObjects, and
 * any Throwable they raise goes to CrashGuard.handleThrowable under that class instead of escaping
 * run. Jobs without that guard can throw out of run. Several actions have empty bodies and do
 * nothing.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

import io.repro.android.Repro

import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one small background task, selected by [action].
 */
class StartupTask(
    @JvmField val action: Int
) : Runnable {

    /**
     * The first argument is accepted and ignored; only action is kept.
     */
    constructor(source: Any?, action: Int) : this(action)

    override fun run() {
        when (action) {
            0 -> {
                // Exceptions are swallowed silently; only throwables that are not Exceptions, such
                // as errors, reach handleThrowable.
                if (!CrashGuard.crashingObjects.contains(ActivityMemoryChecker::class.java)) {
                    try {
                        val systemService = com.facebook.FacebookSdk.getApplicationContext().getSystemService("activity")
                        ActivityMemoryChecker.check(systemService as ActivityManager)
                    } catch (ex: Exception) {
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ActivityMemoryChecker::class.java, th)
                    }
                }
            }
            1 -> {
                // Restoration happens only when no session is current, and it needs all three
                // stored values: a start or end time of 0 or a missing id leaves currentSession
                // null.
                if (SessionHolder.currentSession == null) {
                    var sessionInfo: SessionInfo? = null
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                        com.facebook.FacebookSdk.getApplicationContext()
                    )
                    val startTime = defaultSharedPreferences.getLong(
                        "com.facebook.appevents.SessionInfo.sessionStartTime",
                        0L
                    )
                    val endTime = defaultSharedPreferences.getLong(
                        "com.facebook.appevents.SessionInfo.sessionEndTime",
                        0L
                    )
                    val sessionId = defaultSharedPreferences.getString(
                        "com.facebook.appevents.SessionInfo.sessionId",
                        null
                    )
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        sessionInfo = SessionInfo(startTime, endTime)
                        // The interruption count defaults to 0 when it was never stored.
                        sessionInfo.interruptionCount = defaultSharedPreferences.getInt(
                            "com.facebook.appevents.SessionInfo.interruptionCount",
                            0
                        )
                        val defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(
                            com.facebook.FacebookSdk.getApplicationContext()
                        )
                        var sourceAppInfo: SourceAppInfo? = null
                        // Source application info is attached only when the calling-package key
                        // exists; the opened-by-applink flag defaults to false.
                        if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            sourceAppInfo = SourceAppInfo(
                                defaultSharedPreferences2.getString(
                                    "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                    null
                                ),
                                defaultSharedPreferences2.getBoolean(
                                    "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                    false
                                ),
                                3
                            )
                        }
                        sessionInfo.sourceApplicationInfo = sourceAppInfo
                        sessionInfo.restoreTime = System.currentTimeMillis()
                        // UUID.fromString throws on a malformed stored id; nothing here catches
                        // it, so run throws and currentSession keeps its null value.
                        sessionInfo.sessionId = UUID.fromString(sessionId)
                    }
                    SessionHolder.currentSession = sessionInfo
                }
            }
            2 -> {
                val broadcastReceiver = AlarmManagerSchedulerBroadcastReceiver.a
            }
            3 -> {
                ColorCacheManager.preload()
            }
            4 -> {
                val views = TouchDispatcher.activeViews

                // The list is read under its own lock, so items and size stay a consistent pair
                // for the whole loop.
                synchronized(views) {
                    val items = views.items
                    val size = views.size
                    // Below API 30 each view's showLayoutBounds is refreshed from the debug
                    // setting and its root invalidated only when the value flipped; from API 30 on
                    // every root is invalidated unconditionally.
                    if (Build.VERSION.SDK_INT < 30) {
                        for (index in 0 until size) {
                            val view = items[index] as TouchDispatcher
                            val showLayoutBounds = view.showLayoutBounds
                            view.showLayoutBounds = ColorResolver.isLayoutBoundsDebugEnabled()
                            if (showLayoutBounds != view.showLayoutBounds) {
                                TouchDispatcher.invalidateRoot(view.root)
                            }
                        }
                    } else {
                        for (index in 0 until size) {
                            TouchDispatcher.invalidateRoot((items[index] as TouchDispatcher).root)
                        }
                    }
                }
            }
            5, 6 -> {
            }
            7 -> {
                Log.e(
                    "com.elvovia.ad.FiveAdNative",
                    "You can use `loadIconImageAsync` after ad is loaded."
                )
            }
            8 -> {
            }
            9 -> {
                val appContext = com.facebook.FacebookSdk.getApplicationContext()
                val inAppPurchases = BillingHistory.getPurchases(appContext, BillingState.billingService)
                // Current purchases are used first; only an empty result falls back to the
                // purchase history.
                var purchases: ArrayList<Any?>? = inAppPurchases
                if (inAppPurchases.isEmpty()) {
                    val billingService = BillingState.billingService
                    var history: ArrayList<Any?>? = null
                    // history stays null when the class is guarded or a throwable is caught, so
                    // null rather than an empty list is logged in that case.
                    if (!CrashGuard.crashingObjects.contains(BillingHistory::class.java)) {
                        try {
                            val emptyList = ArrayList<Any?>()
                            // Without a billing service, or when the billing class or its
                            // getPurchaseHistory method cannot be found, an empty list is logged;
                            // for example an empty purchase list with a null service logs an empty
                            // list.
                            if (billingService != null) {
                                val billingHistory = BillingHistory.instance
                                val billingClass = billingHistory.getBillingClass(
                                    appContext, "com.android.vending.billing.IInAppBillingService"
                                )
                                if (billingClass != null && billingHistory.getMethod(billingClass, "getPurchaseHistory") != null) {
                                    history = billingHistory.filterPurchases(
                                        billingHistory.getPurchaseHistory(appContext, billingService)
                                    )
                                } else {
                                    history = emptyList
                                }
                            } else {
                                history = emptyList
                            }
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(BillingHistory::class.java, th)
                        }
                    }
                    purchases = history
                }
                // The last argument is false for purchases here and true only for the subscription
                // list logged by action 10.
                BillingState.logPurchases(appContext, purchases, false)
            }
            10 -> {
                val appContext = com.facebook.FacebookSdk.getApplicationContext()
                val purchases = BillingHistory.getPurchases(appContext, BillingState.billingService)
                // Current purchases are logged before the guarded subscription lookup, so a
                // failure there does not lose them.
                BillingState.logPurchases(appContext, purchases, false)
                val billingService = BillingState.billingService
                var subscriptions: ArrayList<Any?>? = null
                if (!CrashGuard.crashingObjects.contains(BillingHistory::class.java)) {
                    try {
                        val billingHistory = BillingHistory.instance
                        // The history is requested with the type "subs", and the filtered result
                        // is logged with true as the last argument.
                        subscriptions = billingHistory.filterPurchases(
                            billingHistory.getPurchaseHistoryOfType(appContext, billingService, "subs")
                        )
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(BillingHistory::class.java, th)
                    }
                }
                BillingState.logPurchases(appContext, subscriptions, true)
            }
            11 -> {
                if (!CrashGuard.crashingObjects.contains(AppEventsFlusher::class.java)) {
                    try {
                        AppEventsFlusher.instance.flush()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AppEventsFlusher::class.java, th)
                    }
                }
            }
            // Runs the same guarded flush as action 11.
            12 -> {
                if (!CrashGuard.crashingObjects.contains(AppEventsFlusher::class.java)) {
                    try {
                        AppEventsFlusher.instance.flush()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AppEventsFlusher::class.java, th)
                    }
                }
            }
            13 -> {
                val crashingObjects = CrashGuard.crashingObjects
                // Two guards apply: the LiveviewKey class for the whole job and the LiveviewKey
                // instance for the settings step.
                if (!crashingObjects.contains(LiveviewKey::class.java)) {
                    try {
                        val attribution = com.facebook.internal.i.b(com.facebook.FacebookSdk.getApplicationContext())
                        // When the returned object reports isLimited nothing runs, not even the
                        // enabled flag; a null result counts as not limited.
                        if (attribution == null || !attribution.isLimited) {
                            val liveviewKey = LiveviewKey.instance
                            if (!crashingObjects.contains(liveviewKey)) {
                                try {
                                    val settings = com.facebook.internal.FetchedAppSettingsManager.queryAppSettings(com.facebook.FacebookSdk.getApplicationId(), false)
                                    if (settings != null) {
                                        val restrictions = settings.j
                                        if (restrictions != null) {
                                            try {
                                                // Rules are cleared before parsing, so a payload
                                                // that is not valid JSON leaves the registry empty
                                                // rather than holding the previous rules.
                                                EventRuleRegistry.rules().clear()
                                                EventRuleParser.parse(JSONObject(restrictions))
                                            } catch (e: JSONException) {
                                            }
                                        }
                                    }
                                } catch (th: Throwable) {
                                    CrashGuard.handleThrowable(liveviewKey, th)
                                }
                            }
                            // enabled is set even when the settings or their j field are null or
                            // the settings step failed, as long as the limited check passed.
                            LiveviewKey.enabled = true
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(LiveviewKey::class.java, th)
                    }
                }
            }
            14 -> {
                val assetThresholdType = AssetThresholdType.instance
                val crashingObjects = CrashGuard.crashingObjects
                if (!crashingObjects.contains(AssetThresholdType::class.java)) {
                    try {
                        val sharedPreferences = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(
                            "com.facebook.internal.MODEL_STORE",
                            0
                        )
                        val storedModels = sharedPreferences.getString("models", null)
                        var models = if (storedModels != null && storedModels.isNotEmpty()) {
                            JSONObject(storedModels)
                        } else {
                            JSONObject()
                        }
                        val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        // Stored models are reused for three days before they are requested again.
                        var useStored = false
                        // The stored copy is reused only when the leading check passes, the stored
                        // object has entries, the instance is not guarded and a request time was
                        // saved.
                        if (com.facebook.internal.s.b(com.facebook.internal.q.ModelRequest)
                            && models.length() != 0 && !crashingObjects.contains(assetThresholdType) && requestTimestamp != 0L
                        ) {
                            try {
                                // 259200000 ms is 3 × 24 × 3600 × 1000; a request saved 2 days
                                // ago, 172800000 ms earlier, is still inside the window.
                                if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                    useStored = true
                                }
                            } catch (th: Throwable) {
                                CrashGuard.handleThrowable(assetThresholdType, th)
                            }
                        }
                        if (!useStored) {
                            // A null fetch ends run at once, so nothing is stored, applied or
                            // enabled; a successful fetch is saved with the current time, which
                            // restarts the reuse window.
                            models = assetThresholdType.fetchModels() ?: return
                            sharedPreferences.edit()
                                .putString(
                                    "models",
                                    models.toString()
                                )
                                .putLong(
                                    "model_request_timestamp",
                                    System.currentTimeMillis()
                                )
                                .apply()
                        }
                        // Models are applied before features are enabled, whether they came from
                        // storage or from the fetch.
                        assetThresholdType.applyModels(models)
                        assetThresholdType.enableFeatures()
                    } catch (ex: Exception) {
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AssetThresholdType::class.java, th)
                    }
                }
            }
            15 -> {
                if (!CrashGuard.crashingObjects.contains(AssetThresholdType::class.java)) {
                    try {
                        SafetyNetChecker.setup()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AssetThresholdType::class.java, th)
                    }
                }
            }
            16 -> {
                val crashingObjects = CrashGuard.crashingObjects
                if (!crashingObjects.contains(AssetThresholdType::class.java)) {
                    try {
                        // enabled is set before the gatekeeper lookup, so it stays true even if
                        // the lookup throws; the sample setting defaults to false.
                        if (!crashingObjects.contains(FeatureIntegrityChecker::class.java)) {
                            try {
                                FeatureIntegrityChecker.enabled = true
                                FeatureIntegrityChecker.sampleSetting = com.facebook.internal.FetchedAppGateKeepersManager.getGateKeeperForKey(
                                    "FBSDKFeatureIntegritySample",
                                    com.facebook.FacebookSdk.getApplicationId(),
                                    false
                                )
                            } catch (th: Throwable) {
                                CrashGuard.handleThrowable(FeatureIntegrityChecker::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AssetThresholdType::class.java, th)
                    }
                }
            }
            17 -> {
            }
            18 -> {
                Repro.track("視聴離脱", emptyMap())
            }
            19 -> {
                // The priority applies to the thread running this task; -1 is one step more
                // favorable than the default of 0.
                android.os.Process.setThreadPriority(-1)
            }
            20 -> {
                if (!CrashGuard.crashingObjects.contains(SafetyNetChecker::class.java)) {
                    try {
                        val started = SafetyNetChecker.started
                        // The flag is set before start is called, so start is not attempted again
                        // by a later run even when it throws.
                        if (!started.get()) {
                            started.set(true)
                            SafetyNetChecker.instance.start()
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(SafetyNetChecker::class.java, th)
                    }
                }
            }
            21 -> {
                val hub = TwitterSessionHub.instance
                val userSessions = hub.userSessions
                userSessions.restoreSessions()
                userSessions.activeSession.get()
                val guestSessions = hub.guestSessions
                guestSessions.restoreSessions()
                guestSessions.activeSession.get()
                // authHelper is checked again inside the lock so that two threads passing the
                // first check create only one helper.
                if (hub.authHelper == null) {
                    synchronized(hub) {
                        if (hub.authHelper == null) {
                            com.twitter.sdk.android.core.internal.oauth.a(hub, ServiceFactory(29), 1)
                            hub.authHelper = FeatureIntegrityChecker(19)
                        }
                    }
                }
                val sessionMonitor = hub.sessionMonitor
                val lifecycleHolder = TwitterRuntime.getInstance().lifecycleHolder
                val trigger = SessionMonitorTrigger(sessionMonitor, 29)
                val registry = lifecycleHolder.registry as ActivityLifecycleRegistry?
                if (registry != null) {
                    val application = registry.application as Application?
                    if (application != null) {
                        val adapter = LifecycleCallbacksAdapter(trigger)
                        application.registerActivityLifecycleCallbacks(adapter)
                        (registry.callbacks as HashSet<Any?>).add(adapter)
                    }
                }
            }
            else -> {
                // Any action not matched above, including negative values and values over 21, ends
                // here.
                com.applovin.impl.d7.c()
            }
        }
    }
}
