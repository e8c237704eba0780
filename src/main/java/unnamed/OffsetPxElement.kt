/*
 * Modifier element that attaches a pb9 node carrying the offset function, with p set to true.
 * Elements are equal only when they hold the same function instance.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element that creates a [pb9] offset node.
 */
internal class OffsetPxElement(
    val offset: Function1<Any?, Any?>,
) : ModifierNodeElement<pb9>() {

    override fun create(): pb9 = pb9().also {
        it.o = offset
        it.p = true
    }

    override fun update(node: pb9) {
        // gvb.P(node).U(false) runs only when the function instance changes or p was false, before
        // the new values are stored.
        if (node.o !== offset || !node.p) {
            gvb.P(node).U(false)
        }
        node.o = offset
        node.p = true
    }

    override fun equals(other: Any?): Boolean {
        return (other as? OffsetPxElement)?.offset === offset
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String = "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
