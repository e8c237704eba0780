/*
 * Builds a modifier node that holds a callback, and on recomposition swaps the callback on the
 * existing node instead of creating a new one.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class CallbackElement(val callback: (Any?) -> Unit) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        val id = LiveBindingHolder()
        id.handler = callback
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CallbackElement)
            return false
        // Equality is by callback reference, so a freshly created lambda counts as a change and
        // triggers update.
        return callback === other.callback
    }

    override fun update(node: Modifier.Node) {
        node as LiveBindingHolder
        node.handler = callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
