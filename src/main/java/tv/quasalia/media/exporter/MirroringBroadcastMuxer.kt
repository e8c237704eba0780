/*
 * Runs a screen-mirroring live broadcast. It asks the server to open a live session, captures the
 * screen through MediaProjection, and records audio from the microphone plus, on Android 10 and
 * later, device playback. It encodes both and pushes them as FLV over RTMP to the endpoint the
 * server returns. startLive drives prepareStream and then startStream once the start request
 * succeeds, while stopStream and endLive tear things down separately. Every capture, encoder, GL
 * and muxer object hangs off one lazily built AudioConfig, displayBase, which each stage reads and
 * changes. Results reach the UI through LiveStateCallback and the observable fields, and a
 * coroutine watches the video send queue to report congestion.
 */
package tv.quasalia.media.exporter

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.Surface
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.adjust.sdk.sig.f
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.repro.android.Repro

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.recorder.MirroringAudioDubber
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.LivePrepareData
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.mirroringBroadcast.LiveStartData
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster
import tv.quasalia.util.AdjustEventUtil
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.MirroringBroadcastConnectionException
import tv.quasalia.util.ServerClock

import unnamed.AacAudioEncoder
import unnamed.ApiClient
import unnamed.ApiError
import unnamed.AudioConfig
import unnamed.AudioEffect
import unnamed.AudioSessionEffects
import unnamed.MirroringBroadcastState as BroadcastState
import unnamed.BufferPool
import unnamed.ConnectionChecker
import unnamed.FieldBuilder
import unnamed.FlvPacketizer
import unnamed.FlvStreamMuxer
import unnamed.FormBodyFactory
import unnamed.FrameRateLimiter
import unnamed.ScreenGlRenderThread as GlRenderThread
import unnamed.LiveEndCallback
import unnamed.LiveEndResponseHandler
import unnamed.LiveRepository
import unnamed.LiveStartCallback2
import unnamed.LiveStartResponseHandler
import unnamed.MediaEncoder
import unnamed.MixedAudioMicrophoneManager
import unnamed.ObservableField
import unnamed.ObservableValue
import unnamed.ProjectionCallback
import unnamed.RtmpConnection
import unnamed.RtmpSession
import unnamed.ScreenRender
import unnamed.ScreenVideoEncoder
import unnamed.StartFailure
import unnamed.StreamClock
import unnamed.StreamRecorder
import unnamed.SurfaceRender
import unnamed.UrlEncoder
import unnamed.WrappedError
import unnamed.WrappedErrorBase
import unnamed.findLifecycleOwner

/**
 * Holds one broadcast for one Context; every outcome is reported only through the
 * LiveStateCallback, so a callback should be set before startLive.
 */
