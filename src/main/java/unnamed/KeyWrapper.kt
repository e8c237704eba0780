/*
 * Carries a key function into nodes: k builds a node holding it, m copies it onto an existing one,
 * and equality compares the function by identity.
 */
package unnamed

internal class KeyWrapper(val key: Function0<Any?>) : ej8<KeyWrapperNode>() {
    override fun k(): KeyWrapperNode = KeyWrapperNode(key)

    override fun m(node: KeyWrapperNode) {
        node.key = key
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is KeyWrapper && key === other.key)

    override fun hashCode(): Int = key.hashCode()
}
