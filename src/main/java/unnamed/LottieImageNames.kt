package unnamed

import android.graphics.Bitmap
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.utils.Utils

/*
 * Lottie's names in the composition image loading that MultiStateSuspendLambda kind 14 copies (lottie-compose's
 * image load of a remembered composition): the image asset, the composition's images and the resize.
 */

typealias ImageAsset = LottieImageAsset

/** The composition's image assets by id. */
fun LottieComposition.images(): Map<String, LottieImageAsset> = images

object DrawableHelper {
    /** [bitmap] scaled to the asset's [width] x [height] (unchanged when it has that size already). */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = Utils.resizeBitmapIfNeeded(bitmap, width, height)
}
