package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookup of the app's view bindings: the view with an id among a root's descendants. */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    /**
     * A lazy lookup of one of [root]'s own views by its place in the layout it inflated (the ad
     * bonus view's icon 0, badge 1 and countdown 2).
     */
    operator fun invoke(root: View, index: Int): () -> View = { (root as android.view.ViewGroup).getChildAt(index) }
}
