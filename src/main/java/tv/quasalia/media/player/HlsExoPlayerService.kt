/*
 * Runs an HLS player inside a bound service and reports the player's events to registered
 * Messenger clients. Player callbacks reach MessageDispatcher, which packs them into Messages
 * tagged with a MessageBehavior code. dispatchToClients then sends a copy to every client and
 * drops any client whose send throws RemoteException. The service registers its own Messenger, and
 * its MessageHandler answers player errors and stuck-playlist notices by calling prepare again,
 * after a delay, with the stored hlsPath. A task started in onCreate checks the buffered duration
 * every 3 seconds, and onDestroy stops that task, releases the player and cancels the foreground
 * notification.
 */
package tv.quasalia.media.player

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.Allocator
import unnamed.AppLog
import unnamed.Commands
import unnamed.ComposeHelpers
import unnamed.DefaultStates
import unnamed.DefaultTrackSelector
import unnamed.DerWriter
import unnamed.DeviceInfo
import androidx.media3.common.Player.Events as EqualsWrapper
import unnamed.HttpDataSourceFactory
import unnamed.LifecycleAwareService
import unnamed.MediaItem
import unnamed.MediaMetadata
import unnamed.NetworkBandwidthMeter
import unnamed.NetworkHeaders
import unnamed.NotificationAction
import unnamed.NotificationBuilder
import unnamed.NotificationManagerHelper
import unnamed.NullChecks
import androidx.media3.common.Metadata as ParseResult
import unnamed.PlaybackException
import unnamed.PlaybackFailure
import androidx.media3.common.AudioAttributes as PlaybackMode
import unnamed.PlaybackParameters
import unnamed.Player3
import unnamed.PlayerBuilder
import androidx.media3.exoplayer.util.EventLogger as PlayerEventObserver
import unnamed.PlayerImpl
import unnamed.PlayerLoadControl
import unnamed.PlayerRenderersFactory
import unnamed.PositionInfo
import unnamed.RetryPolicy
import unnamed.StreamMediaSource
import unnamed.TimedItemList
import unnamed.Timeline
import unnamed.TrackSelectionParameters
import unnamed.Tracks
import unnamed.VideoSize
import androidx.media3.common.Player.Listener as VideoSizeCallback

class HlsExoPlayerService : LifecycleAwareService() {
  companion object {
    /**
     * Action put on the notification button's PendingIntent; onStartCommand compares incoming
     * actions against it.
     */
    private const val ACTION_FINISH = "finish"

    /**
     * Volume restored by unMute; mute sets 0.
     */
    private const val MAX_VOLUME = 1f

    // The player's parts, static so that the service's lazy factories (LazyDependencyFactory kinds 22-26) reach them.
    @JvmStatic
    fun createLoaderErrorHandlingPolicy() = RetryPolicy(3)

    /**
     * The factory carries the user agent taken from NetworkHeaders.
     */
    @JvmStatic
    fun createDataSourceFactory() = HttpDataSourceFactory().apply {
      setUserAgent(NetworkHeaders.getUserAgent())
    }

    /**
     * Copy-on-write, so registering or unregistering clients while dispatchToClients walks the
     * list does not throw ConcurrentModificationException.
     */
    @JvmStatic
    fun createClientList() = CopyOnWriteArrayList<Messenger>()

    @JvmStatic
    fun createLoadControl() = PlayerLoadControl(Allocator())

    /**
     * The no-argument Handler binds to the looper of whichever thread first reads playerHandler.
     */
    @JvmStatic
    fun obtainPlayerHandler(): Handler = Handler()
  }

  /**
   * The codes travel as Message.what, and MessageHandler maps them back with find, so each code
   * must stay unique. MessageDispatcher sends only PlayerError, PlayerStateChanged,
   * PlayerPrepared, FinishRequested, PlaylistStuck and VideoSizeChanged.
   */
  enum class MessageBehavior(val what: Int) {
    PlaybackParametersChanged(1),
    TracksChanged(2),
    PlayerError(3),
    PlayerStateChanged(4),
    LoadingChanged(5),
    PositionDiscontinuity(6),
    RepeatModeChanged(7),
    TimelineChanged(8),
    PlayerPrepared(9),
    FinishRequested(10),
    PlaylistStuck(11),
    VideoSizeChanged(12),
  }

