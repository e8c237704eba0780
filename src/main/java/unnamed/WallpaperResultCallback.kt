/*
 * Handles the outcome of a wallpaper request, dismissing the loading spinner first in every case.
 * In variant 0 a JSON result sets the request's image URL and passes the request to the cropper's
 * listener, while a null result is handled as a failure. Any other variant reports failure to the
 * cropper and shows the response's message, which is null when the response itself is null.
 */
package unnamed

import org.json.JSONObject

import tv.quasalia.util.dismissSpinner
import tv.quasalia.util.optStringOrDefault

class WallpaperResultCallback(
    @JvmField val host: LoadingSpinner,
    @JvmField val cropper: ImageCropper,
    @JvmField val activity: androidx.fragment.app.FragmentActivity,
    @JvmField val request: WallpaperRequest,
    @JvmField val variant: Int
) : Callback1 {

    override fun invoke(any: Any?): Any? {
        when (variant) {
            0 -> {
                val jsonObject = any as JSONObject?
                host.dismissSpinner()
                if (jsonObject != null) {
                    val listener = cropper.listener()
                    request.imageUrl = jsonObject.optStringOrDefault("wallpaper_image_url")
                    listener.onWallpaperLoaded(request)
                } else {
                    cropper.handleFailure(activity, request)
                }
            }
            else -> {
                val response = any as ApiResponse?
                host.dismissSpinner()
                cropper.handleFailure(activity, request)
                MessageNotifier.showMessage(response?.message, null)
            }
        }
        return UnitResult.INSTANCE
    }
}
