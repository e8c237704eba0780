/*
 * Binder implementing IIvsPlayerService by forwarding each call to the IVS service it holds; once
 * the service clears that reference, every call does nothing.
 */
package tv.quasalia.media.player

import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.view.Surface
import kotlin.Pair as FloatRange

/**
 * HlsExoPlayerServiceBinder のIVS対応
 */
class IvsPlayerServiceBinder(
    ivsService: IvsPlayerService
): Binder(), IIvsPlayerService {
    /**
     * Set to null by the service's onDestroy.
     */
    var service: IvsPlayerService? = ivsService

    override fun releasePlayer() {
        service?.releasePlayer()
    }

    override fun setLaunchInfo(info: FloatRange<*, *>) {
        service?.setLaunchInfo(info)
    }

    override fun setMessageHandler( handler: Handler) {
        service?.setMessageHandler( handler )
    }

    /**
     * setStream maps to startStream, which loads on the main thread.
     */
    override fun setStream(uri: Uri) {
        service?.startStream(uri)
    }

    override fun setSurface(surface: Surface?) {
        service?.setSurface(surface)
    }

    override fun retrieveService(): IvsPlayerService? =
        this.service

    override fun pauseStream() {
        service?.pauseStream()
    }
}
