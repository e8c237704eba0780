/*
 * Holds the state of the mirroring broadcast screen. It exposes LiveData and StateFlow values
 * derived from error info, listener counts and the broadcast state, and it starts, binds and
 * unbinds MirroringBroadcastService. It is its own LifecycleOwner: onCreate marks its registry
 * STARTED, binds the service if it is already running and registers observers tied to that
 * registry. onDestroy marks the registry DESTROYED, unbinds the service and clears the callback
 * and listener fields. handleActivityResult starts and binds the service for one request kind and
 * runs a three-second countdown for the other. A one-second Timer runs from construction until
 * onCleared cancels it.
 */
package unnamed

import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import android.animation.ObjectAnimator
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.Objects
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import tv.quasalia.App
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveWebContentBadgeInfo
import tv.quasalia.service.data.User
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.SettableLiveData
import tv.quasalia.util.getDp
import tv.quasalia.util.map
import tv.quasalia.util.observeNonNull
import tv.quasalia.widget.LiveStartCountdownView
import unnamed.MirroringBroadcastState as BroadcastState
import unnamed.MirroringBroadcastState as LiveRoomState
import unnamed.AuthTokenStore as AccountInfo
import unnamed.AppLifecycleState as ProcessState
import unnamed.MirroringRoomCache as CacheHolder
import unnamed.StreamStateListener as MirroringStatusListener
import unnamed.MirroringStringResolver as StringResolver
import unnamed.MirroringServiceConnection as MultiServiceConnection
import unnamed.MirroringViewModelObserver as MirroringEventHandler
import unnamed.CountdownEndListener as CountdownAnimatorListener

