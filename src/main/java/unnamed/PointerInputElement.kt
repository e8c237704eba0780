/*
 * Wraps a PointerInputHandler as a Compose modifier element that creates a PointerInputNode
 * holding that handler. Two elements are equal only when they hold the same handler instance. When
 * they differ, update gives the existing node the new handler and invalidates it.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class PointerInputElement(
    @JvmField val pointerInput: PointerInputHandler
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node = PointerInputNode().also {
        it.pointerInputHandler = pointerInput
    }

    override fun update(node: Modifier.Node) {
        (node as PointerInputNode).also {
            it.pointerInputHandler = pointerInput
        }.invalidateNode()
    }

    /**
     * The hash comes from the handler, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = pointerInput.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PointerInputElement) {
            return false
        }

        return pointerInput === other.pointerInput
    }
}
