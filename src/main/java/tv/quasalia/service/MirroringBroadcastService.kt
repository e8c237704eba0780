package tv.quasalia.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.concurrent.atomic.AtomicInteger

import tv.quasalia.media.broadcast.MirroringBroadcaster
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.mission.Mission
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.MissionProgressMessageTimer

import unnamed.ActivityCallbackRegistrar
import unnamed.CacheListener
import unnamed.ChannelIdSupplier
import unnamed.CommentDispatcher
import unnamed.ContentChangeObserver
import unnamed.DispatcherPool
import unnamed.EventManager
import unnamed.LifecycleScopes
import unnamed.LifecycleState
import unnamed.MirroringBinder
import unnamed.MirroringCallbackAdapter
import unnamed.MirroringDeviceObserver
import unnamed.ServiceOverlayController as MirroringOverlayController
import unnamed.MirroringOverlayHost
import unnamed.MirroringStateCallback
import unnamed.NewCommentEvent
import unnamed.NotificationCache
import unnamed.NotificationChannels
import unnamed.NotificationHelper
import unnamed.NotificationMap
import unnamed.ServiceLiveData as ObservableValue
import unnamed.OverlayListener
import unnamed.ScopeHolder
import unnamed.ServiceAction
import androidx.lifecycle.LifecycleService as ServiceBase
import unnamed.ServiceEventListener
import unnamed.ServiceInitializer
import unnamed.ServiceMethodReference
import unnamed.ServiceState
import unnamed.ServiceSuspendBlock
import unnamed.SimpleFunction
import unnamed.StateFlowFactory
import unnamed.StateFlowWrapper
import unnamed.TimerCallback
import unnamed.ViewCompatHelper
import unnamed.launchTask
import unnamed.removeListener

/**
 * ミラーリング配信を行うサービス
 */
class MirroringBroadcastService : ServiceBase() {
    lateinit var overlayWindowController: MirroringOverlayController

    val contentObserver = ContentChangeObserver(this)

    val connectionStateHolder = ActivityCallbackRegistrar()
    val eventManager: EventManager by lazy(ServiceInitializer(this, 0))
    @JvmField
    val eventListener = ServiceEventListener(0)

    @JvmField
    var hasStarted = false

    val notificationManager: NotificationManager by lazy(ServiceInitializer(this, 1))
    val notificationChannelId: String by lazy(ChannelIdSupplier(12))

    val broadcaster: MirroringBroadcaster by lazy(ServiceInitializer(this, 2))

    // 通知ごとにユニークなidを作成する
    val notificationId = AtomicInteger()
    val scopeHolder: ScopeHolder by lazy(ServiceInitializer(this, 3))

    val notificationCache = NotificationCache(0.toByte(), 18)

    val cacheListener = CacheListener(this, 7)

