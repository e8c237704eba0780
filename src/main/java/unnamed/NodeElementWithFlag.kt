/*
 * Holds a target and a flag: k builds a new FlagNode from them, and m copies them onto an existing
 * node that must be a FlagNode or the cast throws. Equality and hash use both values.
 */
package unnamed

internal class NodeElementWithFlag(val target: eh, val flag: Boolean) : ej8() {
    override fun k(): zi8 = FlagNode().also {
        it.target = target
        it.flag = flag
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other as? NodeElementWithFlag)?.let {
            target == it.target && flag == it.flag
        } ?: false

    override fun m(node: zi8) {
        node as FlagNode
        node.target = target
        node.flag = flag
    }

    override fun hashCode(): Int = target.hashCode() * 31 + flag.hashCode()
}
