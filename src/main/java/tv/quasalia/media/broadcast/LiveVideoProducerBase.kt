/*
 * Operations a live video producer exposes: switching camera, a lookup filter bitmap with its
 * intensity, a virtual theme, and whether beauty management is available.
 */
package tv.quasalia.media.broadcast

import android.graphics.Bitmap
import tv.quasalia.util.imagesegmentation.VirtualTheme

interface LiveVideoProducerBase {
    fun switchCamera()
    fun getLookupFilterBitmap(): Bitmap?
    fun setLookupFilterBitmap(lookupFilterBitmap: Bitmap?)
    fun getLookupFilterIntensity(): Float
    fun setLookupFilterIntensity(lookupFilterIntensity: Float)
    fun getVirtualTheme(): VirtualTheme
    fun setVirtualTheme(value: VirtualTheme)
    val isBeautyManagerAvailable: Boolean
}
