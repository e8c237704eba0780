package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The countdown before a mirroring broadcast starts (LiveRoomViewModel2 animates its progress from
 * 0 to 300 over three seconds; CountdownAnimatorListener shows the count and hides it at the end).
 * Views built in code: a horizontal progress bar under the count.
 */
class LiveStartCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    class Binding(@JvmField val progress: ProgressBar, @JvmField val count: TextView)

    @JvmField
    val binding = Binding(
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 300 },
        TextView(context).apply { textSize = 48f; gravity = Gravity.CENTER }
    )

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
