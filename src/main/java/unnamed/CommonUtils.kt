package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** View lookups, colour parsing and coroutine start used by the app's screens. */
object CommonUtils {
    /** The view with [id] among [root]'s descendants, or null. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** The colour a "#RRGGBB" or "#AARRGGBB" string names, or transparent for anything else. */
    @JvmStatic
    fun parseColorOrDefault(color: String?): Int =
        try {
            if (color.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** launch with Kotlin's default-argument mask: bit 1 = default context, bit 2 = default start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        ViewUtils2.launch(scope, context, start, block, mask)
}
