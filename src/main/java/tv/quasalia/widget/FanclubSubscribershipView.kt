/*
 * Shows a small colored badge for a fan club subscriber count. Every assignment to subscribership
 * runs updateView. updateView picks a Tier by count range, then either hides the view or restyles
 * the background and label for that tier.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import tv.quasalia.android.R
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.getDp

class FanclubSubscribershipView: TextView {
    constructor(context: Context, attrs: AttributeSet? = null): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): super(context, attrs, defStyle) {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 8f
        setPadding(getDp(3), getDp(2), 0, getDp(2))

        val array = context.obtainStyledAttributes(attrs, R.styleable.FanclubSubscribershipView)
        // This assignment goes through the setter even when it is 0, so it sets the starting
        // visibility. The field initializer below does not call the setter.
        subscribership = array?.run {
            // Reads index 0 of the FanclubSubscribershipView styleable with a default of 0, and
            // recycles the array before returning the value.
            val value = getInt(0, 0)
            array.recycle()
            value
        } ?: 0
    }

    var subscribership = 0
        set(value) {
            field = value
            updateView()
        }

    private fun updateView() {
        val tier = Tier.findTier(subscribership)
        when (tier) {
            // INVISIBLE rather than GONE, so the badge keeps its space for counts below 10.
            Tier.Default -> visibility = View.INVISIBLE
            else -> {
                visibility = View.VISIBLE
                BackgroundDrawableBuilder().apply {
                    cornerRadius(getDp(2))
                    stroke(getDp(1), tier.strokeColor)
                    fillColor(tier.fillColor)
                }.build().let { backgroundDrawable ->
                    background = backgroundDrawable
                }
                setText(tier.labelRes)
            }
        }
        invalidate()
    }

    internal enum class Tier(val minCount: Int, val maxCount: Int, @ColorInt val strokeColor: Int, @ColorInt val fillColor: Int, @StringRes val labelRes: Int) {
        Default(-1, -1, -1, -1, -1),
        /**
         * Colors are ARGB Long literals converted to Int, because 0xff-prefixed values exceed
         * Int.MAX_VALUE.
         */
        OVER_10(10, 49, 0xff2ea4b2.toInt(), 0xff39d5e8.toInt(), R.string.fanclub_over_10),
        OVER_50(50, 99, 0xffaa5cd8.toInt(), 0xffc471f5.toInt(), R.string.fanclub_over_50),
        OVER_100(100, Int.MAX_VALUE, 0xffd03c87.toInt(), 0xfff54ea2.toInt(), R.string.fanclub_over_100);

        internal companion object {
            /**
             * Walks the tiers in declaration order and keeps the first one whose range holds the
             * count. 30 gives OVER_10, 75 gives OVER_50, 500 gives OVER_100, and 5 or any negative
             * count gives Default.
             */
            fun findTier(subscribership: Int) = Tier.values().fold(Default, { found, current ->
                when {
                    found != Default -> found
                    subscribership in current.minCount .. current.maxCount -> current
                    else -> Default
                }
            })
        }
    }
}
