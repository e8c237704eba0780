package tv.quasalia.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * An image view that shows the image at a URL, loaded (and cached) by Picasso. The default image
 * (android:src, or one set later) shows while the image loads, when it fails and when there is no
 * URL. Subclasses add transformations to the request in [configureRequest].
 */
open class NetworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var url: String? = null
    private var defaultDrawable: Drawable? = drawable

    val imageUrl: String?
        get() = url

    val defaultImage: Drawable?
        get() = defaultDrawable

    open fun setDefaultImage(d: Drawable) {
        defaultDrawable = d
        if (url.isNullOrEmpty()) {
            setImageDrawable(d)
        }
    }

    /** The resource of the default image set by [setDefaultImageResId]; 0 for none. */
    var defaultImageId: Int = 0
        private set

    fun setDefaultImageResId(resId: Int) {
        defaultImageId = resId
        ContextCompat.getDrawable(context, resId)?.let { setDefaultImage(it) }
    }

    /** Told when an image load of [setImageUrl] ends (the karaoke home's banners). */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Loads [url]; with [fade] the image fades in over the default image. */
    @JvmOverloads
    fun setImageUrl(url: String?, fade: Boolean = true) {
        this.url = url
        val picasso = Picasso.with(context)
        if (url.isNullOrEmpty()) {
            picasso.cancelRequest(this)
            setImageDrawable(defaultDrawable)
            return
        }
        val request = picasso.load(url)
        defaultDrawable?.let { request.placeholder(it).error(it) }
        if (!fade) {
            request.noFade()
        }
        configureRequest(request)
        request.into(this, callback)
    }

    open fun configureRequest(img: RequestCreator?) {
    }
}
