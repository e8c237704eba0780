package unnamed

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/** A Picasso transformation that rounds all four corners with [radius] pixels (the movie thumbnails' cells). */
class RoundedCornersTransformation(private val radius: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val rounded = RoundCornerTransformation.roundCorners(source, radius.toFloat(), BooleanArray(4) { true })
        source.recycle()
        return rounded
    }

    override fun key(): String = "rounded:$radius"
}
