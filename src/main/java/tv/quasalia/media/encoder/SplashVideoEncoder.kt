/*
 * Drives a video encoder as a render node. start and stop only set flags, and the encoder is
 * created or torn down later, on the render thread, in onPreRender. activate makes the encoder
 * surface current for drawing. deactivate starts the dequeue thread and submits the frame stamped
 * with nanoseconds since the first setup. startTime survives re-creation, so timestamps keep
 * running across a stop and restart unless resetTime is called.
 */
package tv.quasalia.media.encoder

import android.graphics.Color

import tv.quasalia.media.broadcast.PacketProducer

import unnamed.EglBase
import unnamed.RenderContext
import unnamed.RenderNode2

/**
 * SPLASHモードのエンコーダの制御
 */
class SplashVideoEncoder(
  override var width: Int,
  override var height: Int,
  var encoderFactory: VideoEncoder.Factory
) : RenderNode2, PacketProducer {

  /**
   * 初期化を遅らせることができるようにする
   */
  private var reinit = false

  /**
   * 映像エンコーダー
   */
  private var encoder: MediaCodecVideoEncoder2? = null

  /**
   * 映像がストップしたか
   */
  var finish = false

  /**
   * 初期化完了
   */
  var initialized = false

  /**
   * パケットを受け取るコールバック
   */
  var callback: PacketProducer.PacketCallback? = null

  /**
   * アクティブフラグ
   */
  var active = false

  /**
   * 映像開始時間
   */
  private var startTime = -1L

  override fun activate() {
    encoder?.encoderSurface?.makeCurrent()
  }

  override fun deactivate() {
    encoder?.apply {
      this.startDequeueThread(10000)
      encodeCurrentSurface(System.nanoTime() - startTime)
    }
  }

  override val terminal: Boolean
    get() = false
  override val clearColor: Int
    get() = Color.BLACK

  override fun isReady(): Boolean = initialized && active

  override fun onPreRender(eglCore: EglBase, renderContext: RenderContext) {
    if (finish) {
      encoder?.finishEncoding()
      releaseEncoder()

      initialized = false
      active = false
      finish = false
    }

    // The finish block above clears active, so when start follows stop within one frame, reinit is
    // what rebuilds the encoder. A start before any encoder exists also rebuilds it here.
    if (reinit || (active && !initialized)) {
      reinit = false

      active = true
      initializeEncoder(eglCore)
      init()
    }
  }

  fun init() {
    initialized = true
  }

  fun resetTime() {
    startTime = -1
  }

  override fun setPacketCallback(callback: PacketProducer.PacketCallback) {
    this.callback = callback
  }

  override fun start() {
    active = true
    if (finish) reinit = true
  }

  override fun stop() {
    finish = true
  }

  private fun initializeEncoder(eglCore: EglBase) {
    encoder?.let { this.releaseEncoder() }
    // Set only while negative, so resetTime makes the next setup restart the clock at zero.
    if (startTime < 0) startTime = System.nanoTime()
    encoder = (encoderFactory.create() as MediaCodecVideoEncoder2).apply {
      setPacketCallback(this@SplashVideoEncoder.callback)
      setup(eglCore, this@SplashVideoEncoder.width, this@SplashVideoEncoder.height)
    }
  }

  private fun releaseEncoder() {
    encoder?.apply {
      releaseResource()
      destroy()
    }
    encoder = null
  }
}
