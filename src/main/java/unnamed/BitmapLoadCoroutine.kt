/*
 * Turns the request's drawable into a bitmap-backed result. A BitmapDrawable whose bitmap config
 * is in the preferred set is kept as is, and anything else is rendered through toBitmap with the
 * options' config, size and scale. The new drawable keeps the request's sampling flag, data source
 * and cache key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapLoadCoroutine(

    private val config: TransformStage,

    private val request: DrawableResult,

    private val options: ImageOptions,

    private val sourceItems: List<*>,

    private val tracker: ImageEventListener,

    private val context: ImageRequest,
) {

    suspend fun invoke(): DrawableResult? {
        val drawable = request.drawable
        val bitmap = if (drawable is BitmapDrawable) {
            val source = drawable.bitmap
            // A bitmap with no config is treated as ARGB_8888 for the check.
            val bitmapConfig = source.config ?: Bitmap.Config.ARGB_8888
            if (!ImageUtils2.PREFERRED_CONFIGS.contains(bitmapConfig)) {
                DrawableBitmaps.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
            } else {
                source
            }
        } else {
            DrawableBitmaps.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
        }

        // Only an empty list lets the bitmap through.
        for (item in sourceItems) {
            // If the first item is non-null, unsupported is called and null is returned; if it is
            // null, the method throws.
            if (item != null) {
                TransformSupport.unsupported()
                return null
            }
            throw NullPointerException()
        }

        val resources = context.androidContext.resources
        return DrawableResult(BitmapDrawable(resources, bitmap), request.isSampled, request.dataSource, request.cacheKey)
    }

}