class MirroringBroadcastMuxer(
    private val context: Context,
) {
    /**
     * Every method except onCongestionStateChanged receives this muxer instance.
     */
    interface LiveStateCallback {
        fun onConnectionSuccess(muxer: MirroringBroadcastMuxer)
        fun onConnectionFailed(
            muxer: MirroringBroadcastMuxer,
            error: WrappedErrorBase,
        )
        /**
         * Called after a successful start, with the chat path taken from the start response.
         */
        fun onReadyToChat(
            muxer: MirroringBroadcastMuxer,
            chatPath: String,
        )
        fun onDisconnectionSuccess(
            muxer: MirroringBroadcastMuxer,
            response: LiveEndResponse,
        )
        fun onDisconnectionFailed(
            muxer: MirroringBroadcastMuxer,
            error: WrappedErrorBase,
        )
        /**
         * Reached through mediaProjectionCallback, which displayBase holds as its stopListener.
         */
        fun onStopMediaProjection(muxer: MirroringBroadcastMuxer)
        /**
         * Called by connectCheckerRtmp for RTMP failures; onConnectionFailed covers API errors and
         * local setup failures instead.
         */
        fun onConnectionFailedRtmp(muxer: MirroringBroadcastMuxer)
        /**
         * Called from the congestion coroutine on an IO thread, and only when the congested flag
         * flips.
         */
        fun onCongestionStateChanged(hasCongestion: Boolean)
    }

    private val repository: LiveRepository = LiveRepository()

    /**
     * Every notification uses a safe call, so events raised while this is null are dropped.
     */
    private var stateCallback: LiveStateCallback? = null

    fun getStateCallback(): LiveStateCallback? = stateCallback

    fun setStateCallback(value: LiveStateCallback?) {
        stateCallback = value
    }

    /**
     * Does the PCM mixing and volume scaling for customAudioEffect; released in onDestroy.
     */
    private val dubber = MirroringAudioDubber()
    /**
     * Read on each two-buffer process call, so changing it mid-stream switches between mixing
     * device audio and sending the microphone alone.
     */
    private var isInternalAudioMixed = false
    fun isInternalAudioMixed() = isInternalAudioMixed
    fun setInternalAudioMixed(value: Boolean) {
        isInternalAudioMixed = value
    }
    /**
     * Gain handed to the dubber for microphone samples on every buffer; it stays 0f until a caller
     * sets it.
     */
    private var micVolume = 0f
    fun getMicVolume() = micVolume
    fun setMicVolume(value: Float) {
        micVolume = value
    }
    /**
     * Gain for device playback samples, used only while mixing is on; also 0f until set.
     */
    private var internalVolume = 0f
    fun getInternalVolume() = internalVolume
    fun setInternalVolume(value: Float) {
        internalVolume = value
    }
    /**
     * Installed as the microphone manager's audioEffect in startStream. Each call copies the PCM
     * bytes into direct buffers, lets the dubber change the microphone buffer, and returns that
     * buffer's bytes.
     */
    private val customAudioEffect = object : AudioEffect {

        private fun process(pcmBuffer: ByteArray, internalPcmBuffer: ByteArray, isMixed: Boolean): ByteArray {
            // Count of 16-bit samples: a 4096-byte buffer gives 2048, and the same count is used
            // for the internal buffer when mixing.
            val size = pcmBuffer.size / 2
            val microphone = ByteBuffer.allocateDirect(pcmBuffer.size).apply { put(pcmBuffer) }
            // Without mixing, the internal buffer is never copied, which is why the single-buffer
            // overload can pass an empty array.
            if (isMixed) {
                val internal = ByteBuffer.allocateDirect(internalPcmBuffer.size).apply { put(internalPcmBuffer) }
                dubber.mixAudio(
                    microphone,
                    internal,
                    getMicVolume(),
                    getInternalVolume(),
                    size
                )
            } else {
                // Microphone-only path scales the samples by the microphone volume alone.
                dubber.changeVolumeUtil(microphone, getMicVolume(), size)
            }
            return microphone.array()
        }

        override fun process(pcmBuffer: ByteArray): ByteArray {
            // マイクのみ
            return process(pcmBuffer, byteArrayOf(), false)
        }

        // The internal buffer is ignored unless isInternalAudioMixed is true at the moment of the
        // call.
        override fun process(pcmBuffer: ByteArray, internalPcmBuffer: ByteArray): ByteArray {
            // マイクと端末音声両方
            return process(pcmBuffer, internalPcmBuffer, isInternalAudioMixed())
        }
    }

    /**
     * Starts at PREPARE; startStream posts CONNECTED, and both endLive outcomes post DISCONNECTED.
     * Nothing in this class moves it back to PREPARE.
     */
    private val broadcastState = ObservableField<BroadcastState>().apply {
        value = BroadcastState.PREPARE
    }

    /**
     * Built on first access, usually the isStreaming check in the stopStream call made by
     * prepareStream or onDestroy. Being lazy matters: it reads connectCheckerRtmp and
     * mediaProjectionCallback, which are declared further down and would still be null if this ran
     * during construction.
     */
    private val displayBase: AudioConfig by lazy {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast create displayBase")

        val checker = connectCheckerRtmp
        val config = AudioConfig()
        // isStreaming is the flag that makes startStream and stopStream return early when already
        // in that state.
        config.isStreaming = false
        config.dpi = 320
        // resultCode and data are overwritten by prepareStream with the projection consent result
        // before any projection is requested.
        config.resultCode = -1
        val clock = StreamClock()
        // The clock origin is the moment displayBase is first built, not the moment streaming
        // starts.
        clock.startTimeMs = System.currentTimeMillis()
        config.clock = clock
        config.projectionCallback = ProjectionCallback(config)
        config.isAudioPrepared = false
        config.appContext = context
        // Only initialised here; while openGlView is set, each full startStream replaces it with a
        // freshly initialised render thread.
        val glThread = GlRenderThread(context)
        config.openGlView = glThread
        glThread.init()
        config.projectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?

        val videoEncoder = ScreenVideoEncoder()
        // Initial encoder settings. startStream passes its own size, fps and bitrate to
        // prepareVideoEncoder, and the swap branch later re-prepares from whatever these fields
        // hold then. rotation is read to decide whether width and height are swapped.
        videoEncoder.isConfigured = false
        videoEncoder.width = 640
        videoEncoder.height = 480
        videoEncoder.fps = 30
        videoEncoder.bitrate = 1228800
        videoEncoder.rotation = 90
        videoEncoder.iFrameInterval = 2
        videoEncoder.fpsLimiter = FrameRateLimiter()
        videoEncoder.mimeType = "video/avc"
        videoEncoder.colorFormat = 14
        videoEncoder.profile = -1
        videoEncoder.profileLevel = -1
        videoEncoder.callback = config
        config.videoEncoder = videoEncoder
        config.audioEncoder = AacAudioEncoder(config)
        config.setMicrophoneMode(1)

        // Status 2 sends the first startStream down the full start path, which runs for any status
        // other than 1, 3, 4 and 5.
        val recorder = StreamRecorder(0)
        recorder.status = 2
        recorder.videoInfo = MediaCodec.BufferInfo()
        recorder.audioInfo = MediaCodec.BufferInfo()
        recorder.mimeType = "video/avc"
        config.recordController = recorder

        // The RTMP connection and the FLV muxer share connectCheckerRtmp, so results from either
        // side arrive at the same callbacks.
        val session = RtmpSession()
        session.connection = RtmpConnection(checker)
        val flvMuxer = FlvStreamMuxer()
        flvMuxer.isConnected = false
        flvMuxer.packetizer = FlvPacketizer(flvMuxer)
        // The muxer starts stopped and unconnected, and stopStream returns it to that state.
        flvMuxer.isStopped = true
        flvMuxer.videoBufferPool = BufferPool(131072)
        flvMuxer.audioBufferPool = BufferPool(4096)
        // The video queue capacity of 30 is what congestion is measured against: size plus
        // remaining capacity stays 30, so six queued items mark congestion.
        flvMuxer.videoQueue = LinkedBlockingQueue(30)
        flvMuxer.audioQueue = LinkedBlockingQueue(30)
        flvMuxer.sampleRate = 0
        flvMuxer.headerSent = false
        flvMuxer.connectChecker = checker
        flvMuxer.rtmpSession = session
        // A main-looper handler; stopStream removes every pending callback and message on it
        // before disconnecting.
        flvMuxer.handler = Handler(Looper.getMainLooper())
        config.flvMuxer = flvMuxer
        // Lets displayBase report an ended projection back through onStopMediaProjection.
        config.stopListener = mediaProjectionCallback
        config
    }

    companion object {
        /**
         * AudioPlaybackCaptureConfiguration, used for device-audio capture, exists only from API
         * 29.
         */
        private val IS_SUPPORT_INTERNAL_RECORD = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /**
         * The first congestion check runs this long after monitoring starts; later checks run once
         * a second.
         */
        private const val CONGESTION_MONITORING_INITIAL_DELAY_MS = 5_000L
    }

    /**
     * Only one monitor runs at a time, because startCongestionMonitoring cancels any previous job
     * before storing the new one.
     */
    private var congestionJob: Job? = null

    private val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    fun getBroadcastState(): ObservableValue<BroadcastState> = broadcastState

    /**
     * Filled only from the start response, as are level and the mission value.
     */
    private val eventData = ObservableField<Any?>()

    fun getEventData(): ObservableValue<Any?> = eventData

    private val level = ObservableField<Any?>()

    fun getLevel(): ObservableValue<Any?> = level

    private val userCurrentMissionBroadcaster = ObservableField<UserCurrentMissionBroadcaster?>(null)

    fun getUserCurrentMissionBroadcaster(): ObservableValue<UserCurrentMissionBroadcaster?> = userCurrentMissionBroadcaster

    fun getContext() = context

    /**
     * Does not call endLive, so the server session stays open unless the caller ends it
     * separately.
     */
    fun onDestroy() {
        stopStream()
        dubber.destroy()
    }

    /**
     * Sends the start request. Only on success does it prepare and start local capture and the
     * RTMP push. livePrepareData supplies the form fields and the projection consent result.
     */
    fun startLive(livePrepareData: LivePrepareData) {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast startLive")

        val callback = object : LiveStartCallback2 {
            override fun onSuccess(data: LiveStartData) {
                CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast startLive onSuccess")

                AdjustEventUtil.trackStartBroadcastEvent()
                eventData.postValue(data.eventData)
                level.postValue(data.level)
                // A missing mission leaves the previous value in place rather than clearing it.
                data.userCurrentMission?.let { missionData ->
                    userCurrentMissionBroadcaster.postValue(missionData)
                }
                // A zero or negative timestamp skips clock setting entirely. Otherwise the clock
                // is set from the server value at once and NTP sync follows on IO.
                data.timeStamp.takeIf { it > 0 }?.let { time ->
                    ServerClock.setTime(time)
                    // NTP sync is skipped when no lifecycle owner is found from the context, and
                    // it is cancelled along with that owner's lifecycleScope.
                    context.findLifecycleOwner()?.let { owner ->
                        owner.lifecycleScope.launch(Dispatchers.IO) {
                            ServerClock.syncNtpTime()
                        }
                    }
                }
                // The endpoint is the rtmp value and the key joined by a slash, e.g. R and K give
                // R/K.
                val endpoint = "${data.rtmp}/${data.key}"
                // prepareStream must run first: it stops any running stream and stores the consent
                // result that startStream needs for getMediaProjection.
                prepareStream(
                    livePrepareData.resultCode,
                    livePrepareData.data
                )
                // False means a local encoder or audio setup failure or missing consent data; RTMP
                // connection success or failure arrives later through connectCheckerRtmp.
                if (startStream(endpoint)) {
                    stateCallback?.onReadyToChat(this@MirroringBroadcastMuxer, data.chat)

                    //Repro Track
                    val trackName = when (LiveBroadcaster.MODE.MIRRORING) {
                        LiveBroadcaster.MODE.LIVE -> "【完了】ライブ配信"
                        LiveBroadcaster.MODE.RADIO -> "【完了】ラジオ配信"
                        LiveBroadcaster.MODE.MIRRORING -> "【完了】ゲーム配信"
                        LiveBroadcaster.MODE.AVATAR -> "【完了】アバター配信"
                    }
                    Repro.track(trackName, emptyMap())
                } else {
                    // StartFailure reports local setup failure, unlike the WrappedError used for
                    // API errors.
                    stateCallback?.onConnectionFailed(this@MirroringBroadcastMuxer, StartFailure)
                }
            }

            override fun onError(error: ApiError) {
                CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast startLive onError")

                stateCallback?.onConnectionFailed(this@MirroringBroadcastMuxer, WrappedError(error))
            }
        }
        val apiClient = ApiClient(context)
        val liveTitle = livePrepareData.liveTitle
        val eventId = livePrepareData.eventId
        val gameId = livePrepareData.gameId
        val responseHandler = LiveStartResponseHandler(callback)
        val url = ApiClient.buildUrl("/v4/live/start")
        // kind and orientation are sent as fixed strings. event_id and game_title_id are added
        // only when positive, and the title goes through addNullable.
        val form = FieldBuilder(0)
        form.add("kind", "2")
        if (eventId > 0L) {
            form.add("event_id", eventId.toString())
        }
        form.add("orientation", "3")
        form.addNullable("title", liveTitle)
        form.add("fanclub", "0")
        form.add("new_user_limited", "0")
        form.add("superfan_limited", "0")
        if (gameId > 0) {
            form.add("game_title_id", gameId.toString())
        }
        form.add("check_user_mission", "1")
        apiClient.post(url, form.build(), responseHandler)
    }

    /**
     * Only asks the server to end the live; it stops neither capture nor the RTMP push, so
     * stopStream has to be called separately.
     */
    fun endLive() {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast endLive")

        val callback = object : LiveEndCallback {
            override fun onSuccess(data: LiveEndResponse) {
                CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast endLive onSuccess")

                stateCallback?.onDisconnectionSuccess(this@MirroringBroadcastMuxer, data)
                // DISCONNECTED is posted after the callback on both success and error, so the
                // state ends the same either way.
                broadcastState.postValue(BroadcastState.DISCONNECTED)
            }

            override fun onError(error: ApiError) {
                CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast endLive onError")

                stateCallback?.onDisconnectionFailed(this@MirroringBroadcastMuxer, WrappedError(error))
                broadcastState.postValue(BroadcastState.DISCONNECTED)
            }
        }
        val apiClient = ApiClient(context)
        // The end request carries no form body.
        apiClient.post(ApiClient.buildUrl("/v2/live/end"), null, LiveEndResponseHandler(callback))
    }

    /**
     * Declared after displayBase but read only when that lazy value is first built.
     */
    private val mediaProjectionCallback: () -> Unit = {
        stateCallback?.onStopMediaProjection(this@MirroringBroadcastMuxer)
    }

    /**
     * Resets any current stream and stores the MediaProjection consent result into displayBase.
     */
    private fun prepareStream(
        resultCode: Int,
        data: Intent?
    ) {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast prepareStream")

        // Order matters: stopStream clears data when it tears down capture, so the new values must
        // be written after it.
        stopStream()
        displayBase.apply {
            this.resultCode = resultCode
            this.data = data
        }
    }

    /**
     * Returns the encoder size: a fixed width of 576 and a height from the screen's long-to-short
     * ratio, so device orientation does not change the result.
     */
    private fun prepareVideoSize(): Point {
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayManager = context.getSystemService(DisplayManager::class.java)
            displayManager!!.getDisplay(Display.DEFAULT_DISPLAY)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay
        }
        val targetSize = Point()
        // getRealSize gives the full physical display size, including system decorations.
        display.getRealSize(targetSize)

        // 幅576固定で、長辺/短辺の比率から16の倍数に切り捨てた高さを求める
        val aspectRatio = Math.max(targetSize.x, targetSize.y).toFloat() / Math.min(targetSize.x, targetSize.y)
        // Worked example: a 1000x2100 screen gives a ratio of 2.1; 2.1*576/16 = 75.6, floored to
        // 75, times 16 = 1200, so the result is 576x1200. A square screen gives 576x576.
        val calculatedHeight = Math.floor((aspectRatio * 576.0f / 16.0f).toDouble()).toFloat() * 16.0f

        return Point(576, calculatedHeight.toInt())
    }

    /**
     * Shared by RtmpConnection and FlvStreamMuxer; only connection failure and success are
     * forwarded, and the other events are ignored.
     */
    private val connectCheckerRtmp = object : ConnectionChecker {
        override fun onAuthErrorRtmp() {
        }

        override fun onAuthSuccessRtmp() {
        }

        override fun onConnectionFailedRtmp(reason: String) {
            // The reason is wrapped in an exception so it is recorded as a non-fatal report before
            // the UI is told.
            FirebaseCrashlytics.getInstance().recordException(MirroringBroadcastConnectionException(reason))

            stateCallback?.onConnectionFailedRtmp(this@MirroringBroadcastMuxer)
        }

        override fun onConnectionSuccessRtmp() {
            stateCallback?.onConnectionSuccess(this@MirroringBroadcastMuxer)
        }

        override fun onDisconnectRtmp() {
        }

        override fun onNewBitrateRtmp(bitrate: Long) {
        }
    }

    /**
     * Polls the FLV video queue once a second in a new IO scope with its own SupervisorJob, so
     * only cancelling congestionJob stops it.
     */
    private fun startCongestionMonitoring() {
        congestionJob?.cancel()
        congestionJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            delay(CONGESTION_MONITORING_INITIAL_DELAY_MS)
            // Local state starts uncongested, so no callback fires until the queue first reaches
            // the threshold.
            var currentCongestionState = false
            while (isActive) {
                // flvMuxer is read again each round rather than captured once.
                val flvMuxer = displayBase.flvMuxer
                val queueSize: Float = flvMuxer.videoQueue.size.toFloat()
                val largestQueueSize = queueSize + flvMuxer.videoQueue.remainingCapacity().toFloat()
                // キューの20%以上が埋まっていれば輻輳とみなす
                val isCongestion = queueSize >= largestQueueSize * 0.2

                // Reports only transitions, so a queue that stays full produces a single callback.
                if (isCongestion != currentCongestionState) {
                    currentCongestionState = isCongestion
                    stateCallback?.onCongestionStateChanged(isCongestion)
                }
                delay(1000L)
            }
        }
    }

    /**
     * Called at the start of every stopStream, even when nothing is streaming.
     */
    private fun stopCongestionMonitoring() {
        congestionJob?.cancel()
        congestionJob = null
    }

    /**
     * Sets up the encoders, screen capture and the RTMP connect thread. It returns true at once if
     * already streaming, true after launching the connect thread, and false if video or audio
     * setup fails or consent data is missing.
     */
    private fun startStream(endpoint: String): Boolean {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast starStream")

        if (displayBase.isStreaming) {
            return true
        }
        // On API 29 and later, microphone mode 3 is used and audio must go through the
        // MixedAudioMicrophoneManager branch; older versions use mode 1 and a plain microphone.
        val isSupportInternalRecord = IS_SUPPORT_INTERNAL_RECORD
        if (isSupportInternalRecord) {
            displayBase.setMicrophoneMode(3)
        } else {
            displayBase.setMicrophoneMode(1)
        }
        // Assigned after setMicrophoneMode, to whichever microphoneManager displayBase holds at
        // this point.
        displayBase.microphoneManager.audioEffect = customAudioEffect

        val size = prepareVideoSize()
        val videoEncoder = displayBase.videoEncoder
        displayBase.dpi = 320
        // Going by the argument order of the re-prepare call below, these are width, height, 30
        // fps, bitrate 1048576, rotation 0, iFrameInterval 2, color format 13, and profile and
        // level -1.
        val isSuccessPrepareVideo = videoEncoder.prepareVideoEncoder(size.x, size.y, 30, 1048576, 0, 2, 13, -1, -1)
        // Whenever openGlView is set, a new render thread is built, initialised and sized to the
        // prepared encoder.
        if (displayBase.openGlView != null) {
            val glView = GlRenderThread(displayBase.appContext)
            displayBase.openGlView = glView
            glView.init()
            glView.encoderWidth = videoEncoder.width
            glView.encoderHeight = videoEncoder.height
        }

        // True only when the microphone, any internal capture and the AAC encoder all prepare.
        val isSuccessPrepareAudio: Boolean = if (isSupportInternalRecord) {
            val microphoneManager = displayBase.microphoneManager
            // Any other manager type on API 29 and later leaves audio unprepared, which fails the
            // whole start.
            if (microphoneManager is MixedAudioMicrophoneManager) {
                // A projection left from an earlier start is reused; otherwise one is created from
                // the consent result stored by prepareStream.
                if (displayBase.mediaProjection == null) {
                    displayBase.mediaProjection = displayBase.projectionManager.getMediaProjection(displayBase.resultCode, displayBase.data)
                }

                // Device playback is captured, except voice communication, assistant and unknown
                // usages.
                val configuration = AudioPlaybackCaptureConfiguration
                    .Builder(displayBase.mediaProjection)
                    .excludeUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .excludeUsage(AudioAttributes.USAGE_ASSISTANT)
                    .excludeUsage(AudioAttributes.USAGE_UNKNOWN)
                    .build()

                Log.d("MixedAudioMicrophoneManager", "Creating regular microphone...")
                // The plain microphone is created first; if that fails, internal capture is not
                // attempted.
                val isMicrophoneCreated = microphoneManager.createMicrophone(1)
                if (!isMicrophoneCreated) {
                    Log.e("MixedAudioMicrophoneManager", "Failed to create microphone")
                    false
                } else {
                    Log.d("MixedAudioMicrophoneManager", "Regular microphone created successfully")
                    Log.d("MixedAudioMicrophoneManager", "Creating internal audio record...")
                    val isInternalRecordCreated = try {
                        val sdkInt = Build.VERSION.SDK_INT
                        Log.d("MixedAudioMicrophoneManager", "Android version check: $sdkInt >= 29")
                        if (sdkInt >= 29) {
                            val builder = AudioRecord.Builder()
                                .setAudioPlaybackCaptureConfig(configuration)
                                .setAudioFormat(
                                    AudioFormat.Builder()
                                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                        .setSampleRate(44100)
                                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                                        .build()
                                )
                            // The recorder gets five times this minimum; e.g. a 3584-byte minimum
                            // gives a 17920-byte record buffer, and the PCM and internal buffers
                            // use the minimum.
                            microphoneManager.bufferSize = AudioRecord.getMinBufferSize(
                                microphoneManager.sampleRate,
                                microphoneManager.channelConfig,
                                AudioFormat.ENCODING_PCM_16BIT
                            )
                            microphoneManager.pcmBuffer = ByteBuffer.allocateDirect(microphoneManager.bufferSize)
                            val bufferSize = microphoneManager.bufferSize
                            val pcmArray = ByteArray(bufferSize)
                            microphoneManager.internalAudioRecord = builder.setBufferSizeInBytes(bufferSize * 5).build()
                            Log.d("MixedAudioMicrophoneManager", "AudioRecord built, checking state...")
                            // An uninitialised recorder is turned into an exception, so the catch
                            // below reports it as false like any other build failure.
                            if (microphoneManager.internalAudioRecord.state != AudioRecord.STATE_INITIALIZED) {
                                Log.e("MixedAudioMicrophoneManager", "AudioRecord state: ${microphoneManager.internalAudioRecord.state}")
                                throw IllegalArgumentException("Internal audio record parameters are not valid")
                            }
                            microphoneManager.internalBuffer = ByteBuffer.allocateDirect(microphoneManager.bufferSize)
                            // Session effects are bound to the internal recorder's audio session
                            // and enabled before capture starts.
                            val sessionEffects = AudioSessionEffects(microphoneManager.internalAudioRecord.audioSessionId, 1)
                            microphoneManager.sessionEffects = sessionEffects
                            sessionEffects.enable()
                            Log.i("MixedAudioMicrophoneManager", "Internal audio record created, 44100hz, " + "Mono")
                            true
                        } else {
                            Log.e("MixedAudioMicrophoneManager", "Android version too old for internal audio capture")
                            false
                        }
                    } catch (e: Exception) {
                        Log.e("MixedAudioMicrophoneManager", "Error creating internal audio record", e)
                        false
                    }
                    // Mixed mode is marked ready only when both sources exist; a failed internal
                    // record leaves it false and audio setup fails.
                    microphoneManager.isMixedReady = isMicrophoneCreated && isInternalRecordCreated
                    if (isInternalRecordCreated) {
                        Log.d("MixedAudioMicrophoneManager", "Internal audio record created successfully")
                        Log.i("MixedAudioMicrophoneManager", "Mixed audio microphone created successfully")
                        val flvMuxer = displayBase.flvMuxer
                        flvMuxer.packetizer.channelMode = 1
                        flvMuxer.sampleRate = 44100
                        // The AAC encoder is sized from the PCM buffer chosen above. Its result
                        // becomes isAudioPrepared, which later decides whether the audio encoder
                        // and microphone start.
                        val isPrepared = displayBase.audioEncoder.prepareAudioEncoder(displayBase.microphoneManager.bufferSize)
                        displayBase.isAudioPrepared = isPrepared
                        isPrepared
                    } else {
                        Log.e("MixedAudioMicrophoneManager", "Failed to create internal audio record")
                        false
                    }
                }
            } else {
                false
            }
        } else {
            // Older devices use a plain microphone and the same 44100 Hz, channel mode 1 muxer
            // settings before the AAC encoder is prepared.
            if (displayBase.microphoneManager.createMicrophone(0)) {
                val flvMuxer = displayBase.flvMuxer
                flvMuxer.packetizer.channelMode = 1
                flvMuxer.sampleRate = 44100
                val isPrepared = displayBase.audioEncoder.prepareAudioEncoder(displayBase.microphoneManager.bufferSize)
                displayBase.isAudioPrepared = isPrepared
                isPrepared
            } else {
                false
            }
        }

        // Both must succeed; on failure isStreaming stays false, so a later call runs setup again.
        if (isSuccessPrepareVideo && isSuccessPrepareAudio) {
            CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast startStream success")

            displayBase.isStreaming = true
            val recordStatus = displayBase.recordController.status
            // Statuses 1, 3, 4 and 5 take the swap branch, which rebuilds only the video encoder
            // and keeps the existing virtual display. Any other status, including the initial 2,
            // builds everything from scratch.
            if (recordStatus != 1 && recordStatus != 3 && recordStatus != 5 && recordStatus != 4) {
                if (displayBase.data == null) {
                    // Without consent data no projection can be requested, so the start is
                    // abandoned and startLive reports StartFailure.
                    f.a<Unit>("You need send intent data before startRecord or startStream")
                    return false
                }
                // MediaEncoder.presentTimeUs is shared and set only while zero, so whichever
                // encoder start comes first fixes the time base for both.
                if (MediaEncoder.presentTimeUs == 0L) {
                    MediaEncoder.presentTimeUs = System.nanoTime() / 1000L
                }
                videoEncoder.prepareStart(true)
                videoEncoder.start()
                if (displayBase.isAudioPrepared) {
                    if (MediaEncoder.presentTimeUs == 0L) {
                        MediaEncoder.presentTimeUs = System.nanoTime() / 1000L
                    }
                    Log.i("AudioEncoder", "started")
                    displayBase.audioEncoder.start()
                }
                if (displayBase.openGlView != null) {
                    val fps = videoEncoder.fps
                    val limiter = displayBase.openGlView.fpsLimiter
                    limiter.startTimeMs = System.currentTimeMillis()
                    // Integer division: 30 fps gives a 33 ms frame interval.
                    limiter.frameIntervalMs = 1000 / fps
                    limiter.currentIntervalMs = limiter.frameIntervalMs
                    val renderThread = displayBase.openGlView
                    // The render thread is started under its sync lock, then the caller blocks on
                    // the semaphore until the thread releases a permit, so the encoder surface is
                    // added only after that point.
                    synchronized(renderThread.sync) {
                        val thread = Thread(renderThread)
                        renderThread.thread = thread
                        renderThread.isRunning = true
                        thread.start()
                        renderThread.semaphore.acquireUninterruptibly()
                    }
                    displayBase.openGlView.addMediaCodecSurface(videoEncoder.inputSurface)
                }
                val glView = displayBase.openGlView
                // With GL, the virtual display draws into the encoder render's surface, and the
                // encoder input surface was added to the GL view above; without GL, the display
                // writes straight into the encoder input.
                val surface =
                    if (glView != null) {
                        (glView.renderChain.encoderRender as SurfaceRender).surface
                    } else {
                        videoEncoder.inputSurface
                    }
                if (displayBase.mediaProjection == null) {
                    displayBase.mediaProjection = displayBase.projectionManager.getMediaProjection(displayBase.resultCode, displayBase.data)
                }
                // With a null handler, the projection callback runs on the calling thread's
                // looper.
                displayBase.mediaProjection.registerCallback(displayBase.projectionCallback, null)
                // 回転している場合は幅と高さを入れ替える
                displayBase.virtualDisplay = if ((displayBase.openGlView == null || videoEncoder.rotation != 90) && videoEncoder.rotation != 270) {
                    displayBase.mediaProjection.createVirtualDisplay(
                        "Stream Display",
                        videoEncoder.width, videoEncoder.height,
                        displayBase.dpi,
                        0,
                        surface,
                        null,
                        null
                    )
                } else {
                    displayBase.mediaProjection.createVirtualDisplay(
                        "Stream Display",
                        videoEncoder.height, videoEncoder.width,
                        displayBase.dpi,
                        0,
                        surface,
                        null,
                        null
                    )
                }
                // The microphone starts last, after the audio encoder and the virtual display
                // exist.
                if (displayBase.isAudioPrepared) {
                    displayBase.microphoneManager.start()
                }
            } else {
                // 録画中はエンコーダーのみ作り直して出力先を差し替える
                displayBase.virtualDisplay.setSurface(null)
                displayBase.openGlView?.removeMediaCodecSurface()
                videoEncoder.stop(false)
                videoEncoder.prepareVideoEncoder(
                    videoEncoder.width, videoEncoder.height, videoEncoder.fps, videoEncoder.bitrate,
                    videoEncoder.rotation, videoEncoder.iFrameInterval, videoEncoder.colorFormat,
                    videoEncoder.profile, videoEncoder.profileLevel
                )
                videoEncoder.prepareStart(false)
                videoEncoder.start()
                displayBase.openGlView?.addMediaCodecSurface(videoEncoder.inputSurface)
                val glView = displayBase.openGlView
                displayBase.virtualDisplay.setSurface(
                    if (glView != null) (glView.renderChain.encoderRender as SurfaceRender).surface else videoEncoder.inputSurface
                )
            }
            val flvMuxer = displayBase.flvMuxer
            // RTMP metadata gets the displayed size: for rotation 90 or 270 the encoder's width
            // and height are swapped.
            if (videoEncoder.rotation != 90 && videoEncoder.rotation != 270) {
                (flvMuxer.rtmpSession.connection as RtmpConnection).videoWidth = videoEncoder.width
                (flvMuxer.rtmpSession.connection as RtmpConnection).videoHeight = videoEncoder.height
            } else {
                (flvMuxer.rtmpSession.connection as RtmpConnection).videoWidth = videoEncoder.height
                (flvMuxer.rtmpSession.connection as RtmpConnection).videoHeight = videoEncoder.width
            }
            System.nanoTime()
            // Connecting runs on its own thread, stored so stopStream can interrupt and join it;
            // its outcome goes to connectCheckerRtmp, not to this method's return value.
            val connectThread = Thread { flvMuxer.connect(endpoint, false) }
            flvMuxer.connectThread = connectThread
            connectThread.start()

            updateStreamRotation()
            // CONNECTED is posted before the RTMP handshake finishes; it only means local capture
            // has started.
            broadcastState.postValue(BroadcastState.CONNECTED)

            startCongestionMonitoring()

            return true
        } else {
            return false
        }
    }

    /**
     * Chooses the GL stream rotation from the current display rotation and the render's portrait
     * flag, and reports the display orientation to the server. It runs at the end of each full
     * start.
     */
    fun updateStreamRotation() {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast updateStreamRotation")

        displayBase.openGlView?.let { gLInterface ->
            val isPortrait = (gLInterface.renderChain.screenRender as ScreenRender).isPortrait
            val rotation =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.getSystemService(DisplayManager::class.java)!!.getDisplay(
                        Display.DEFAULT_DISPLAY
                    )
                } else {
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay
                }).rotation
            // Examples: portrait at ROTATION_270 gives 90, and portrait at ROTATION_90 or
            // ROTATION_180 gives 270. Landscape at ROTATION_0 gives 270, and at ROTATION_270 gives
            // 0.
            val streamRotation = if (isPortrait) {
                when (rotation) {
                    Surface.ROTATION_0 -> 0
                    Surface.ROTATION_270 -> 90
                    else -> 270
                }
            } else {
                when (rotation) {
                    Surface.ROTATION_0 -> 270
                    Surface.ROTATION_90 -> 180
                    Surface.ROTATION_180 -> 90
                    else -> 0
                }
            }
            // The server gets an orientation index derived from the display rotation alone, not
            // the stream rotation above, and no response handler is passed, so the outcome is not
            // handled here.
            LiveRoomInfo.Orientation.convertDisplayRotationToOrientation(rotation)
                .let { orientation ->
                    val index = orientation.index
                    val apiClient = ApiClient(context)
                    val url = ApiClient.buildUrl("/v2/live/orientation")
                    val names = ArrayList<String>()
                    val values = ArrayList<String>()
                    val indexValue = index.toString()
                    // The name and the value go through the same UrlEncoder call and are appended
                    // to the parallel names and values lists that build the form body.
                    names.add(UrlEncoder.encode(0, 0, 91, "orientation", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false))
                    apiClient.post(
                        url,
                        FormBodyFactory.appendAndCreate(
                            values,
                            UrlEncoder.encode(0, 0, 91, indexValue, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false),
                            names,
                            values
                        ),
                        null
                    )
                }
            // The GL view is read again here; if it is missing at either point, f.a is called with
            // the message and no rotation is set.
            displayBase.openGlView?.let { it.streamRotation = streamRotation }
                ?: f.a("You can't do it. You are not using Opengl")
        } ?: f.a("You can't do it. You are not using Opengl")
    }

    /**
     * Stops the network side first, then the capture side unless the record status is 3. Later
     * calls return right after cancelling the monitor.
     */
    fun stopStream() {
        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast stopStream")

        stopCongestionMonitoring()
        if (!displayBase.isStreaming) return

        CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast stopStream success")

        displayBase.apply {
            isStreaming = false

            flvMuxer.run {
                val checker = connectChecker
                // Pending main-looper posts from the muxer are dropped before the connect thread
                // is stopped.
                handler.removeCallbacksAndMessages(null)

                // The interrupted connect thread gets at most 100 ms to finish; after that it is
                // dropped from the muxer whether or not it has ended.
                if (connectThread != null) {
                    connectThread!!.interrupt()
                    try {
                        connectThread!!.join(100)
                    } catch (e: InterruptedException) {
                        connectThread!!.interrupt()
                    }
                    connectThread = null
                }
                // Queued packets and cached headers are cleared and headerSent is reset, so the
                // next connection starts with headers again.
                audioQueue.clear()
                videoQueue.clear()
                packetizer.videoHeader = null
                packetizer.audioHeader = null
                packetizer.owner.headerSent = false
                packetizer.isReady = false
                isStopped = true
                Log.i("SrsFlvMuxer", "SrsFlvMuxer closed")
                // disconnect runs on a new thread, so stopStream does not wait on the network.
                Thread { disconnect(checker) }.start()
            }
            // With status 3, only the network side is stopped; the microphone, projection, GL
            // thread, encoders and consent data are left as they are.
            if (recordController.status != 3) {
                if (isAudioPrepared) {
                    microphoneManager.stop()
                }
                mediaProjection?.stop()
                if (openGlView != null) {
                    openGlView.removeMediaCodecSurface()
                    val renderThread = openGlView
                    // The render thread is interrupted and joined for at most 100 ms under its
                    // sync lock, then marked not running.
                    synchronized(renderThread.sync) {
                        if (renderThread.thread != null) {
                            renderThread.thread!!.interrupt()
                            try {
                                renderThread.thread!!.join(100)
                            } catch (e: InterruptedException) {
                                renderThread.thread!!.interrupt()
                            }
                            renderThread.thread = null
                        }
                        renderThread.isRunning = false
                    }
                }
                videoEncoder.stop(true)
                audioEncoder.stop(true)
                // Clearing data means prepareStream must supply a new consent result before the
                // next full start.
                data = null
                recordController.videoFormat = null
                recordController.audioFormat = null
            }
        }
    }
}
