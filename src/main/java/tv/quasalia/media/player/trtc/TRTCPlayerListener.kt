/*
 * Declares the playback controls a client drives: launch info, a message handler, render view,
 * fill mode and rotation, starting and pausing play, and access to the backing TRTCPlayerService.
 */
package tv.quasalia.media.player.trtc

import android.os.Handler

import com.tencent.live2.V2TXLiveDef
import com.tencent.rtmp.ui.TXCloudVideoView

import unnamed.MovieEvent

interface TRTCPlayerListener {
    fun pause()
    fun retrieveService(): TRTCPlayerService?
    fun setLaunchInfo(info: MovieEvent)
    fun setMessageHandler(handler: Handler)
    fun setRenderFillMode(mode: V2TXLiveDef.V2TXLiveFillMode)
    fun setRenderRotation(rotation: V2TXLiveDef.V2TXLiveRotation)
    fun setRenderView(videoView: TXCloudVideoView)
    fun startPlay(webrtc: String)
}
