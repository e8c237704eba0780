package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The user page profile tab's board entry (UserPageProfileBinding.selectorView, layout
 * fragment_user_page_profile): a text whose tap runs its handler (SwitchedInvoker kind 29: the
 * user's board).
 */
class UserPageSelectorView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setHandler(handler: () -> Any?) {
        setOnClickListener { handler() }
    }
}
