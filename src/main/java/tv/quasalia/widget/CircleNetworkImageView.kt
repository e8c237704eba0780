package tv.quasalia.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A round image view (a user's or fanclub's icon) that shows the image at a URL, with an optional
 * border. Like [NetworkImageView], the default image shows while loading, on failure and without
 * a URL.
 */
class CircleNetworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleImageView(context, attrs, defStyleAttr) {

    private var url: String? = null
    private var defaultDrawable: Drawable? = drawable

    fun setDefaultImageResId(resId: Int) {
        defaultDrawable = ContextCompat.getDrawable(context, resId)
        if (url.isNullOrEmpty()) {
            setImageDrawable(defaultDrawable)
        }
    }

    /** The image fades in only with [fade]; a round view draws the loaded bitmap either way. */
    @JvmOverloads
    fun setImageUrl(url: String?, fade: Boolean = false) {
        this.url = url
        NetworkImageView.load(this, url, defaultDrawable, fade) { }
    }

    /** A border of [widthPx] pixels in [color] around the circle. */
    fun setBorder(widthPx: Int, color: Int) {
        borderWidth = widthPx
        borderColor = color
    }
}
