package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/**
 * R8's merge of androidx.core's ViewCompat statics (and fields of other classes), under the name the
 * files call. Written so far: the insets listener the window helpers install.
 */
object ViewCompat2 {
    @JvmStatic
    fun setOnApplyInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
