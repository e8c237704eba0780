/*
 * Draws the particles of a PhysicsController as bitmaps, mapping physics units to pixels around a
 * start point near the bottom-right corner. Each onDraw claims the controller's busy flag under
 * its lock, updates a shared fade level, and draws every alive, visible, unsettled particle with
 * its rotation, scale and alpha. It then releases the flag, schedules a task on the controller's
 * executor and, while particles remain, posts another redraw 10 ms later. onSizeChanged sets the
 * start point and visible bounds, so positions are only right after it has run. Nothing is drawn
 * until setPhysicsController supplies a controller.
 */
package tv.quasalia.widget.gift

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import tv.quasalia.util.Display
import unnamed.DeferredTask
import unnamed.GiftLayerStepTask as DelayedTask
import unnamed.GiftLayerMargin as LambdaDispatcher
import unnamed.LazyValue
import tv.quasalia.widget.gift.PhysicsController
import java.util.concurrent.TimeUnit

class GiftLayerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var portraitOffset = 0
    var landscapeOffset = 0
    var boundaryTop = 0
    var boundaryBottom = 0
    private val sizeUnit: Float

    // Paint for particle's scaled rendering
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Begin point of animate
    private val startPoint = PointF(0f, 0f)
    private var physicsController: PhysicsController? = null
    var viewWidth = 0
    var viewHeight = 0
    private val densityScale: Float

    // Used for optimize drawing
    private val drawRect = RectF()
    private val screenRect = RectF()
    private val clipRect = RectF()

    // Used for making alpha-fade
    private var fadingIn = true
    private var fadeLevel = 1f

    // Margin added around the view's bounds
    private val safeMarginLazy = LazyValue(LambdaDispatcher(this, 15))
    private val safeMargin: Float
        get() = (safeMarginLazy.value as Number).toFloat()

    // Only advance the physics instead of drawing
    var skipDraw = false

    /** The area the broadcast screen keeps for gifts (px). */
    var giftAreaWidth = 0
    var giftAreaHeight = 0

    // Set virtual view borders
    private val visibleRect = RectF()
    private val speedLimit = PointF()

    /*
     * Sets the zone around the start point in which fading particles settle
     */
    fun setSpeedLimit(x: Float, y: Float) {
        speedLimit.apply {
            // Stores half-extents around the start point. For example, setSpeedLimit(200f, 100f)
            // gives 80 px horizontally and 50 px vertically.
            this.x = x * 0.4f
            this.y = y * 0.5f
        }
    }


    /**
     * Takes the display metrics used for positioning and scaling
     */
    init {
        // Taking necessary display metrics
        val display = Display(context)
        // One physics unit equals a tenth of the longer screen side: 192 px on a 1920 x 1080
        // display.
        sizeUnit = Math.max(display.heightPixels, display.widthPixels) / 10f

        // Bitmap scale: screen dpi relative to 360
        densityScale = (context.resources.displayMetrics.density * 160f).toInt() / 360f
    }


    override fun hasOverlappingRendering() = false


    /*
    * Main draw function
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        physicsController?.run local@{

            if (skipDraw) {
                // In skip mode the step task is still scheduled on the executor, but the canvas is
                // untouched and no redraw is posted from here.
                executor?.schedule(DelayedTask(this, 0), 0, TimeUnit.MILLISECONDS)
                return
            }

            synchronized(lock) {
                // If another pass holds busy, this frame only calls the base onDraw and returns.
                // It neither schedules a step nor posts a redraw.
                when (!busy) {
                    true -> busy = true
                    else -> {
                        super@GiftLayerView.onDraw(canvas)
                        return@local
                    }
                }
            }

            // Fade-effect calculation
            when (!fadingIn) {
                true -> {

                    // The level moves 0.08 per frame and is clamped to 0.25..1. Rising from 0.25
                    // takes ten frames: after nine it is 0.97, and the tenth clamps it to 1.
                    if (fadeLevel > 0.25f) fadeLevel = Math.max(fadeLevel - 0.08f, 0.25f)
                }
                else -> {

                    if (fadeLevel < 1f) fadeLevel = Math.min(fadeLevel + 0.08f, 1f)
                }
            }

            // The bounds start at the visible rect. They widen horizontally only for particles
            // that are vertically in range but outside horizontally, and vertically for the
            // reverse case.
            var (l, t, r, b) = arrayOf(visibleRect.left, visibleRect.top, visibleRect.right, visibleRect.bottom)

            // Set while particles remain
            var dirtyCount = 0

            particles.forEach block@{ particle ->

                dirtyCount = 1

                // Alive particles only
                if (particle.life <= 0f) return@block

                val newX: Float = startPoint.x + particle.position.x * sizeUnit
                // Physics y points up while canvas y points down, hence the subtraction. Position
                // (1, 2) with a 192 px unit lands 192 px right of and 384 px above the start
                // point.
                val newY: Float = startPoint.y - particle.position.y * sizeUnit

                val visibleY = visibleRect.let { newY >= it.top && newY <= it.bottom }
                val visibleX = visibleRect.let { newX >= it.left && newX <= it.right }

                if (visibleY) {
                    if (newX < l) l = newX
                    else if (newX > r) r = newX
                }

                if (visibleX) {
                    if (newY < t) t = newY
                    else if (newY > b) b = newY
                }

                // We check that the particle is in the "visible" rect dimension
                if (visibleX && visibleY) {

                    // Fading particles close to the start point settle and are no longer drawn
                    when {
                        // Fading particles inside the speed-limit box around the start point are
                        // marked settled and skipped from then on. Those whose hashCode is a
                        // multiple of 5 are exempt and keep being drawn.
                        particle.fadeTime > 0f
                                && Math.abs(particle.position.x * sizeUnit) < speedLimit.x
                                && Math.abs(particle.position.y * sizeUnit) < speedLimit.y
                                && particle.hashCode() % 5 != 0 -> {
                            particle.settled = true
                            return@block
                        }

                        particle.settled -> return@block
                    }

                    canvas.run {

                        save()

                        // Translate to new position
                        translate(newX, newY)

                        // The canvas rotation is negated, and the particle's scale applies on top
                        // of densityScale.
                        rotate(-particle.rotation)
                        scale(particle.scale, particle.scale)

                        val scaledWidth = particle.bitmap?.run { width } ?: 0
                        val scaledHeight = particle.bitmap?.run { height } ?: 0
                        val w = scaledWidth * densityScale / 2
                        val h = scaledHeight * densityScale / 2

                        drawRect.apply {
                            // The destination rect is centred on the translated origin, so the
                            // bitmap is drawn around the particle position.
                            top = -h
                            left = -w
                            bottom = h
                            right = w
                        }

                        // Create new alpha-level
                        val newAlpha = particle.alpha * 255f *
                                when (particle.fadeTime > 0f) {
                                    // Only fading particles take the global fade level. For
                                    // example, alpha 0.8 at level 0.5 gives 0.8 × 255 × 0.5 = 102.
                                    true -> fadeLevel
                                    else -> 1f
                                }

                        paint.alpha = newAlpha.toInt()

                        // Draw current particle to the CANVAS!
                        particle.bitmap?.run { drawBitmap(this, null, drawRect, paint) }

                        restore()
                    }
                }
            }

            // The busy flag is released before the next step is scheduled, so that step can claim
            // it.
            busy = false
            executor?.schedule(DelayedTask(this, 0), 0, TimeUnit.MILLISECONDS)

            // Region around the drawn particles
            clipRect.let {

                // Each edge of the bounds is widened by the margin and then clamped to the view's
                // size.
                it.left = maxOf(0f, l - safeMargin)
                it.top = maxOf(0f, t - safeMargin)
                it.right = minOf(viewWidth.toFloat(), r + safeMargin)
                it.bottom = minOf(viewHeight.toFloat(), b + safeMargin)
            }

            // Particles remain, so keep redrawing
            if (dirtyCount > 0) postDelayed(DeferredTask(this@GiftLayerView, 23), 10)

        }
    }


    /*
     * When you change the screen's orientation, or dimension etc
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h

        startPoint.apply {

            when (w > h) {
                true -> {
                    // In landscape the start point sits 60 dp in from the right edge, in portrait
                    // 10 dp. In both it is raised from the bottom by that orientation's offset.
                    y = (h - landscapeOffset).toFloat()
                    x = (w - Display.dpToPx(context, 60)).toFloat()
                }
                else -> {
                    y = (h - portraitOffset).toFloat()
                    x = (w - Display.dpToPx(context, 10)).toFloat()
                }
            }
        }
        screenRect.right = w.toFloat()
        screenRect.bottom = h.toFloat()

        // The visible rect extends the view by the margin on each side, so particles slightly off
        // screen still count as visible.
        visibleRect.top = -safeMargin
        visibleRect.left = -safeMargin
        visibleRect.right = viewWidth + safeMargin
        visibleRect.bottom = viewHeight + safeMargin
    }

    fun setPhysicsController(physicsController: PhysicsController) {
        this.physicsController = physicsController
    }
}
