package tv.quasalia.media.broadcast

import android.graphics.Bitmap
import tv.quasalia.util.imagesegmentation.VirtualTheme

/**
 * Shared controls for a video producer: camera, lookup filter and virtual theme.
 */
interface LiveVideoProducerBase {
    fun switchCamera()
    var lookupFilterBitmap: Bitmap?
    var lookupFilterIntensity: Float
    var virtualTheme: VirtualTheme?
    val isBeautyManagerAvailable: Boolean
}