  /**
   * Set by prepare and read again by recoverService, so recovery restarts the same stream.
   */
  lateinit var hlsPath: String
  /**
   * When true, stuck-playlist notices trigger no recovery, but player errors still do.
   */
  var isEnhanced = false

  /**
   * First read in onCreate. Building the player also forces the loadControl, bandwidthMeter and
   * dispatcher lazies.
   */
  val player by lazy { createPlayer(this) }
  private lateinit var mediaSource: StreamMediaSource

  private val bandwidthMeter: NetworkBandwidthMeter by lazy { createBandwidthMeter(this) }
  private val loadControl by lazy { createLoadControl() }
  private val loaderErrorHandlingPolicy: RetryPolicy by lazy {
    createLoaderErrorHandlingPolicy()
  }
  private val dataSourceFactory: HttpDataSourceFactory by lazy { createDataSourceFactory() }

  private val clients: CopyOnWriteArrayList<Messenger> by lazy {
    createClientList()
  }

  /**
   * Its sender is dispatchToClients, so every send returns whether at least one client received
   * the message.
   */
  private val dispatcher: MessageDispatcher by lazy { createDispatcher(this) }

  /**
   * Registered as a client in onCreate. Its handler therefore gets the same messages as outside
   * clients and drives auto-recovery.
   */
  private val autoRecoveryMessenger: Messenger by lazy {
    createAutoRecoveryMessenger(this)
  }

  internal val playerHandler: Handler by lazy { obtainPlayerHandler() }

  /**
   * Runs on the player's playback looper. It is kept so onDestroy can remove the repeating stall
   * check.
   */
  private var stallHandler: Handler? = null

  /**
   * Gates recovery on stuck-playlist notices only.
   */
  var autoRecover = true
  /**
   * Cleared in onDestroy after its service reference is dropped.
   */
  private var binder: HlsExoPlayerServiceBinder? =
      HlsExoPlayerServiceBinder(this)

  override fun onBind(intent: Intent): IBinder? {
    super.onBind(intent)
    return binder
  }

