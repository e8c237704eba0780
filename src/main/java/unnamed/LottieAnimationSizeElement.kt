/*
 * Compose modifier element that copies a width and height into a LottieAnimationSizeNode, creating
 * the node once and overwriting both fields on every update, with data-class equality deciding
 * when an update is needed.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

data class LottieAnimationSizeElement(
    val width: Int,
    val height: Int
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        return LottieAnimationSizeNode().apply {
            this.width = this@LottieAnimationSizeElement.width
            this.height = this@LottieAnimationSizeElement.height
        }
    }

    override fun update(node: Modifier.Node) {
        node as LottieAnimationSizeNode
        node.width = width
        node.height = height
    }
}
