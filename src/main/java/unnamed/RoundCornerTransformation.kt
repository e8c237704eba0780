package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation
import tv.quasalia.widget.RoundNetworkImageView

/**
 * RoundNetworkImageView's Picasso transformation (kind 1, the only kind its callers use): rounds
 * the corners that the view's flags select, with the view's corner radius.
 */
class RoundCornerTransformation(private val view: RoundNetworkImageView, private val kind: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val rounded = roundCorners(source, view.cornerRadius, view.cornerFlags)
        source.recycle()
        return rounded
    }

    override fun key(): String =
        "round:$kind:${view.cornerRadius}:${view.cornerFlags?.joinToString(",")}"

    companion object {
        /** A copy of [source] whose corners i (top-left, top-right, bottom-right, bottom-left) with corners[i] set are rounded. */
        @JvmStatic
        fun roundCorners(source: Bitmap, radius: Float, corners: BooleanArray?): Bitmap {
            val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val radii = FloatArray(8) { if (corners?.get(it / 2) == true) radius else 0f }
            val path = Path()
            path.addRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radii, Path.Direction.CW)
            Canvas(output).drawPath(path, paint)
            return output
        }
    }
}
