/*
 * Hosts an IVS Player inside a bound lifecycle service and reports its events to the UI as Handler
 * messages. A client binds through IvsPlayerServiceBinder, sets a message Handler, launch info and
 * a surface, then loads a stream. When the player reaches READY, it starts playback and promotes
 * the service to the foreground using the builder from the launch info. The player listener turns
 * error, state and size callbacks into Messages whose what codes come from IvsMessageBehavior, and
 * IvsMessageHandler decodes them back into Listener calls. The notification's close action returns
 * to onStartCommand, which notifies the client, releases the player and stops the service.
 */
package tv.quasalia.media.player

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.view.Surface
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DefaultStates
import kotlin.Pair as FloatRange
import unnamed.NotificationAction
import unnamed.NotificationBuilder
import unnamed.AppLog

/**
 * HlsExoPlayerService のIVS対応
 */
class IvsPlayerService : LifecycleService() {

    /**
     * Maps each forwarded event to a Message.what code; the codes must stay distinct because
     * IvsMessageHandler finds the entry by its code.
     */
    enum class IvsMessageBehavior(val what: Int) {
        Cue( 1),
        DurationChanged( 2),
        StateChanged( 3),
        Error( 4),
        Rebuffering( 5),
        SeekCompleted( 6),
        VideoSizeChanged( 7),
        QualityChanged( 8),
        RequestFinish( 9),
    }

    /**
     * Created on first use with rebuffer-to-live on and the listener attached; the lazy body runs
     * only after construction, so playerListener, declared below, is already initialized by then.
     */
    private val player: Player by lazy {
        Player.Factory.create( this ).apply {
            setRebufferToLive( true )
            addListener( playerListener )
        }
    }

    /**
     * Only the error, state and video size callbacks are forwarded; the others do nothing.
     */
    private val playerListener = object : Player.Listener() {
        override fun onCue( cue: Cue ) {}
        override fun onDurationChanged( p0: Long) {}
        override fun onError( playerException: PlayerException ) {
            Message.obtain().apply {
                what = IvsMessageBehavior.Error.what
                obj = playerException
            }.also {
                // Skipped while no Handler is set, for example after onUnbind, so the event is
                // lost.
                messageHandler?.sendMessage( it )
            }
        }
        override fun onQualityChanged( p0: Quality ) {}
        override fun onRebuffering() {}
        override fun onSeekCompleted( p0: Long ) {}
        override fun onStateChanged( state: Player.State ) {
            when ( state ) {
                Player.State.IDLE -> {}
                Player.State.READY -> {
                    // Reaching READY after a load starts playback on its own and moves the service
                    // to the foreground.
                    player.play()
                    startForeground()
                }
                Player.State.BUFFERING -> {}
                Player.State.PLAYING -> {}
                Player.State.ENDED -> {}
            }
            // Every state, READY included, is forwarded after the local handling above.
            Message.obtain().apply {
                what = IvsMessageBehavior.StateChanged.what
                obj = state
            }.also {
                messageHandler?.sendMessage( it )
            }
        }

        override fun onVideoSizeChanged( width: Int, height: Int ) {
            Message.obtain().apply {
                what = IvsMessageBehavior.VideoSizeChanged.what
                // Width travels in arg1 and height in arg2, and handleMessage reads them back in
                // that order.
                arg1 = width
                arg2 = height
            }.also {
                messageHandler?.sendMessage( it )
            }
        }
    }

    private var messageHandler: Handler? = null
    private var binder: IvsPlayerServiceBinder? = IvsPlayerServiceBinder(this)
    /**
     * Only the second component is read, in startForeground, where it must be a
     * NotificationBuilder or null.
     */
    private var launchInfo: FloatRange<*, *>? = null
    /**
     * Remembers the builder that already received the close action, so repeated READY states do
     * not add the action again.
     */
    private var closeActionTarget: NotificationBuilder? = null

    override fun onBind( intent: Intent ): IBinder? {
        super.onBind( intent )
        return binder
    }

    /**
     * The mute flow is collected in lifecycleScope until the service is destroyed; true mutes,
     * false unmutes, and an error is logged and ends the collection.
     */
    override fun onCreate() {
        super.onCreate()
        // ミュート状態の変化をプレイヤーに反映する
        DefaultStates.defaultState
            .onEach { if ( it ) mute() else unMute() }
            .catch { AppLog.logThrowable( it, null ) }
            .launchIn( lifecycleScope )
    }

