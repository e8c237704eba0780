package tv.quasalia.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tv.quasalia.util.dp
import unnamed.LevelColor

/**
 * 美しいlevelの表示
 */
class SmallLevelView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0)
{
    /**
     * Shows a level as "Lv N" over a left-to-right gradient pill. The colours are indexed from
     * LevelColor by level, with Default used when the level is out of range. A level of 0 or below
     * shows "-", and the editor preview uses 29.
     */
    var level: Int = 0
        set(value)
        {
            field = value
            val levelInfo = LevelColor.values().getOrNull(value) ?: LevelColor.Default
            background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(levelInfo.startColor, levelInfo.endColor)
                cornerRadius = 9.dp.toFloat()
            }
            val lvStr = if (value > 0) "$value" else "-"
            text = SpannableStringBuilder().apply {
                append(lvStr)
                insert(0, "Lv ")
                // The span covers indices 0 to 1, so in "Lv 12" only "Lv" shrinks to 78%.
                setSpan(RelativeSizeSpan(0.78f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

    init
    {
        if (isInEditMode) level = 29
    }
}
