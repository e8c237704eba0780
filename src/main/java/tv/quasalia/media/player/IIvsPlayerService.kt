/*
 * Operations a bound client can run on the IVS player service; FloatRange here is only an alias of
 * kotlin.Pair.
 */
package tv.quasalia.media.player

import android.net.Uri
import android.os.Handler
import android.view.Surface
import kotlin.Pair as FloatRange

interface IIvsPlayerService {
    fun releasePlayer()

    fun setLaunchInfo(info: FloatRange<*, *>)

    fun setMessageHandler(handler: Handler)

    // streamUri
    fun setStream(uri: Uri)

    fun setSurface(surface: Surface?)

    fun retrieveService(): IvsPlayerService?

    fun pauseStream()
}
