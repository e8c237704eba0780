package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The countdown before a mirroring broadcast starts (LiveRoomViewModel2 animates its progress from
 * 0 to 300 over three seconds, and the count shows the seconds left; CountdownAnimatorListener hides it at the end).
 * Views built in code: a horizontal progress bar under the count.
 */
class LiveStartCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    class Binding(@JvmField val progress: ProgressBar, @JvmField val count: TextView)

    @JvmField
    val binding = TextView(context).apply { textSize = 48f; gravity = Gravity.CENTER }.let { count ->
        Binding(
            object : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
                // The count follows the progress: the whole seconds left of three (100 a second).
                override fun setProgress(progress: Int) {
                    super.setProgress(progress)
                    count.text = (3 - progress / 100).coerceAtLeast(1).toString()
                }
            }.apply { max = 300 },
            count
        )
    }

    init {
        addView(binding.count, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(binding.progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    companion object {
        @JvmStatic
        fun showCount(view: LiveStartCountdownView, count: Int) {
            view.binding.count.text = count.toString()
        }
    }
}
