package tv.quasalia.media.broadcast

import android.Manifest
import unnamed.Logger
import tv.quasalia.media.exporter.AudioPacket
import tv.quasalia.media.exporter.BroadcastMuxer
import tv.quasalia.media.exporter.NetworkMuxer
import tv.quasalia.media.exporter.Packet
import tv.quasalia.media.exporter.VideoPacket

/**
 * BroadcastMuxer と producers を一つにまとめるクラス
 *
 * - BroadcastMuxer が作成
 * - Audio/Video PacketProducer から Audio/Video Packets を Muxer に渡す
 */
open class LiveBroadcaster(
    /** 音声から Packet を生成するクラス */
    private var audioPacketProducer: PacketProducer? = null,
    /** 動画から Packet を生成するクラス */
    private var videoPacketProducer: PacketProducer? = null,
    /** 動画の幅 */
    private var width: Int = 0,
    /** 動画の高さ */
    private var height: Int = 0
) {
    /** 接続状態の Callback を受け取るリスナー */
    var connectionStateChangeListener: ConnectionStateChangeListener? = null

    /** BroadcastMuxer */
    private var muxer = BroadcastMuxer(width, height)

    /**
     * 生成時に Callback の設定を行う
     */
    init {
        // The muxer property is declared above this block, so it already exists when the callbacks
        // are registered.
        initializeCallback()
    }

    private fun initializeCallback() {
        // The callbacks read the muxer property when called, so after resetMuxer the packets go to
        // the new muxer.
        audioPacketProducer?.setPacketCallback(object : PacketProducer.PacketCallback {
            override fun onGetPacket(packet: Packet) {
                // The audio producer must deliver AudioPacket, or this cast throws.
                muxer.writeAudio(packet as AudioPacket)
            }

            override fun onGetExtraData(extraData: ByteArray) {
                Logger.log("broadcast get audio extra data")
                muxer.setAudioExtraData(extraData)
            }

        })

        videoPacketProducer?.setPacketCallback(object : PacketProducer.PacketCallback {
            override fun onGetPacket(packet: Packet) {
                muxer.writeVideo(packet as VideoPacket)
            }

            override fun onGetExtraData(extraData: ByteArray) {
                Logger.log("broadcast get video extra data")
                muxer.setVideoExtraData(extraData)
            }

        })

        muxer.setCallback(object : NetworkMuxer.Callback {
            override fun onConnectionOpened() {
                Logger.log("connection opened")
                // Producers start only once the connection is open, so no packets reach the muxer
                // before it is connected.
                audioPacketProducer?.start()
                videoPacketProducer?.start()

                // Listeners are told the broadcast started only after both producers have been
                // started.
                connectionStateChangeListener?.onBroadcastStarted()
            }

            override fun onStableConnection() {
                Logger.log("connection stable")
                connectionStateChangeListener?.onStableConnection()
            }

            override fun onError(errorCode: NetworkMuxer.ErrorCode) {
                Logger.log("muxer error")

                connectionStateChangeListener?.onError(errorCode)
            }

            override fun onConnectionClosed() {
                connectionStateChangeListener?.onBroadcastEnded()
            }

            override fun onSlowConnection(time: Long) {
                connectionStateChangeListener?.onSlowConnection(time)
            }

            override fun onSlowEncoder(time: Long) {
                connectionStateChangeListener?.onSlowEncoder(time)
            }

        })
    }

    /**
     * Muxer を path に接続して Broadcast を開始する
     */
    open fun startBroadcast(path: String) {
        muxer.open(path)
    }

    /** Starts the audio producer alone (a TRTC live, once its room is entered: its video is captured apart). */
    open fun startAudioBroadcast() {
        audioPacketProducer?.start()
    }

    open fun reconfigureVideo() {
        // Only video is restarted; audio keeps running.
        videoPacketProducer?.apply {
            stop()
            start()
        }
    }

    open fun clearMuxerQueue(clearAudio: Boolean, clearVideo: Boolean) {
        muxer.clearQueue(clearAudio, clearVideo)
    }

    /**
     * Broadcast を stop する動作をする
     */
    open fun stopBroadcast() {
        // Both producers stop before the muxer, so no packet is written to a stopped muxer.
        audioPacketProducer?.stop()
        videoPacketProducer?.stop()
        (videoPacketProducer as? LiveStreamProducer)?.invalidateEncoderTimer()
        muxer.stop()
    }

    /**
     * 指定の解像度で Muxer の再作成を行う
     */
    @JvmOverloads
    fun resetMuxer(width: Int = this.width, height: Int = this.height) {
        // The new size is kept so that a later resetMuxer() with no arguments reuses it.
        this.width = width
        this.height = height

        // The old muxer is replaced without being stopped here.
        muxer = BroadcastMuxer(this.width, this.height)
        // The muxer callback was set on the old instance, so it has to be registered again on the
        // new one.
        initializeCallback()
    }

    /**
     * Broadcast の状態を callback で受け取るためのインターフェース
     */
    interface ConnectionStateChangeListener {
        /**
         * 接続成功時の callback
         */
        fun onBroadcastStarted()

        /**
         * 接続終了時の callback
         */
        fun onBroadcastEnded()

        /**
         * 接続エラー時の callback
         */
        fun onError(type: NetworkMuxer.ErrorCode)

        /**
         * 接続安定時の callback
         */
        fun onStableConnection()

        /**
         * 接続遅延時の callback
         */
        fun onSlowConnection(time: Long)

        /**
         * エンコーダー(映像)の遅延時の callback
         */
        fun onSlowEncoder(time: Long)
    }

    /**
     * 配信モード
     */
    enum class MODE(var permissions: Array<String>) {

        /**
         * 動画も含むライブ配信
         */
        LIVE(arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )),

        /**
         * 音声だけのラジオ配信
         */
        RADIO(arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)),

        /**
         * Screen mirroring (game) broadcast: the screen is captured through MediaProjection, which
         * asks its own consent, and the microphone is mixed in.
         */
        MIRRORING(arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)),

        /**
         * Avatar broadcast: the camera drives the avatar's face, and the voice goes out.
         */
        AVATAR(arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
}
