/*
 * Shows a movie thumbnail from a URL through ImageLoader. The constructor reads the placeholder
 * and fallback drawables from the ImagePlaceHolder attributes and shows the placeholder at once. A
 * load is requested on every attach and on every setImageUrl call, using defaultRes as both the
 * placeholder and the error image. loadImage is a variant that waits for a measured size, then
 * resizes, centre-crops and rounds the corners.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import tv.quasalia.R
import tv.quasalia.util.getDp

import unnamed.Errors
import unnamed.ImageLoader
import unnamed.ImageTargetHolder
import unnamed.RoundedCornersTransformation

class PortraitRectangleMovieImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    companion object {
        @JvmStatic
        fun loadImage(view: PortraitRectangleMovieImageView) {
            val defaultRes = view.defaultRes
            // Does nothing until the view has a non-zero width and height, because resize needs
            // both.
            if (view.width > 0 && view.height > 0) {
                val transformation = RoundedCornersTransformation(getDp(3))
                val request = ImageLoader.get().load(view.imageUrl)
                request.resize(view.width, view.height)
                request.centerCrop()
                request.transform(transformation)
                request.placeholder(defaultRes)
                // A defaultRes of 0 raises illegalArgument; a null result from error raises
                // illegalState; only in other cases is the request sent into the view.
                if (defaultRes != 0) {
                    if (request.error(defaultRes) != null) {
                        request.into(view, null)
                        return
                    }
                    Errors.illegalState("Error image already set.")
                    return
                }
                Errors.illegalArgument("Error image resource invalid.")
            }
        }

        @JvmStatic
        fun applyBackgroundRes(view: PortraitRectangleMovieImageView, resId: Int) {
            view.setBackground(resId)
        }
    }

    /**
     * Replaced by the image_fallback attribute when the view is inflated with attributes.
     */
    var fallbackRes = 2131231159

    /**
     * Replaced by the image attribute when given; serves as the initial drawable and as the
     * placeholder and error image for every load.
     */
    var defaultRes = R.drawable.texture_movie_thumbnail_default

    @JvmField
    var imageUrl: String? = null

    /**
     * Receives the results of the attach and setImageUrl loads, unlike loadImage, which loads
     * straight into the view.
     */
    val loadCallback = ImageTargetHolder(this, 1)

    private fun setBackground(backgroundDrawable: Int) {
        background = ResourcesCompat.getDrawable(resources, backgroundDrawable, null)
    }

    init {
        attrs?.also {
            context.obtainStyledAttributes(it, R.styleable.ImagePlaceHolder).also { ta ->
                defaultRes = ta.getResourceId(R.styleable.ImagePlaceHolder_image, R.drawable.texture_movie_thumbnail_default)
                fallbackRes = ta.getResourceId(R.styleable.ImagePlaceHolder_image_fallback, 2131231159)
                // The typed array is recycled only after both resource ids have been read.
                ta.recycle()
            }
        }

        // Shows the placeholder before any URL is set or loaded.
        ResourcesCompat.getDrawable(resources, defaultRes, null).also(this::setImageDrawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val request = ImageLoader.get().load(imageUrl)
        val defaultRes = defaultRes
        request.placeholder(defaultRes)
        if (defaultRes != 0) {
            if (request.error(defaultRes) != null) {
                // Each request is tagged with the context.
                request.tag(context)
                request.into(loadCallback)
                return
            }
            Errors.illegalState("Error image already set.")
            return
        }
        Errors.illegalArgument("Error image resource invalid.")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setImageUrl(url: String) {
        // Stores the URL first, so a later attach reloads the same image.
        imageUrl = url
        val request = ImageLoader.get().load(imageUrl)
        val defaultRes = defaultRes
        request.placeholder(defaultRes)
        if (defaultRes != 0) {
            if (request.error(defaultRes) != null) {
                request.tag(context)
                request.into(loadCallback)
                return
            }
            Errors.illegalState("Error image already set.")
            return
        }
        Errors.illegalArgument("Error image resource invalid.")
    }
}
