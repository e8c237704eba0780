package tv.quasalia.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import tv.quasalia.util.DrawableBitmapCache
import tv.quasalia.util.RoundBitmapCacheKey
import unnamed.AttrIds
import unnamed.ImageRequestBuilder
import unnamed.RoundCornerTransformation
import unnamed.RoundedBitmapFactory

/**
 * A NetworkImageView that rounds corners when the styled radius is above zero. The constructor
 * reads the radius and a bit mask of which corners to round, then pushes any current default image
 * back through setDefaultImage. configureRequest adds a RoundCornerTransformation to each image
 * request. setDefaultImage rounds bitmap defaults through DrawableBitmapCache and gives gradient
 * defaults per-corner radii. With a radius of 0 nothing is changed.
 */
class RoundNetworkImageView(context: Context, attrs: AttributeSet?) : NetworkImageView(context, attrs, 0)
{
    val cornerRadius: Float

    // 角丸の方向
    var cornerFlags: BooleanArray? = null
    private var cornerFlagBits: Int = 0

    init
    {
        val array = context.obtainStyledAttributes(attrs, AttrIds.RoundNetworkImageView)
        cornerRadius = array.getDimensionPixelSize(1, 0).toFloat()
        if (cornerRadius > 0)
        {
            cornerFlags = BooleanArray(4)
            // Bits 1, 2, 4 and 8 select corners 0 to 3, so a mask of 5 rounds corners 0 and 2.
            // When the radius is 0, cornerFlags stays null and the bits stay 0.
            cornerFlagBits = array.getInt(0, NO_CORNERS)
            cornerFlags?.also {
                it[0] = cornerFlagBits and 1 == 1
                it[1] = cornerFlagBits and 2 == 2
                it[2] = cornerFlagBits and 4 == 4
                it[3] = cornerFlagBits and 8 == 8
            }
            // Re-applies the current default image now that the radius and flags are known, so it
            // goes through the rounding below.
            defaultImage?.run(::setDefaultImage)
        }
        array.recycle()
    }

    override fun configureRequest(img: ImageRequestBuilder?) {
        if (cornerRadius > 0)
        {
            img!!.transform(RoundCornerTransformation(this, 1))
        }
    }

    override fun setDefaultImage(d: Drawable) {
        val defaultDrawable = if (d is BitmapDrawable && cornerRadius > 0) {
            val cornerKey = RoundBitmapCacheKey(cornerRadius, cornerFlagBits)
            val bitmap = DrawableBitmapCache.get(defaultImageId, cornerKey, RoundedBitmapFactory(d, this, 20))
            BitmapDrawable(resources, bitmap)
        } else if (d is GradientDrawable && cornerRadius > 0) {
            cornerFlags?.let {
                // Each corner takes two entries, its x and y radius, and a corner whose flag is
                // false gets 0.
                d.cornerRadii = floatArrayOf(
                    if (it[0]) cornerRadius else 0f, if (it[0]) cornerRadius else 0f,
                    if (it[1]) cornerRadius else 0f, if (it[1]) cornerRadius else 0f,
                    if (it[2]) cornerRadius else 0f, if (it[2]) cornerRadius else 0f,
                    if (it[3]) cornerRadius else 0f, if (it[3]) cornerRadius else 0f)
            }
            d
        } else d

        super.setDefaultImage(defaultDrawable)
    }

    companion object
    {
        const val NO_CORNERS = 0
    }
}
