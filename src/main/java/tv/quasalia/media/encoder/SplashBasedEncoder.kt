/*
 * Declares an encoder contract: set it up on an EGL context and size, draw into its surface,
 * encode each frame with a timestamp, then release it.
 */
package tv.quasalia.media.encoder

import tv.quasalia.media.exporter.VideoPacketList

import unnamed.EglBase
import unnamed.EncoderSurface

interface SplashBasedEncoder {
  val encoderSurface: EncoderSurface?

  val videoPacketList: VideoPacketList
  val isFinishedEncoding: Boolean

  fun encodeCurrentSurface(presentationTimeNs: Long)
  fun releaseResource()
  fun setup(eglContext: EglBase, width: Int, height: Int)
  fun startDequeueThread(timeoutUs: Int)
}
