/*
 * Draws a level chip showing "LV n" with a scaled "LV " prefix. Its rounded background switches
 * between activated and non-activated layers, and its side icons are chosen by a LevelPattern.
 * Setting type picks the pattern with a matching typeId. Setting pattern or level rebuilds the
 * drawables, and alive drives the activated state that picks the background layer. XML attributes
 * are read in the constructor and each goes through its setter.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import tv.quasalia.android.R
import tv.quasalia.util.Display
import unnamed.AttrIds
import unnamed.BackgroundModel
import unnamed.LevelPattern
import unnamed.getMatchingStatus

class LevelView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet, 0) {
    /**
     * When false, updateDrawables still installs an empty StateListDrawable, so the chip has no
     * background at all.
     */
    private var hasBackground = true

    var alive = true
        set(b) {
            field = b
            setActivated(b)
        }

    var level = 0
        set(i) {
            field = i
            // Zero or negative levels show "LV -"; for example, 12 gives "LV 12".
            val st = if (i > 0) {
                String.format("LV %d", i)
            } else {
                "LV -"
            }
            val ssb = SpannableStringBuilder()
            ssb.append(st)
            // Characters 0 to 3 are the "LV " prefix in both forms, so only the number keeps full
            // size. The scale comes from the current pattern, and a later pattern change does not
            // rescale text already set.
            ssb.setSpan(RelativeSizeSpan(pattern.textScale), 0, 3, 33)

            setText(ssb)
            updateDrawables()
        }

    var pattern: LevelPattern = LevelPattern.FEATURE
        set(newPattern) {
            field = newPattern
            updateDrawables()
        }

    var type = 5
        set(i) {
            field = i
            // Falls back to FEATURE when no pattern has this typeId.
            var matchedPattern = LevelPattern.FEATURE
            for (v in LevelPattern.values()) {
                if (v.typeId == type) {
                    matchedPattern = v
                    break
                }
            }
            pattern = matchedPattern
        }

    init {
        gravity = Gravity.CENTER
        compoundDrawablePadding = Display.dpToPx(
            context,
            2
        )
        setTypeface(Typeface.DEFAULT_BOLD)
        setTextColor(-1)
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attributeSet,
            AttrIds.attrsGroupJ
        )
        // Order matters: type sets the pattern before level builds its text with that pattern's
        // scale.
        type =
            obtainStyledAttributes.getInt(3, type)
        alive =
            obtainStyledAttributes.getBoolean(0, alive)
        level =
            obtainStyledAttributes.getInt(2, level)
        setHasBackground(obtainStyledAttributes.getBoolean(1, this.hasBackground))
        obtainStyledAttributes.recycle()
    }

    private fun setHasBackground(z: Boolean) {
        hasBackground = z
        updateDrawables()
    }

    fun updateDrawables() {
        var drawable: InsetDrawable? = null
        // Both colours of the activated background come from the status matched to the current
        // level.
        val status = level.getMatchingStatus()
        val stateListDrawable = StateListDrawable()
        if (hasBackground) {
            val activated = intArrayOf(android.R.attr.state_activated)
            val backgroundModel = BackgroundModel()
            backgroundModel.cornerRadius = Display.dpToPx(context, 16)
            // The first gradient colour is the status background and the last is its border
            // colour.
            backgroundModel.gradientColors[0] = status.bgColor
            val colors = backgroundModel.gradientColors
            colors[colors.size - 1] = status.borderColor
            stateListDrawable.addState(activated, backgroundModel.build())
            // The negated attribute matches the non-activated state, which is filled with the
            // unavailable chip colour.
            val unActivated = intArrayOf(-android.R.attr.state_activated)
            val backgroundModel2 = BackgroundModel()
            backgroundModel2.cornerRadius = Display.dpToPx(context, 16)
            backgroundModel2.setSolidColor(context.getColor(R.color.chip_unavailable))
            stateListDrawable.addState(unActivated, backgroundModel2.build())
        }
        setBackground(stateListDrawable)
        // A value of -1 from the pattern means there is no icon for this level.
        val drawable2 =
            if (pattern.iconResFor(level) != -1) context.getDrawable(pattern.iconResFor(level)) else null
        if (pattern.badgeIconRes() != -1) {
            val drawable3 = context.getDrawable(pattern.badgeIconRes())
            var width = 0
            if (drawable3 != null && drawable2 != null) {
                // The left inset pads the badge so it spans the level icon's width. For example, a
                // 24px icon and a 16px badge give 8px of inset; a missing icon or badge leaves 0.
                width = drawable2.intrinsicWidth - drawable3.intrinsicWidth
            }
            drawable = InsetDrawable(drawable3, width, 0, 0, 0)
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable2, null, drawable, null)
        invalidate()
    }
}
