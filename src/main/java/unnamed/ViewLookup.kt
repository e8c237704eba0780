package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookup of the app's view bindings: the view with an id among a root's descendants. */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
