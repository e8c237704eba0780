package unnamed

import org.json.JSONObject

import tv.quasalia.util.dismissSpinner
import tv.quasalia.util.optStringOrDefault

/**
 * Handles the result of a live thumbnail request:
 *   variant 0: stores the returned thumbnail URL, or falls back when there is no response
 *   other variants: falls back and reports the error response
 */
class LiveThumbnailCallback(
    val loadingView: LoadingSpinner,
    val presenter: ImageCropper,
    val host: androidx.fragment.app.FragmentActivity,
    val thumbnailHolder: LiveThumbnail,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (variant) {
            0 -> {
                val jsonObject = result as JSONObject?
                loadingView.dismissSpinner()
                if (jsonObject != null) {
                    val requestManager = presenter.thumbnailReceiver()
                    val thumbnailUrl = jsonObject.optStringOrDefault("live_thumbnail_image_url")
                    thumbnailHolder.imageUrl = thumbnailUrl
                    // The listener is removed only after the URL is stored. A null response takes
                    // the fallback instead.
                    requestManager.removeListener(thumbnailHolder)
                } else {
                    presenter.showThumbnailFallback(host, thumbnailHolder)
                }
                return Unit
            }
            else -> {
                val response = result as ApiResponse?
                loadingView.dismissSpinner()
                presenter.showThumbnailFallback(host, thumbnailHolder)
                // Reported after the fallback. With no response, a null body is reported.
                ErrorReporter.report(response?.body, null)
                return Unit
            }
        }
    }
}
