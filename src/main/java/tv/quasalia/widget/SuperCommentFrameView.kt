/*
 * Draws a frame clipped so only its right side is rounded: a tiled background, an optional inset
 * rounded overlay colour and two decoration bitmaps pinned to the right-hand corners. setContent
 * loads the bitmaps and paints through GiftResourceManager from the comment's resource paths, then
 * rebuilds the geometry and redraws. onSizeChanged stores the new size and rebuilds the same
 * geometry. updateLayout turns the current width and height into the matrices, border rect and
 * clip path that onDraw reads, and onDraw skips any of them that is still null.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import tv.quasalia.R
import tv.quasalia.service.data.SuperComment
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.getDp

/** Outer background frame of the superchat. */
internal class SuperCommentFrameView(context: Context, attrs: AttributeSet?) : android.view.View(context, attrs, 0) {
    /** Scale applied to the frame images. */
    private val scale = resources.getDimension(R.dimen.bubble_size) / 150
    /** Corner radius of the frame. */
    private val cornerRadius = resources.getDimension(R.dimen.bubble_size) / 2
    /** Inset of the overlay border. */
    private val borderInset = 4.getDp()
    /** Top right decoration bitmap. */
    private var topRightBitmap: Bitmap? = null
    /** Bottom right decoration bitmap. */
    private var bottomRightBitmap: Bitmap? = null
    /** Tiled background Paint. */
    private var backgroundPaint: Paint? = null
    /** Overlay color Paint. */
    private var overlayPaint: Paint? = null
    /** Bitmap Paint for Bitmap. */
    private val bitmapPaint = Paint()
    /** Matrix for the top right bitmap. */
    private var topRightMatrix: Matrix? = null
    /** Matrix for the bottom right bitmap. */
    private var bottomRightMatrix: Matrix? = null
    /** Area to draw frame. */
    private var borderRect: RectF? = null
    /** Path of Clip to draw in the layout */
    private var clipPath: Path? = null
    /** Width of the layout. */
    private var width = 0
    /** Height of the layout. */
    private var height = 0

    /**
     * Updates layout variables.
     */
    private fun updateLayout() {
        // Scales the bitmap, then shifts it so its right edge meets the view's right edge. With
        // width 300, a 100 px bitmap and scale 0.8, translateX is 300 - 80 = 220. Because
        // postTranslate follows postScale, the shift is in view pixels and is not scaled.
        topRightBitmap?.let {
            val scale = this.scale
            val translateX = width - (it.width * scale)
            val translateY = 0f
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            matrix.postTranslate(translateX, translateY)

            this.topRightMatrix = matrix
        }

        // Same right-edge alignment, but also shifted down so the scaled bitmap's bottom edge
        // touches the bottom of the view.
        bottomRightBitmap?.let {
            val scale = this.scale
            val translateX = width - (it.width * scale)
            val translateY = height - (it.height * scale)
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            matrix.postTranslate(translateX, translateY)

            this.bottomRightMatrix = matrix
        }

        
        // The border rect and the clip both start at -radius, so their left rounded corners fall
        // outside the view and only the right corners show as curved. The border is inset by
        // borderInset on the top, right and bottom.
        val radius = this.cornerRadius
        val radiusInset = this.borderInset
        this.borderRect = RectF(-radius, radiusInset.toFloat(),
                (width - radiusInset).toFloat(), (height - radiusInset).toFloat())
        
        this.clipPath = Path().apply {
            addRoundRect(RectF(-radius, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        }
    }

    /**
     * Draws the frame.
     */
    override fun onDraw(canvas: Canvas) {
        // The clip is applied first so the background, overlay and decorations are all cut to the
        // rounded shape. Drawing order puts the decorations on top.
        canvas.apply {
            clipPath?.let {
                clipPath(it)
            }

            backgroundPaint?.let {
                drawRect(0f, 0f, this@SuperCommentFrameView.width.toFloat(), this@SuperCommentFrameView.height.toFloat(), it)
            }

            overlayPaint?.let {
                borderRect?.let { rect ->
                    val radiusInset = this@SuperCommentFrameView.borderInset
                    // The overlay radius is reduced by the inset so its curve runs parallel to the
                    // clip's curve.
                    val radius = this@SuperCommentFrameView.cornerRadius - radiusInset
                    drawRoundRect(rect, radius, radius, it)
                }
            }

            topRightBitmap?.let { bitmap ->
                val bitmapPaint = this@SuperCommentFrameView.bitmapPaint
                topRightMatrix?.let {
                    drawBitmap(bitmap, it, bitmapPaint)
                }
            }

            bottomRightBitmap?.let { bitmap ->
                val bitmapPaint = this@SuperCommentFrameView.bitmapPaint
                bottomRightMatrix?.let {
                    drawBitmap(bitmap, it, bitmapPaint)
                }
            }
        }
    }

    /**
     * Stores the new [width] and [height] and updates the layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The size is stored before updateLayout because all the geometry is computed from these
        // fields.
        this.width = w
        this.height = h
        updateLayout()
    }

    /**
     * Sets super gift resources.
     * @param data [SuperComment]
     */
    fun setContent(data: SuperComment) {
        with(GiftResourceManager.getInstance()) {
            val matrix = Matrix().apply {
                postScale(this@SuperCommentFrameView.scale, this@SuperCommentFrameView.scale)
            }
            // The tile shader uses the same scale as the decorations and repeats in both
            // directions. If no bitmap is found, backgroundPaint becomes null and no background is
            // drawn.
            backgroundPaint = getBitmap(data.resource.pathBackground)?.let { bitmap ->
                BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).also {
                    it.setLocalMatrix(matrix)
                }.let {
                    Paint().apply {
                        shader = it
                    }
                }
            }
            topRightBitmap = getBitmap(data.resource.pathObjectRightTop)
            bottomRightBitmap = getBitmap(data.resource.pathObjectRightBottom)

            // With no overlayColor there is no overlay. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            overlayPaint = data.resource.overlayColor?.let {
                Paint().apply { color = Color.parseColor(it) }
            }

            // Needed even when the size is unchanged, because new bitmaps change the decoration
            // matrices.
            updateLayout()
            invalidate()
        }
    }
}
