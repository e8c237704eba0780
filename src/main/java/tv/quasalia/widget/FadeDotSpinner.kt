/*
 * Shows a ring of dots inside a centered square container and animates them one after another in
 * an endless loop. setupSpinner builds the container, places dotCount dots on a circle and creates
 * one fade animator per dot. It also creates a looping int animator whose updates start the fade
 * animator of the dot matching the current value. The loop starts only while the view is visible,
 * is cancelled on detach or when hidden, and starts again on attach or when shown. Changing the
 * diameter removes the container and runs setupSpinner again, which replaces the looping animator.
 */
package tv.quasalia.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import tv.quasalia.R
import unnamed.AttrIds

class FadeDotSpinner(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Pixel size of the dot container, which styled attributes can replace in init. Each dot is
     * one fifth of it, so 210 gives 42-pixel dots.
     */
    private var spinnerDiameter: Float = 210f
    private var dotCount: Int = 8
    private var dotDrawableRes: Int = R.drawable.ic_circle_green

    private val baseScale = 1f
    private val baseAlpha = 1f
    /**
     * One full pass over all dots. With 8 dots, each index holds for about 1120 / 8 = 140 ms.
     */
    private val cycleDuration = 1120L
    /**
     * Because 896 ms is shorter than the 1120 ms cycle, each dot's shrink-and-return ends before
     * its index comes round again.
     */
    private val fadeDuration = 896L // * 0.8

    private lateinit var dotSpinner: FrameLayout
    /**
     * setupSpinner replaces this on every call, so a reference taken through animator before
     * setSpinnerDiameterDp points at the cancelled animator.
     */
    private var spinnerAnimator: ValueAnimator? = null

    /** The dots' animation while it runs (a page stops its updates when its view goes). */
    val animator: ValueAnimator? get() = spinnerAnimator

    init {
        if (attrs != null) {
            // Attribute indices 1, 2 and 0 of the group feed dotCount, spinnerDiameter and
            // dotDrawableRes, and missing attributes keep the defaults above. setupSpinner reads
            // all three, so it must run after this block.
            context.obtainStyledAttributes(attrs, AttrIds.attrsGroupH).apply {
                dotCount = getInt(1, dotCount)
                spinnerDiameter = getDimension(2, spinnerDiameter)
                dotDrawableRes = getResourceId(0, dotDrawableRes)
                recycle()
            }
        }
        setupSpinner()
    }

    private fun setupSpinner() {
        clipChildren = false
        clipToPadding = false

        dotSpinner = FrameLayout(context)
        // The diameter is truncated to whole pixels for the container, so 210.7 becomes 210.
        val spinnerSizePixels = spinnerDiameter.toInt()
        dotSpinner.layoutParams = LayoutParams(spinnerSizePixels, spinnerSizePixels).apply {
            gravity = Gravity.CENTER
        }
        dotSpinner.clipChildren = false
        dotSpinner.clipToPadding = false
        addView(dotSpinner)

        // The previous loop is cancelled before it is replaced; otherwise it would keep starting
        // the animators of dots removed with the old container.
        spinnerAnimator?.cancel()
        spinnerAnimator = ValueAnimator()
        val dotAnimators = mutableListOf<ObjectAnimator>()
        spinnerAnimator?.apply {
            // The value runs from 0 to dotCount and maps to a dot index. The final value,
            // dotCount, has no dot, and getOrNull below skips it.
            setIntValues(0, dotCount)
            val dotSize = spinnerDiameter / 5f
            for (i in 0 until dotCount) {
                val dotSizePx = dotSize.toInt()
                // Dots are placed on a circle, starting from the top
                val position = (PI / (dotCount / 2).toDouble() * (i + dotCount / 4 * 3).toDouble()).let {
                    val radius = spinnerDiameter / 2
                    val margin = dotSize / 2

                    val maxRadius = radius - dotSize
                    val maxRadiusDouble = maxRadius.toDouble()
                    // The subtracted terms move from the point on the circle to the dot's top-left
                    // margin. With diameter 210 (dot 42, radius 105, margin 21, path radius 63),
                    // dot 0 at 270° gets x = 105 + 0 − 21 = 84 and y = 105 − 63 − 42 = 0. The dot
                    // at 0° gets x = 168 and y = 84, so its right edge touches 210.
                    Point(
                        (radius + maxRadiusDouble * cos(it) - (-margin * cos(it) + margin)).toInt(),
                        (radius + maxRadiusDouble * sin(it) - (-margin * sin(it) + margin)).toInt()
                    )
                }
                val dot = View(context).apply {
                    layoutParams = FrameLayout.LayoutParams(dotSizePx, dotSizePx).apply {
                        leftMargin = position.x
                        topMargin = position.y
                    }
                    // Dots begin at the low end of their fade, so none looks active before its
                    // first turn.
                    scaleX = 0.4f
                    scaleY = 0.4f
                    alpha = 0.25f
                    setBackgroundResource(dotDrawableRes)
                }
                dotSpinner.addView(dot)

                // Goes from full size and opacity down to 0.4 scale and 0.25 alpha at the 448 ms
                // midpoint, then back. The dot then stays at full size until its next turn.
                val fadeAnim = ObjectAnimator.ofPropertyValuesHolder(
                    dot,
                    PropertyValuesHolder.ofFloat("scaleX", baseScale, 0.4f, baseScale),
                    PropertyValuesHolder.ofFloat("scaleY", baseScale, 0.4f, baseScale),
                    PropertyValuesHolder.ofFloat("alpha", baseAlpha, 0.25f, baseAlpha)
                ).apply {
                    duration = fadeDuration
                    interpolator = LinearInterpolator()
                }
                dotAnimators.add(fadeAnim)
            }
            // Runs on every frame of the loop. The current int picks which dot's fade to start, so
            // dots animate in index order around the ring.
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                val activeAnimator = dotAnimators.getOrNull(animatedValue)
                activeAnimator?.start()
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = cycleDuration
            interpolator = LinearInterpolator()
        }

        // A hidden spinner is not started here; it waits for setVisibility or onAttachedToWindow.
        if (spinnerAnimator?.isRunning != true && visibility == View.VISIBLE) {
            spinnerAnimator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the loop that onDetachedFromWindow cancelled, unless the view is hidden.
        if (spinnerAnimator?.isRunning != true && visibility == View.VISIBLE) {
            spinnerAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spinnerAnimator?.cancel()
    }

    fun setSpinnerDiameterDp(diameter: Float) {
        // The value is used directly as the pixel diameter. dotCount and the drawable are kept,
        // and the old container is removed before setupSpinner adds a fresh one.
        spinnerDiameter = diameter
        removeView(dotSpinner)
        setupSpinner()
    }

    override fun setVisibility(visibility: Int) {
        val valueAnimator = spinnerAnimator
        // This checks the requested value, not the current visibility property. INVISIBLE and GONE
        // both cancel the loop.
        if (visibility == View.VISIBLE) {
            valueAnimator?.run {
                if (!isRunning) {
                    start()
                }
            }
        } else {
            valueAnimator?.run {
                if (isRunning) {
                    cancel()
                }
            }
        }

        super.setVisibility(visibility)
    }
}
