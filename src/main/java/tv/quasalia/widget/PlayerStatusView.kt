package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** Written from its caller (in no file of the tree): the record player's status line (RecordPlayerBinding.status): a message while loading or buffering. */
class PlayerStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun show(message: String) {
        text = message
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