class LiveRoomViewModel2(
    application: Application,
    val roomDataSource: RoomDataSource,
    val cacheHolder: CacheHolder,
    val roomSession: RoomSession,
    val provider: Provider2
) : AndroidViewModel(application), DefaultLifecycleObserver, LifecycleOwner {

    /**
     * The bound service is reached through this connection by onResume, onPause and onDestroy.
     * unbindMirroringService sets it back to null.
     */
    var mirroringConnection: MirroringConnection? = null
    /**
     * Holds the result of the last bindService call. unbindMirroringService calls unbindService
     * only while it is true, then clears it, so a second unbind returns early.
     */
    var isMirroringBind = false
    /**
     * Cast to HostCallbackImpl to reach the MirroringBroadcastActivity. It is null after
     * onDestroy, and every use checks for null first.
     */
    var mirroringCallback: HostCallback? = null
    var sessionDataSource: SessionDataSource? = null
    var notificationParams: NotificationParams? = null
    var mirroringStatusListener: MirroringStatusListener? = null
    var broadcastEventListener: BroadcastEventListener? = null
    var roomId: Long = -1L
    var gameTitle: GameTitle = GameTitle.emptyData()
    val _mirroringStatus = MutableLiveData<Any?>()
    /**
     * onDestroy compares this with "actionOpenMirroringBroadcast". When they are equal, the
     * service is not told KILL.
     */
    var twitterSharableUrl = ""
    /**
     * Starts from the stored account: a User holding only its userId, or null when no account is
     * stored.
     */
    val _profile = MutableLiveData<User?>().apply {
        val account = AccountInfo.load(application)
        value = if (account != null) User(account.userId) else null
    }
    val profile: LiveData<User?> = _profile
    val userRepository = UserRepositoryHolder(NetworkClient(application))
    val drawerConnector = BadgeInfoLoader(16)
    val _backgroundColor = MutableLiveData<Any?>()
    val backgroundColor = map(_backgroundColor, StringResolver(application, 9))
    /**
     * Rounded background with a 12 dp corner radius.
     */
    val bgModel = BgModel().apply {
        setColor(application.getColor(2131099730))
        cornerRadius = getDp(12)
    }
    val _orientation = MutableLiveData<Boolean>().apply {
        // True when the configuration orientation is 1, which is
        // Configuration.ORIENTATION_PORTRAIT.
        value = application.resources.configuration.orientation == 1
    }
    val _liveRoomState = MutableLiveData<LiveRoomState>().apply {
        value = LiveRoomState.PREPARE
    }
    val _broadcastState = MutableLiveData<BroadcastState>().apply {
        value = BroadcastState.PREPARE
    }
    val _liveErrorInfo = MutableLiveData<Any?>()
    val _errorInfo = SettableLiveData(map(_liveErrorInfo, MapFunction(29)))
    val errorTitle = map(_errorInfo, StringResolver(application, 6))
    /**
     * Starts at construction. A TickTimerTask runs every second after a one-second delay on the
     * Timer's own thread until onCleared cancels it.
     */
    val timer = Timer().apply {
        scheduleAtFixedRate(TickTimerTask(this@LiveRoomViewModel2, 1), 1000L, 1000L)
    }
    val errorDetail = map(_liveErrorInfo, DispatchingLambda(this, application, 5))
    val isError = map(_liveErrorInfo, MapFunction(25))
    val broadcastErrorTitle = SettableLiveData(map(_liveErrorInfo, StringResolver(application, 7)))
    val broadcastErrorMessage = SettableLiveData(map(_liveErrorInfo, StringResolver(application, 8)))
    val isBroadcastError = map(_liveErrorInfo, MapFunction(26))
    /**
     * Starts at -1. A change here or in _liveErrorInfo recomputes _currentLiveRoomInfo.
     */
    val _listenersCount = MutableLiveData<Int>().apply {
        value = -1
    }
    val listenersCount: LiveData<Int> = _listenersCount
    val _mirroringName = MutableLiveData<String>().apply {
        value = ""
    }
    /** The title editor's callback (the screen's) and whether the editor is open (LiveTitleClickListener). */
    @JvmField var titleCallback: LiveTitleCallback? = null
    @JvmField val titleEditorOpen = MutableLiveData<Boolean>()
    /** What MirroringEventHandler keeps of the bound broadcast: whether it streams, the event entered (its item sets for the screen), the mission, the viewers. */
    @JvmField val playing = MutableLiveData<Boolean>()
    @JvmField val status = MutableLiveData<StreamStatus>()
    @JvmField val eventKind = MutableLiveData<Int>()
    @JvmField val teamName = MutableLiveData<String>()
    @JvmField val eventEndTime = MutableLiveData<Long>()
    @JvmField val itemSetList = MutableLiveData<List<tv.quasalia.service.data.ItemSet>>()
    @JvmField val missionLive = MutableLiveData<tv.quasalia.service.data.mission.Mission?>()
    @JvmField val viewerInfoHandler = ViewerInfoHandler()
    /**
     * Starts false and is recomputed by MediatorUpdater kinds 0 and 1 whenever listenersCount or
     * _liveErrorInfo changes.
     */
    val _currentLiveRoomInfo = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(listenersCount, FunctionObserver(13, MediatorUpdater(this@LiveRoomViewModel2, this, 0)))
        addSource(_liveErrorInfo, FunctionObserver(13, MediatorUpdater(this@LiveRoomViewModel2, this, 1)))
    }
    val liveErrorState = map(_liveErrorInfo, MapFunction(27))
    /**
     * Merges _liveErrorInfo and _broadcastState. onCreate observes the result with
     * MirroringEventHandler kind 1.
     */
    val errorStateMediator = MediatorLiveData<Any?>().apply {
        addSource(_liveErrorInfo, FunctionObserver(13, MediatorUpdater(this, this@LiveRoomViewModel2)))
        addSource(_broadcastState, FunctionObserver(13, MediatorForwarder(this, 5)))
    }
    val _currentLiveRoom = MutableLiveData<Any?>(null)
    /**
     * openMissionPage acts only while this is true.
     */
    val isReserved = map(_currentLiveRoom, MapFunction(28))
    val _currentLiveRoomQuoteInfo = MutableLiveData<Any?>()
    val _audioRoomIds = MutableLiveData<List<Long>>().apply {
        value = emptyList()
    }
    val _onAudioReleased = MutableLiveData<Long>().apply {
        value = 0L
    }
    val _isRoomStateAudioEnabled = MutableLiveData<Boolean>().apply {
        value = true
    }
    val _audioEnergyPercentage = MutableLiveData<Float>().apply {
        value = 1.0f
    }
    /**
     * Owns the lifecycle that this ViewModel's own observers are bound to. Moving it to DESTROYED
     * removes the observers registered in onCreate.
     */
    val _lifecycleRegistry = LifecycleRegistry(this)
    val _selectedListenersCount = MutableLiveData<Int>().apply {
        value = 0
    }
    val selectedListenersCount: LiveData<Int> = _selectedListenersCount
    val voiceConfigDetailed = LiveDataFactory.mutableOf(false)
    /**
     * Starts with no value and is recomputed by MediatorUpdater kinds 3 and 4 whenever
     * selectedListenersCount or voiceConfigDetailed changes.
     */
    val listenerConfigVisible = MediatorLiveData<Boolean>().apply {
        addSource(selectedListenersCount, FunctionObserver(13, MediatorUpdater(this@LiveRoomViewModel2, this, 3)))
        addSource(voiceConfigDetailed, FunctionObserver(13, MediatorUpdater(this@LiveRoomViewModel2, this, 4)))
    }
    val _isTemporaryUnavailable = MutableStateFlow(false)
    /** Whether the mirroring screen's loading ring shows (ComposeLambda4's last kind). */
    val showLoading = MutableStateFlow(false)
    val isTemporaryUnavailable = StateFlowWrapper(_isTemporaryUnavailable)
    val commentEventChannel: CommentChannel = SharedFlowFactory.create(0, 7, null)
    val commentEventFlow = commentEventChannel.asSharedFlow()
    val downloadJob = ToggleCallback(false, SuspendLoader(this))
    /**
     * The same connection object goes to every bindService and unbindService call, so an unbind
     * releases the binding that was made.
     */
    val multiServiceConnection = MultiServiceConnection(this, 0)

    override val lifecycle: Lifecycle
        get() = _lifecycleRegistry

    /**
     * Cancels the one-second timer, and purge drops its cancelled task from the queue.
     */
    override fun onCleared() {
        val timer = timer
        timer.cancel()
        timer.purge()
    }

    fun onCloseRequested() {
        // While CONNECTED with a host set, only a confirmation dialog is shown and the service
        // keeps running. While CONNECTED without a host, nothing happens.
        if (_broadcastState.value == BroadcastState.CONNECTED) {
            val callback = mirroringCallback
            if (callback != null) {
                (callback as HostCallbackImpl).activity.showFinishConfirmDialog()
                return
            }
        } else {
            // In any other state, the client is reset, the service is stopped and unbound, and the
            // host activity finishes.
            NetworkClient.reset()
            val app = getApplication<App>()
            app.stopService(Intent(app as Context, MirroringBroadcastService::class.java))
            unbindMirroringService()
            val callback = mirroringCallback
            if (callback != null) {
                (callback as HostCallbackImpl).activity.finish()
            }
        }
    }

    fun openMissionPage() {
        // Opens the mission web page only when the room is reserved, a profile is loaded and a
        // host activity is set. Otherwise the call does nothing.
        if (isReserved.value == true) {
            val user = profile.value
            if (user != null) {
                val callback = mirroringCallback
                if (callback != null) {
                    val id = user.id
                    // The page address is built from the user id.
                    val url = StringHelpers.concat(id, "https://app.example/webview/mission/")
                    val activity: MirroringBroadcastActivity = (callback as HostCallbackImpl).activity
                    activity.binding.webContentView.open(url)
                }
            }
        }
    }

    fun handleActivityResult(request: MirroringRequest, resultCode: Int, intent: Intent?) {
        val app = getApplication<App>()
        // request.ordinal picks the flow. 0 starts and binds the service, 1 handles the stream
        // request, and any other ordinal goes to Failures.unexpectedBranch.
        when (request.ordinal) {
            0 -> {
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Any other code leaves the
                // service as it is.
                if (resultCode == -1) {
                    val componentName: ComponentName? =
                        app.startService(Intent(app as Context, MirroringBroadcastService::class.java))
                    val bindIntent = Intent(
                        Objects.requireNonNull(app as Context),
                        MirroringBroadcastService::class.java
                    )
                    // Binds right after starting, so the connection follows the started service.
                    isMirroringBind = app.bindService(bindIntent, multiServiceConnection, 8)
                    // startService returns null when the service cannot be found, and the binding
                    // just made is then released.
                    if (componentName == null) {
                        unbindMirroringService()
                    }
                } else if (resultCode == 0) {
                    unbindMirroringService()
                    return
                }
            }

            1 -> {
                // RESULT_OK with data and a host set shows the countdown. RESULT_OK without data
                // or without a host does nothing.
                if (resultCode == -1) {
                    if (intent != null) {
                        CrashlyticsLogger.log(
                            "#3531 調査用: MirroringBroadcast StreamRequest Result OK"
                        )
                        val callback = mirroringCallback
                        if (callback != null) {
                            val activity: MirroringBroadcastActivity = (callback as HostCallbackImpl).activity
                            // Marks the activity ready; the failure branch below shows the finish
                            // dialog only once this flag is set.
                            activity.readyForBroadcast = true
                            DialogUtils.dismiss(activity, "MirroringBroadcastPrepareDialog")
                            val view: LiveStartCountdownView = activity.binding.countdownView
                            // Carries the result code and data into the action handed to the
                            // countdown listener.
                            val onFinished = ActivityResultAction(activity, resultCode, intent, 3)
                            view.visibility = View.VISIBLE
                            // Animates progress from 0 to 300 over 3000 ms at a linear 100 units
                            // per second, and passes the view and onFinished to
                            // CountdownAnimatorListener.
                            val animator = ObjectAnimator.ofInt(
                                view.binding.progress as ProgressBar,
                                "progress",
                                0, 300
                            )
                            animator.duration = 3000L
                            animator.interpolator = LinearInterpolator()
                            animator.addListener(CountdownAnimatorListener(view, onFinished))
                            animator.start()
                            return
                        }
                    }
                } else {
                    CrashlyticsLogger.log(
                        "#3531 調査用: MirroringBroadcast StreamRequest Result NG"
                    )
                    // Any code other than RESULT_OK stops and unbinds the service. The finish
                    // dialog then appears only if a profile and host exist and the activity had
                    // reached readyForBroadcast.
                    app.stopService(Intent(app as Context, MirroringBroadcastService::class.java))
                    unbindMirroringService()
                    val user = profile.value
                    if (user != null) {
                        val callback = mirroringCallback
                        if (callback != null) {
                            val activity: MirroringBroadcastActivity = (callback as HostCallbackImpl).activity
                            if (activity.readyForBroadcast) {
                                activity.showBroadcastFinishDialog(user, null, 0L, null)
                                return
                            }
                        }
                    }
                }
            }

            else -> {
                Failures.unexpectedBranch()
                return
            }
        }
    }

    fun unbindMirroringService() {
        // Returns early when nothing is bound, so repeated calls after the first do nothing.
        if (!isMirroringBind) {
            return
        }
        val app = getApplication<App>()
        app.unbindService(multiServiceConnection)
        mirroringConnection = null
        isMirroringBind = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Moves the registry to STARTED rather than CREATED, so the observers registered below
        // become active at once.
        _lifecycleRegistry.markState(Lifecycle.State.STARTED)
        val app = getApplication<App>()
        // When the service is already running, this rebinds to it without starting it again.
        if (ServiceUtils.isServiceRunning(app)) {
            val bindIntent = Intent(
                Objects.requireNonNull(app as Context),
                MirroringBroadcastService::class.java
            )
            isMirroringBind = app.bindService(bindIntent, multiServiceConnection, 8)
        }
        val ref = ValueRef()
        observeNonNull(this, _backgroundColor, DispatchingLambda(ref, this, 6))
        observeNonNull(this, _mirroringStatus, MirroringEventHandler(this, 0))
        observeNonNull(this, errorStateMediator, MirroringEventHandler(this, 1))
        observeNonNull(this, profile, MirroringEventHandler(this, 2))
        // Runs in viewModelScope, so the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = JoinLoader(this, null, 8) as suspend CoroutineScope.() -> Unit)
        val info: LiveWebContentBadgeInfo = drawerConnector.loadBadgeInfo()
        val user = profile.value
        // Uses user id 0 when no profile is loaded yet.
        _currentLiveRoomQuoteInfo.value = LiveRoomState2(info, user?.id ?: 0L, 2)
    }

    /** The broadcast ended (MirroringEventHandler kind 3, DISCONNECTED): it no longer plays, and the screen capture the user allowed goes. */
    fun onBroadcastEnded() {
        playing.postValue(false)
        MirroringSession.clear()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Writes to the service's processState only when both the connection and its service are
        // present. postValue delivers the value on the main thread later, not at once.
        val connection = mirroringConnection
        if (connection != null) {
            val service = connection.service
            if (service != null) {
                (service.stateHolder.processState as MutableLiveData<ProcessState>).postValue(ProcessState.FOREGROUND)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val connection = mirroringConnection
        if (connection != null) {
            val service = connection.service
            if (service != null) {
                (service.stateHolder.processState as MutableLiveData<ProcessState>).postValue(ProcessState.BACKGROUND)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        // Unless the action string matches, the service is told KILL before the binding is
        // dropped.
        if (twitterSharableUrl != "actionOpenMirroringBroadcast") {
            val connection = mirroringConnection
            if (connection != null) {
                val service = connection.service
                if (service != null) {
                    (service.stateHolder.processState as MutableLiveData<ProcessState>).postValue(ProcessState.KILL)
                }
            }
        }
        // Moving to DESTROYED removes this owner's observers before the service is unbound and the
        // host references are cleared.
        _lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        unbindMirroringService()
        mirroringCallback = null
        sessionDataSource = null
        notificationParams = null
        mirroringStatusListener = null
        broadcastEventListener = null
    }

    /**
     * Sets true only when more than zero listeners are selected and voiceConfigDetailed is exactly
     * false; a null voiceConfigDetailed gives false. For example, a count of 2 with false gives
     * true, and a count of 0 gives false.
     */
    fun updateListenerConfigVisible(c: MediatorLiveData<Boolean>) {
        val value = _selectedListenersCount.value
        val hasSelection = (value ?: 0) > 0
        val notDetailed = voiceConfigDetailed.value == false
        c.value = hasSelection && notDetailed
    }

    companion object {
        @JvmField
        val FACTORY: ViewModelFactory = run {
            val registry = InitializerViewModelFactoryBuilder()
            val initializer = MapFunction(24)
            registry.addInitializer(LiveRoomViewModel2::class, initializer)
            registry.build()
        }

        @JvmStatic
        fun updateEventAvailability(
            mediator: MediatorLiveData<Boolean>,
            viewModel: LiveRoomViewModel2,
            info: LiveRoomInfo?,
            integer: Int?
        ) {
            var visible = false
            val hasEvent = info != null && info.eventId > 0
            val isSelected = integer != null && integer == 1
            if (hasEvent && isSelected) {
                val value: CharSequence? = viewModel._mirroringName.value
                if (value != null && value.length != 0) {
                    visible = true
                }
            }
            mediator.postValue(visible)
        }
    }
}
