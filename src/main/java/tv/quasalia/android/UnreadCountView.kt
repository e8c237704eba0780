package tv.quasalia.android

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread count badge of the live screen's header (LiveViewBinding.unreadCountView): a text
 * view that shows the count. ClickActionHandler kind 1 hands it to its click listener.
 */
class UnreadCountView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /** Shows [count] (over 99 as "99+"). */
    fun setUnreadCount(count: Int) {
        text = if (count > 99) "99+" else count.toString()
    }
}