    /**
     * Returning true asks the system to call onRebind when a client binds again later.
     */
    override fun onUnbind( intent: Intent? ): Boolean {
        pauseStream()
        stopForeground( true )
        messageHandler = null
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        // Clears the binder's back reference, so a client still holding the binder reaches no
        // service.
        binder?.service = null
        binder = null
    }

    override fun onStartCommand( intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            action?.let {
                // Reached through the close action's PendingIntent built in startForeground.
                if ( it.isNotEmpty() && it == ACTION_FINISH ) {
                    // The client is told first, then the player is released and the service stops
                    // itself.
                    Message.obtain().apply {
                        what = IvsMessageBehavior.RequestFinish.what
                    }.also {
                        messageHandler?.sendMessage( it )
                    }
                    player.removeListener( playerListener )
                    player.release()
                    stopSelf()
                }
            }
        }
        return super.onStartCommand( intent, flags, startId )
    }

    val listener: Player.Listener get() = playerListener

    fun setSurface( surface: Surface? ) = player.setSurface( surface )

    fun releasePlayer() {
        player.removeListener( playerListener )
        player.release()
    }

    fun setLaunchInfo( info: FloatRange<*, *> ) {
        launchInfo = info
    }

    fun setMessageHandler( handler: Handler ) {
        messageHandler = handler
    }

    private fun mute() {
        player.setMuted( true )
    }

    private fun unMute() {
        player.setMuted( false )
    }

    fun startForeground() {
        // Does nothing until setLaunchInfo has supplied info whose second value is a builder.
        launchInfo?.let { info ->
            ( info.second as NotificationBuilder? )?.let { builder ->
                Intent( this, IvsPlayerService::class.java ).apply {
                    action = ACTION_FINISH
                }.takeIf { builder !== closeActionTarget }?.also {
                    closeActionTarget = builder
                    builder.addAction(
                        NotificationAction(
                            R.drawable.ic_baseline_close_24,
                            getString(R.string.close),
                            PendingIntent.getService( this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE ),
                        )
                    )
                }
                builder.apply {
                    // 取り消し不可にする
                    setOngoing( true )
                    // 時間を初期化
                    setWhen( System.currentTimeMillis() )
                    setAutoCancel( false )
                    // 通知優先度を指定
                    setPriority( Notification.PRIORITY_MAX )
                    // The immediate foreground-service behavior is applied only on API level S and
                    // above.
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                        setForegroundServiceBehavior( Notification.FOREGROUND_SERVICE_IMMEDIATE )
                    }
                    startForeground( R.layout.player_fragment, build() )
                }
            }
        }
    }

    fun startStream( uri: Uri ) {
        // Posted to the main looper, so the load runs on the main thread whichever thread calls
        // setStream. If this is the player's first use, the lazy creation also happens there.
        Handler(Looper.getMainLooper()).post {
            player.load(uri)
        }
    }

    fun pauseStream() {
        player.pause()
    }

    companion object {
        private const val ACTION_FINISH = "finish"
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so listener calls
     * are delivered on that thread.
     */
    open class IvsMessageHandler( private val listener: Listener ): Handler() {
        interface Listener {
            fun onStateChanged( state: Player.State )
            fun onVideoSizeChanged( width: Int, height: Int )
            fun onError( exception: PlayerException )
            fun onRequestFinish()
        }
        override fun handleMessage( msg: Message ) {
            // Linear lookup by code; an unknown what gives null and is ignored, and a Message
            // whose obj has the wrong type is dropped below.
            when( IvsMessageBehavior.values().find { it.what == msg.what } ) {
                IvsMessageBehavior.Cue -> Unit
                IvsMessageBehavior.DurationChanged -> Unit
                IvsMessageBehavior.StateChanged -> {
                    ( msg.obj as? Player.State )?.also {
                        listener.onStateChanged( it )
                    }
                }
                IvsMessageBehavior.Error -> {
                    ( msg.obj as? PlayerException )?.also {
                        listener.onError( it )
                    }
                }
                IvsMessageBehavior.Rebuffering -> Unit
                IvsMessageBehavior.SeekCompleted -> Unit
                IvsMessageBehavior.VideoSizeChanged -> {
                    listener.onVideoSizeChanged( msg.arg1, msg.arg2 )
                }
                IvsMessageBehavior.QualityChanged -> Unit
                IvsMessageBehavior.RequestFinish -> { listener.onRequestFinish() }
                null -> Unit
            }
        }
    }
}
