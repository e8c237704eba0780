package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/** The app's image loader: Picasso's instance for the application. */
object ImageLoader {
    @JvmStatic
    fun getInstance(): Picasso = Picasso.with(AppContainer.getApp())

    @JvmStatic
    fun get(): Picasso = getInstance()
}

/** One image load of [loader]: a null [uri] loads nothing (get() answers null). */
class ImageRequest(loader: Picasso, uri: Uri?) {
    private val creator = loader.load(uri)

    fun into(target: ImageView, callback: Callback?) = creator.into(target, callback)

    /** Loads the image on the calling thread (not the main one). */
    fun get(): Bitmap? = creator.get()
}
