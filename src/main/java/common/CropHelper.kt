package common

import android.content.Context
import tv.quasalia.util.ImageUtils

/**
 * The crop step's clean-up under the name the profile edit screen uses, run after each crop result
 * (the crop's output has been read by then): the two cache files of ImageCropper's crop
 * (ImageUtils' image before and after the crop) are removed.
 */
object CropHelper {
    @JvmStatic
    fun cleanUp(context: Context) {
        ImageUtils.getTempCacheFile(context, ImageUtils.IMAGE_CACHE_BEFORE_CROP).delete()
        ImageUtils.getTempCacheFile(context, ImageUtils.IMAGE_CACHE_AFTER_CROP).delete()
    }
}
