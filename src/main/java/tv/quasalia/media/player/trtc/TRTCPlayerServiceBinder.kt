/*
 * Passes each TRTCPlayerListener call straight through to the held TRTCPlayerService and returns
 * nothing of its own except retrieveService. Every call goes through a null-safe reference, so
 * once service is null, each call does nothing.
 */
package tv.quasalia.media.player.trtc

import android.os.Binder
import android.os.Handler
import com.tencent.live2.V2TXLiveDef
import com.tencent.rtmp.ui.TXCloudVideoView
import unnamed.LaunchInfo

class TRTCPlayerServiceBinder(trtcPlayerService: TRTCPlayerService) : Binder(), TRTCPlayerListener {
    /**
     * Public and mutable: setting it to null turns every forwarding method into a no-op and makes
     * retrieveService return null.
     */
    var service: TRTCPlayerService? = trtcPlayerService

    override fun startPlay(webrtc: String) {
        service?.startPlay(webrtc)
    }

    override fun pause() {
        service?.pause()
    }

    override fun setLaunchInfo(model: LaunchInfo) {
        service?.setLaunchInfo(model)
    }

    override fun setMessageHandler(handler: Handler) {
        service?.setMessageHandler(handler)
    }

    override fun retrieveService(): TRTCPlayerService? {
        return service;
    }

    override fun setRenderView(customVideoViewView: TXCloudVideoView) {
        service?.setRenderView(customVideoViewView)
    }

    override fun setRenderFillMode(mode: V2TXLiveDef.V2TXLiveFillMode) {
        service?.setRenderFillMode(mode)
    }

    override fun setRenderRotation(rotation: V2TXLiveDef.V2TXLiveRotation) {
        service?.setRenderRotation(rotation)
    }
}
