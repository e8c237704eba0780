package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.quasalia.R
import tv.quasalia.util.ImageUtils

/**
 * The app's image loader: Picasso's instance for the application (the companion); an instance
 * loads a picked image for upload (GroupchatImageUploadWorker's, [load]).
 */
class ImageLoader(private val context: Context) {
    /**
     * The image at [uri] (a content or file address) prepared as the fanclub limited image worker
     * prepares its image: read at most 5000 px a side and turned upright, the thumbnail a centre
     * square at most 480 px (PNG when the image is PNG, else JPEG); an [EncodedImage], or an o64
     * failure holding the image error text.
     */
    suspend fun load(uri: String): rqa = withContext(Dispatchers.IO) {
        try {
            val raw = ImageUtils.loadRaw(context, Uri.parse(uri), 5_000)
            val bitmap = raw.bitmap ?: return@withContext failure()
            val image = ImageUtils.convertExact(bitmap, maxOf(bitmap.width, bitmap.height), minOf(bitmap.width, bitmap.height), raw.orientation)
            val side = minOf(image.width, image.height)
            val square = Bitmap.createBitmap(image, (image.width - side) / 2, (image.height - side) / 2, side, side, null, true)
            val thumbnailMime = if (raw.mimeType.endsWith("/png")) "image/png" else "image/jpeg"
            val thumbnail = ImageUtils.resizeIfNeeded(square, 480) ?: return@withContext failure()
            rqa(EncodedImage(ImageUtils.compress(image, raw.mimeType), ImageUtils.compress(thumbnail, thumbnailMime), raw.mimeType))
        } catch (e: Exception) {
            ErrorLog.logMessage("e: ${e.message}")
            failure()
        }
    }

    private fun failure() = rqa(o64(context.getString(R.string.error_internal_fragment_image)))

    companion object {
        @JvmStatic
        fun getInstance(): Picasso = Picasso.with(AppContainer.getApp())

        @JvmStatic
        fun get(): Picasso = getInstance()
    }
}

/** One image load of [loader]: a null [uri] loads nothing (get() answers null). */
class ImageRequest(loader: Picasso, uri: Uri?) {
    private val creator = loader.load(uri)

    fun into(target: ImageView, callback: Callback?) = creator.into(target, callback)

    /** Loads the image on the calling thread (not the main one). */
    fun get(): Bitmap? = creator.get()
}
