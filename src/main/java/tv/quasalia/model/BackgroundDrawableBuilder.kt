package tv.quasalia.model

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.BaseObservable
import tv.quasalia.widget.gradient.Orientation

/**
 * Describes a view background (a rounded rectangle with a solid or gradient fill and a plain or
 * gradient border) that data binding hands to views; [build] makes the drawable and [applyTo] sets
 * it as a view's background. Sizes are in pixels. The fill is the solid colour when one is set,
 * else the gradient of [gradientColors] along [angle] (degrees, a multiple of 45; 0 runs left to
 * right, 270 top to bottom). The app names it BackgroundModel and BgModel as well.
 */
open class BackgroundDrawableBuilder : BaseObservable() {

    @JvmField
    var cornerRadius: Int = 0

    @JvmField
    var strokeWidth: Int = 0

    @JvmField
    var strokeColor: Int = 0

    /** Gradient stops of the fill, first to last. */
    @JvmField
    var gradientColors: IntArray = intArrayOf(0, 0)

    var radius: Int
        get() = cornerRadius
        set(value) {
            cornerRadius = value
        }

    var radiusPx: Int
        get() = cornerRadius
        set(value) {
            cornerRadius = value
        }

    var colors: IntArray
        get() = gradientColors
        set(value) {
            gradientColors = value
        }

    var angle: Int = 0

    var startColor: Int
        get() = gradientColors[0]
        set(value) {
            gradientColors[0] = value
        }

    var endColor: Int
        get() = gradientColors[gradientColors.size - 1]
        set(value) {
            gradientColors[gradientColors.size - 1] = value
        }

    private var solidColor: Int? = null

    /** The solid colour, 0 when none is set (a text model's colour: CoinHistoryItemBinding). */
    val color: Int get() = solidColor ?: 0
    private var cornerRadii: FloatArray? = null
    private var alphaValue: Float = 1f
    private var borderColors: IntArray? = null
    private var borderFallbackColor: Int = 0
    private var borderOrientation: Orientation = Orientation.HORIZONTAL

    fun cornerRadius(radius: Int): BackgroundDrawableBuilder = apply { cornerRadius = radius }

    fun radius(radius: Int): BackgroundDrawableBuilder = cornerRadius(radius)

    fun setCornerRadius(radius: Int): BackgroundDrawableBuilder = cornerRadius(radius)

    /**
     * Radii per corner: four values (top-left, top-right, bottom-right, bottom-left) or the eight
     * x/y values of GradientDrawable.
     */
    fun setCornerRadii(radii: FloatArray): BackgroundDrawableBuilder = apply {
        cornerRadii = if (radii.size == 4) {
            FloatArray(8) { radii[it / 2] }
        } else {
            radii.copyOf()
        }
    }

    fun setRadii(radii: FloatArray): BackgroundDrawableBuilder = setCornerRadii(radii)

    fun color(color: Int): BackgroundDrawableBuilder = apply { solidColor = color }

    fun setColor(color: Int): BackgroundDrawableBuilder = color(color)

    fun setSolidColor(color: Int): BackgroundDrawableBuilder = color(color)

    fun solid(color: Int): BackgroundDrawableBuilder = color(color)

    fun fillColor(color: Int): BackgroundDrawableBuilder = color(color)

    fun setFillColor(color: Int): BackgroundDrawableBuilder = color(color)

    fun backgroundColor(color: Int): BackgroundDrawableBuilder = color(color)

    fun applyColor(color: Int): BackgroundDrawableBuilder = color(color)

    fun alpha(alpha: Float): BackgroundDrawableBuilder = apply { alphaValue = alpha }

    fun startColor(color: Int): BackgroundDrawableBuilder = apply { startColor = color }

    fun endColor(color: Int): BackgroundDrawableBuilder = apply { endColor = color }

    fun angle(angle: Int): BackgroundDrawableBuilder = apply { this.angle = angle }

    fun colors(colors: IntArray): BackgroundDrawableBuilder = apply { gradientColors = colors }

    fun setStrokeWidth(width: Int): BackgroundDrawableBuilder = apply { strokeWidth = width }

