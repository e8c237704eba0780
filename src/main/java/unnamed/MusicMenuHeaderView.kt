package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.android.R

/** The music menu's header: a back button and the title. */
class MusicMenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val backButton = Button(context).apply { setText(R.string.music_menu_back) }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        orientation = HORIZONTAL
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    fun setTitleText(text: String) {
        titleView.text = text
    }

    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(listener: View.OnClickListener?) {
        backButton.setOnClickListener(listener)
    }
}
