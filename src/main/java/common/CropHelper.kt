package common

import android.content.Context
import unnamed.ImageCropHelper

/**
 * JOIN: the crop step's clean-up under the name the profile edit screen uses: the hub's
 * ImageCropHelper.clearTempFiles (the crop files and their URI grants).
 */
object CropHelper {
    @JvmStatic
    fun cleanUp(context: Context) {
        ImageCropHelper.clearTempFiles(context)
    }
}