    /** A border of one colour. */
    fun border(width: Int, color: Int): BackgroundDrawableBuilder = apply {
        strokeWidth = width
        strokeColor = color
        borderColors = null
    }

    fun stroke(width: Int, color: Int): BackgroundDrawableBuilder = border(width, color)

    /**
     * A border whose colour runs through [colors] along [orientation]; with fewer than two colours
     * the border is [fallbackColor].
     */
    fun gradient(width: Int, colors: IntArray, fallbackColor: Int, orientation: Orientation): BackgroundDrawableBuilder = apply {
        strokeWidth = width
        strokeColor = fallbackColor
        borderFallbackColor = fallbackColor
        borderColors = colors
        borderOrientation = orientation
    }

    fun gradient(width: Int, fallbackColor: Int, colors: IntArray): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, Orientation.HORIZONTAL)

    fun setGradient(width: Int, fallbackColor: Int, colors: IntArray): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, Orientation.HORIZONTAL)

    fun setBorder(width: Int, fallbackColor: Int, colors: IntArray): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, Orientation.HORIZONTAL)

    fun setStroke(width: Int, fallbackColor: Int, colors: IntArray): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, Orientation.HORIZONTAL)

    fun stroke(width: Int, fallbackColor: Int, colors: IntArray): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, Orientation.HORIZONTAL)

    fun setGradientStroke(width: Int, colors: IntArray, fallbackColor: Int, orientation: Orientation): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, orientation)

    fun setBorderGradient(width: Int, colors: IntArray, fallbackColor: Int, orientation: Orientation): BackgroundDrawableBuilder =
        gradient(width, colors, fallbackColor, orientation)

    fun build(): Drawable {
        val radii = cornerRadii ?: FloatArray(8) { cornerRadius.toFloat() }
        val fill = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radii
            val solid = solidColor
            if (solid != null) {
                setColor(solid)
            } else {
                orientation = orientationOf(angle)
                colors = if (gradientColors.size >= 2) gradientColors.copyOf() else IntArray(2) { gradientColors.firstOrNull() ?: 0 }
            }
            val border = borderColors
            if (strokeWidth > 0 && (border == null || border.size < 2)) {
                setStroke(strokeWidth, if (border == null) strokeColor else borderFallbackColor)
            }
            alpha = (alphaValue * 255).toInt().coerceIn(0, 255)
        }
        val border = borderColors
        if (strokeWidth <= 0 || border == null || border.size < 2) {
            return fill
        }
        return GradientBorderDrawable(fill, radii, strokeWidth.toFloat(), border.copyOf(), borderOrientation, alphaValue)
    }

    fun createDrawable(): Drawable = build()

    fun applyTo(view: View) {
        view.background = build()
    }

    /** applyTo under the name LiveScheduleEditActivity calls. */
    fun attach(view: View) = applyTo(view)

    private fun orientationOf(angle: Int): GradientDrawable.Orientation =
        when (((angle % 360) + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }

    /** The fill, with a ring of [width] around it painted in a linear gradient of [colors]. */
    private class GradientBorderDrawable(
        private val fill: GradientDrawable,
        private val radii: FloatArray,
        private val width: Float,
        private val colors: IntArray,
        private val orientation: Orientation,
        alpha: Float
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.alpha = (alpha * 255).toInt().coerceIn(0, 255)
        }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val b = bounds
            fill.bounds = b
            fill.draw(canvas)
            val outer = RectF(b)
            val inner = RectF(outer.left + width, outer.top + width, outer.right - width, outer.bottom - width)
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRoundRect(outer, radii, Path.Direction.CW)
            if (inner.width() > 0 && inner.height() > 0) {
                val innerRadii = FloatArray(radii.size) { (radii[it] - width).coerceAtLeast(0f) }
                path.addRoundRect(inner, innerRadii, Path.Direction.CW)
            }
            paint.shader = if (orientation == Orientation.VERTICAL) {
                LinearGradient(outer.left, outer.top, outer.left, outer.bottom, colors, null, Shader.TileMode.CLAMP)
            } else {
                LinearGradient(outer.left, outer.top, outer.right, outer.top, colors, null, Shader.TileMode.CLAMP)
            }
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            fill.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            fill.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
