package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * A modifier element whose node carries a callback. Two elements are equal only when they hold the
 * same lambda instance, so a new lambda makes Compose call update. update swaps the callback on
 * the existing node instead of creating a new node.
 */
internal class ValueNodeElement2(val value: (Any?) -> Unit) : ModifierNodeElement<ResultListener>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValueNodeElement2) {
            return false
        }
        return value === other.value
    }

    override fun hashCode(): Int {
        // Hashing the lambda stays consistent with the identity comparison in equals.
        return value.hashCode()
    }

    override fun create(): ResultListener {
        val listener = ResultListener()
        listener.callback = value
        return listener
    }

    override fun update(node: ResultListener) {
        node.callback = value
    }
}
