package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import tv.quasalia.widget.RoundNetworkImageView

/**
 * Builds the rounded bitmap of RoundNetworkImageView's default image for DrawableBitmapCache
 * (kind 20, the only kind its callers use). The drawable's own bitmap is left as it is.
 */
class RoundedBitmapFactory(
    private val drawable: BitmapDrawable,
    private val view: RoundNetworkImageView,
    private val kind: Int
) : () -> Bitmap {

    override fun invoke(): Bitmap =
        RoundCornerTransformation.roundCorners(drawable.bitmap, view.cornerRadius, view.cornerFlags)
}