  override fun onCreate() {
    super.onCreate()
    // The timer ticks on the playback looper, but the check itself is posted to the main thread,
    // where the player is read.
    val handler = Handler((player as PlayerImpl).playbackLooper)
    stallHandler = handler
    handler.postDelayed(object : Runnable {
      override fun run() {
        val main = Handler(Looper.getMainLooper())
        main.post { checkBufferStall(this@HlsExoPlayerService) }
        // Rescheduling from inside run makes the check repeat every 3000 ms until onDestroy
        // removes the callbacks.
        handler.postDelayed(this, 3000)
      }
    }, 3000)

    // Lets player errors and stuck notices reach this service's own MessageHandler.
    registerClient(autoRecoveryMessenger)

    // Mutes or unmutes the player whenever the flag changes
    DefaultStates.defaultState
        .onEach { if (it) mute() else unMute() }
        .catch { e -> AppLog.logThrowable(e, null) }
        .launchIn(ComposeHelpers.lifecycleScope(this))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stopping the stall timer first keeps a pending check from reading the player after release.
    stallHandler?.removeCallbacksAndMessages(null)
    stallHandler = null
    playerHandler.removeCallbacksAndMessages(null)

    unregisterClient(autoRecoveryMessenger)
    release()
    // Cancels the notification under the same id that startForeground posts.
    NotificationManagerHelper(this).cancel(null, 2131427423)
    // Drops the binder's reference to this service before the binder itself is discarded.
    binder?.service = null
    binder = null
  }

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int
  ): Int {
    // A null or empty action, or any other action, falls through to the superclass.
    when (intent?.action?.takeIf { !it.isNullOrEmpty() }) {
      ACTION_FINISH -> {
        onFinishActionSelected()
      }
    }
    return super.onStartCommand(intent, flags, startId)
  }

  /**
   * Removing the task is handled like the notification's finish button.
   */
  override fun onTaskRemoved(rootIntent: Intent) {
    super.onTaskRemoved(rootIntent)
    onFinishActionSelected()
  }

  /**
   * Stops playback and removes the notification but keeps the player for a later prepare.
   * Returning true asks the system to call onRebind when a client binds again.
   */
  override fun onUnbind(intent: Intent?): Boolean {
    (player as PlayerImpl).stop()
    stopForeground(true)
    return true
  }

  /**
   * With no clients the service stops at once. Otherwise it stops only if at least one client
   * received FinishRequested. For example, with two clients where one throws and is removed, the
   * other's success leads to stopSelf.
   */
  private fun onFinishActionSelected() {
    if (clients.isEmpty()) {
      stopSelf()
    } else {
      val shouldFinish = dispatcher.onFinishRequested()
      if (true == shouldFinish) {
        stopSelf()
      }
    }
  }

  /**
   * Each call builds a new HLS source from the path and replaces the one playing, so it serves
   * both first start and recovery.
   */
  fun prepare(path: String) {
    hlsPath = path
    val factory = HlsMediaSource.Factory(DerWriter(dataSourceFactory, 14))
    val policy = loaderErrorHandlingPolicy
    NullChecks.checkNotNull(
        policy,
        "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.")
    factory.setLoadErrorHandlingPolicy(policy)
    mediaSource = factory.createMediaSource(MediaItem.fromUri(Uri.parse(path)))

    (player as PlayerImpl).apply {
      // Player calls must come from the player's application thread (the player checks).
      val sources = Collections.singletonList(mediaSource)
      // true resets the position. The new source replaces any earlier one, so
      // recovery restarts from scratch.
      setMediaSources(sources, true)
      // Prepare and then set play-when-ready, so playback starts as soon as media is ready.
      prepare()
      setPlayWhenReady(true)
    }

    // Sent after playback has been requested. The auto-recovery listener ignores it.
    dispatcher.onPlayerPrepared()
  }

  fun registerClient(messenger: Messenger) {
    clients.add(messenger)
  }

  fun unregisterClient(messenger: Messenger) {
    clients.remove(messenger)
  }

  /**
   * Builds the notification with a finish button and promotes the service to the foreground.
   */
  fun startForeground(
    initializedBuilder: NotificationBuilder,
    relaunchAction: ((Any?) -> Unit)?
  ) {
    val intent = Intent(this, HlsExoPlayerService::class.java)
    intent.action = ACTION_FINISH
    val requestCode = 0
    // FLAG_UPDATE_CURRENT reuses one PendingIntent for request code 0 and refreshes its intent.
    // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    // Tapping the button delivers ACTION_FINISH to onStartCommand, which leads to
    // onFinishActionSelected.
    val endCall = PendingIntent.getService(
        /* context = */ this,
        /* requestCode = */ requestCode,
        /* intent = */ intent,
        /* flags = */ flags)

    initializedBuilder.apply {
      val endCallAction = NotificationAction(
          2131231442,
          getString(2131952808),
          endCall)
      addAction(endCallAction)
      // Ongoing, together with auto-cancel off, keeps the notification up until the service
      // removes it.
      setOngoing(true)

      setWhen(System.currentTimeMillis())

      setAutoCancel(
          false)
      setPriority(Notification.PRIORITY_MAX)

      // Set Foreground Service Behavior On Above Android S
      // Android S以上でforeground serviceの挙動を設定する
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
      }

      // Same id that onDestroy cancels.
      startForeground(
          2131427423, build())
    }
  }

  private fun release() {
    (player as PlayerImpl).apply {
      // Removing the dispatcher first keeps stop from sending events to clients during teardown.
      removeListener(dispatcher)
      stop()
      release()
    }
  }

  private fun mute() {
    (player as PlayerImpl).setVolume(0f)
  }

  private fun unMute() {
    (player as PlayerImpl).setVolume(MAX_VOLUME)
  }

  private fun createDispatcher(
    service: HlsExoPlayerService
  ): MessageDispatcher = MessageDispatcher {
      message ->
    return@MessageDispatcher service.dispatchToClients(message)
  }

  /**
   * Walks from the end so that removeAt(i) does not shift clients not yet visited. With three
   * clients, if index 2 throws it is removed, and indices 1 and 0 are still tried. Each send gets
   * its own copy from Message.obtain, because one Message cannot be queued twice. The result is
   * true if any send succeeded.
   */
  private fun dispatchToClients(message: Message): Boolean {
    var result = false
    for (i in clients.size - 1 downTo 0) {
      try {
        clients[i].send(Message.obtain(message))
        result = true
      } catch (e: RemoteException) {
        clients.removeAt(i)
      }
    }
    return result
  }

  private fun createAutoRecoveryMessenger(
    service: HlsExoPlayerService
  ): Messenger = Messenger(MessageHandler(object : MessageHandler.Listener {
    override fun onPrepared() = Unit

    override fun onPlayerStateChanged(
      playWhenReady: Boolean,
      state: Int
    ) = Unit

    // Errors recover whatever autoRecover and isEnhanced hold.
    override fun onPlayerError(error: PlaybackFailure) {
      recoverSelf(service)
    }

    override fun onRequestFinish() = Unit

    override fun onPlaylistStuck() {
      if (autoRecover && !isEnhanced) {
        recoverSelf(service)
      }
    }

    override fun onVideoSizeChanged(
      width: Int,
      height: Int
    ) = Unit
  }))

  private fun checkBufferStall(service: HlsExoPlayerService) {
    // A total buffered duration above the 16000000L threshold is reported to clients as
    // PlaylistStuck.
    if ((service.player as PlayerImpl).getTotalBufferedDuration() > 16000000L) {
      service.dispatcher.onPlaylistStuck()
    }
  }

  private fun recoverSelf(service: HlsExoPlayerService) {
    // Posts the retry 2000 ms later on playerHandler.
    service.playerHandler.postDelayed(
        { recoverService(service) },
        2000)
  }

  private fun recoverService(service: HlsExoPlayerService) =
      service.prepare(service.hlsPath)

  /**
   * Player listener that turns selected events into Messages and passes them to sender; every
   * other callback does nothing.
   */
  class MessageDispatcher(
    private var sender: (Message) -> Boolean
  ) : VideoSizeCallback {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
      val message = Message.obtain()
      message.what = MessageBehavior.VideoSizeChanged.what
      // Width and height ride in arg1 and arg2, which MessageHandler reads back in the same order.
      message.arg1 = videoSize.width
      message.arg2 = videoSize.height
      sender(message)
    }

    fun onPlaylistStuck() {
      AppLog.log("on playlist will stuck.")
      val message = Message.obtain()
      message.what = MessageBehavior.PlaylistStuck.what
      sender(message)
    }

    override fun onPositionDiscontinuity(
      oldPosition: PositionInfo, newPosition:
      PositionInfo, reason: Int
    ) {
      // Every discontinuity reason except 4 is reported as a stuck playlist.
      if (4 != reason) {
        onPlaylistStuck()
      }
    }

    override fun onPlayerError(error: PlaybackException) {
      val message = Message.obtain()
      message.what = MessageBehavior.PlayerError.what
      val bundle = Bundle()
      // MessageHandler reads the "exception" key back and casts it to PlaybackFailure.
      bundle.putSerializable("exception", error)
      message.data = bundle
      sender(message);
    }

    override fun onEvents(
      player: Player3,
      events: EqualsWrapper
    ) {
      // playback state or play-when-ready changed
      if (events.containsAny(4, 5)) {
        // Reads the current values from the player rather than from the event set.
        playerStateChanged(player.playWhenReady, player.playbackState);
      }
    }

    // The overrides from here on do nothing.
    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) = Unit

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    override fun onPlaybackStateChanged(playbackState: Int) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    override fun onPlayWhenReadyChanged(
      playWhenReady: Boolean,
      reason: Int
    ) = Unit

    override fun onPlaybackSuppressionReasonChanged(reason: Int) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) =
        Unit

    override fun onTimelineChanged(
      timeline: Timeline,
      reason: Int
    ) = Unit

    override fun onMediaItemTransition(
      mediaItem: MediaItem?,
      reason: Int
    ) = Unit

    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) =
        Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    @Deprecated("")
    override fun onPlayerStateChanged(
      playWhenReady: Boolean,
      playbackState: Int
    ) = Unit

    override fun onVolumeChanged(volume: Float) = Unit

    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) =
        Unit

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) =
        Unit

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) =
        Unit

    override fun onAudioAttributesChanged(audioAttributes: PlaybackMode) =
        Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onRepeatModeChanged(repeatMode: Int) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) =
        Unit

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) =
        Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onAvailableCommandsChanged(availableCommands: Commands) =
        Unit

    @Deprecated("")
    override fun onCues(cues: List<androidx.media3.common.text.Cue>) = Unit

    override fun onCues(cues: TimedItemList) = Unit

    override fun onMetadata(metadata: ParseResult) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

    private fun playerStateChanged(
      playWhenReady: Boolean,
      playbackState: Int
    ) {
      val message = Message.obtain()
      message.what = MessageBehavior.PlayerStateChanged.what
      val bundle = Bundle()
      // These keys must match the ones MessageHandler reads.
      bundle.putBoolean("playWhenReady", playWhenReady)
      bundle.putInt("playbackState", playbackState)
      message.data = bundle
      sender(message)
    }

    fun onPlayerPrepared() {
      val message = Message.obtain()
      message.what = MessageBehavior.PlayerPrepared.what
      sender(message)

      AppLog.log("player prepared.")
    }

    // Returns true only if at least one client received the message, which onFinishActionSelected
    // uses to decide whether to stop.
    fun onFinishRequested(): Boolean {
      val message = Message.obtain()
      message.what = MessageBehavior.FinishRequested.what
      AppLog.log("finish requested.")
      return sender(message)
    }
  }

  /**
   * The no-argument Handler binds to the creating thread's looper. It maps what back to a
   * MessageBehavior, and an unknown code yields null and lands in the no-op branch.
   */
  class MessageHandler(private val listener: MessageHandler.Listener) : Handler() {
    override fun handleMessage(message: Message) {
      when (MessageBehavior.values().find { it.what == message.what }) {
        MessageBehavior.PlayerError -> {
          listener.onPlayerError(message.data.getSerializable("exception") as PlaybackFailure)
        }
        MessageBehavior.PlayerStateChanged -> {
          val data = message.data
          listener.onPlayerStateChanged(
              data.getBoolean("playWhenReady"),
              data.getInt("playbackState"))
        }
        MessageBehavior.PlayerPrepared -> listener.onPrepared()
        MessageBehavior.FinishRequested -> listener.onRequestFinish()
        MessageBehavior.PlaylistStuck -> listener.onPlaylistStuck()
        MessageBehavior.VideoSizeChanged -> listener.onVideoSizeChanged(message.arg1, message.arg2)

        else -> {
          // no-op
        }
      }
    }

    /**
     * Callbacks for the six message kinds that MessageDispatcher sends.
     */
    interface Listener {
      fun onPrepared()

      fun onPlayerStateChanged(
        playWhenReady: Boolean,
        state: Int
      )

      fun onPlayerError(error: PlaybackFailure)

      fun onRequestFinish()

      fun onPlaylistStuck()

      fun onVideoSizeChanged(
        width: Int,
        height: Int
      )
    }
  }

  /**
   * Key 0 gets a starting estimate of 1000000L, and the other listed keys get the value held in
   * unset.
   */
  private fun createBandwidthMeter(service: HlsExoPlayerService): NetworkBandwidthMeter {
    // initial estimates by key; every key except 0 is left unset
    val unset = -9223372036854775807L
    val initialEstimates = HashMap<Int, Long>(8)
    initialEstimates[0] = 1000000L
    initialEstimates[2] = unset
    initialEstimates[3] = unset
    initialEstimates[4] = unset
    initialEstimates[5] = unset
    initialEstimates[10] = unset
    initialEstimates[9] = unset
    initialEstimates[7] = unset
    return NetworkBandwidthMeter(service.applicationContext, initialEstimates)
  }

  /**
   * Assembles the player from this service's load control, bandwidth meter, renderers and track
   * selector. It attaches the dispatcher so that player events go to clients, and it sets playback
   * to start once media is prepared.
   */
  private fun createPlayer(service: HlsExoPlayerService): ExoPlayer =
    PlayerBuilder(service).apply {
      setRenderersFactory(PlayerRenderersFactory(service))
      setTrackSelector(DefaultTrackSelector(service))
      setLoadControl(service.loadControl)
      setBandwidthMeter(service.bandwidthMeter)
    }.build().apply {
      addAnalyticsListener(PlayerEventObserver())
      addListener(service.dispatcher)
      setPlayWhenReady(true)
    }
}
