package tv.quasalia.android

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The unread count badge of the live screen's header (LiveViewBinding.unreadCountView): a compose view
 * (ComposeSwitchLambda kind 3 composes its Content) that shows the count. ClickActionHandler kind 1 hands
 * it to its click listener.
 */
class UnreadCountView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {
    private var count by mutableIntStateOf(0)

    /** Shows [count] (over 99 as "99+"). */
    fun setUnreadCount(count: Int) {
        this.count = count
    }

    @Composable
    override fun Content() {
        Text(if (count > 99) "99+" else count.toString())
    }
}