    fun showNotification(title: String?, text: String?, icon: Bitmap?) {
        val id = notificationId.incrementAndGet()
        val builder = NotificationChannels.MirroringBroadcastComment.createBuilder(this).also {
            it.setTitle(title)
            it.setText(text)
            it.setLargeIcon(icon)
            if (Build.VERSION.SDK_INT > 34) {
                it.priority = 1
            }
            val intent = Intent(this, tv.quasalia.android.RoutingActivity::class.java).apply {
                action = "PUSH"
                putExtra("url", "exampleapp://mirroring_broadcast")
            }
            it.contentIntent = PendingIntent.getActivity(
                /* context = */ this,
                /* requestCode = */ 0,
                /* intent = */ intent,
                /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
        val notification = builder.build()
        notificationManager.notify(id, notification)
        (notificationCache.entries as NotificationMap).put(id, notification)
    }

    fun showMissionNotification(mission: Mission) {
        val builder = StringBuilder()
        mission.detail?.description?.let { builder.append(it + "\n") }
        mission.detail?.options?.let { builder.append(it.joinToString(transform = SimpleFunction(20))) }
        mission.progress?.let {
            builder.append(getString(2131953085) + it.current + "/" + it.goal + " " + it.unit)
        }
        showNotification(mission.message, builder.toString(), null)
    }

    val commentList = mutableListOf<LiveComment>()
    val _commentsLiveData = ObservableValue()

    val _missionLiveData = ObservableValue()

    val _alertLiveData = ObservableValue()
    val _errorLiveData = ObservableValue()

    val _statusLiveData = ObservableValue()

    val _progressLiveData = ObservableValue()
    val _missionProgressLiveData = ObservableValue()

    val _timer = MissionProgressMessageTimer(TimerCallback(this, 18))

    val _callbackLiveData = ObservableValue()

    val _alertMessageLiveData = ObservableValue()

    val _unauthorizedLiveData = ObservableValue()

    var binder: MirroringBinder? = MirroringBinder().also { it.service = this }

    val _binderLiveData = ObservableValue()

    // The slots under the names the service's Java helpers (MirroringStateCallback, MirroringCallbackAdapter)
    // read them by, joined by what each posts (GUESS where the service names no such slot)
    @JvmField val toastLiveData = _errorLiveData // BroadcastError
    @JvmField val eventLiveData = _missionLiveData // the current mission
    @JvmField val statusLiveData = _statusLiveData // gift box levels
    @JvmField val progressLiveData = _progressLiveData // room info
    @JvmField val messageLiveData = _callbackLiveData // the end response
    @JvmField val errorLiveData = ObservableValue() // L1 gifts
    @JvmField val stateLiveData = ObservableValue() // item sets
    @JvmField val pendingLiveData = ObservableValue() // the viewer list
    @JvmField val stateHolder = connectionStateHolder
    @JvmField val progressTimer = _timer
    @JvmField val eventCounter = unnamed.AppSettings()

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val commentDispatcher = CommentDispatcher(
        SimpleFunction(19),
        ServiceAction(this, 20),
        ServiceMethodReference(
            1, this, MirroringBroadcastService::class.java, "dispatchCommentEvent",
            "dispatchCommentEvent(Ltv/quasalia/service/MirroringBroadcastService\$CommentEvent;)V", 0, 11
        )
    )

    fun enqueueComment(comment: LiveComment) {
        commentDispatcher.dispatch(NewCommentEvent(comment))
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    @JvmField
    val broadcastingFlow = StateFlowFactory.createStateFlow(false)
    val broadcastingFlowReader = StateFlowWrapper(broadcastingFlow)

    val serviceState = ServiceState(0)

    val serviceCallback = MirroringStateCallback(this)

    val callbackHandler = MirroringCallbackAdapter(this)

    val deviceObserver = MirroringDeviceObserver(this)

    val overlayListener = OverlayListener(this)

    var gameTitle: GameTitle = GameTitle.emptyData()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder!!
    }

    /** Notifies the broadcaster of configuration changes */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        broadcaster.updateStreamRotation()
    }

    override fun onCreate() {
        super.onCreate()

        // 通知または通知チャンネルが無効な場合は警告を表示する
        if (!NotificationHelper(this).manager.areNotificationsEnabled() ||
            !NotificationChannels.isChannelEnabled(this, notificationChannelId)
        ) {
            val message = LiveComment.fromSystemAlertLowMessage(getString(2131953070))
            _alertLiveData.postValue(message)
        }

        val onStarted = connectionStateHolder.observerTarget
        val activity = application
        val onLiveVideoRequested = broadcaster.broadcastState
        val notificationUpdater = broadcaster.hasCongestion
        overlayWindowController = MirroringOverlayController(
            this@MirroringBroadcastService,
            MirroringOverlayHost(activity, onStarted, onLiveVideoRequested, notificationUpdater)
        ).also {
            it.scope = overlayListener
        }

        notificationCache.startWatching = cacheListener

        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            contentObserver
        )

        LifecycleScopes.of(this).launchTask(DispatcherPool.IO, block = ServiceSuspendBlock(this, null, 25))
    }

    override fun onDestroy() {
        super.onDestroy()
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast service onDestroy")

        // 未処理のコメントイベントを破棄して配信を止める
        synchronized(commentDispatcher.queue) {
            commentDispatcher.isClosed = true
            commentDispatcher.queue.clear()
            commentDispatcher.isDispatching = false
        }

        binder?.service = null
        binder = null

        // オーバーレイのビューをすべて取り外して破棄する
        val controller = overlayWindowController
        ViewCompatHelper.setViewListener(controller.mainView, null)
        if (controller.subView.parent != null) {
            controller.windowManager.removeView(controller.subView)
        }
        if (controller.mainView.parent != null) {
            controller.windowManager.removeView(controller.mainView)
        }
        if (controller.floatingView.parent != null) {
            controller.windowManager.removeView(controller.floatingView)
        }
        val overlayLifecycle = controller.lifecycleTracker
        overlayLifecycle.assertMainThread("markState")
        overlayLifecycle.assertMainThread("setCurrentState")
        overlayLifecycle.moveToState(LifecycleState.DESTROYED)

        broadcaster.onDestroy()
        val holder = scopeHolder
        holder.job?.cancel(null)
        holder.job = null
        eventManager.removeListener(eventListener)

        (notificationCache.entries as NotificationMap).clear()
        notificationCache.startWatching = null

        contentResolver.unregisterContentObserver(contentObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return Service.START_REDELIVER_INTENT
    }

    companion object {
        /**
         * Whether the service is broadcasting: while it is, its eventListener is registered for
         * actionIsActive on the local broadcast manager, so a synchronous send finds a receiver.
         */
        @JvmStatic
        fun isRunning(context: Context): Boolean =
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("tv.quasalia.service.MirroringBroadcastService.actionIsActive"))

        val AUDIO_ATTRIBUTES = listOf(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build(),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .build(),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_UNKNOWN).build(),
        )

        /** The companion's list under the name MirroringStateCallback reads. */
        @JvmField
        val ENTRIES = AUDIO_ATTRIBUTES
    }

}
