/*
 * Element that creates a MaxSizeModifierNode and updates it with fixed settings: direction
 * RangeLimit.Max and enforceIncoming on. k builds a new node and m resets an existing one to the
 * same values.
 */
package unnamed

private class MaxIntrinsicSizeElement : ej8<MaxSizeModifierNode>() {
    override fun k(): MaxSizeModifierNode {
        return MaxSizeModifierNode(0).apply {
            direction = RangeLimit.Max
            enforceIncoming = true
        }
    }
    override fun m(node: MaxSizeModifierNode) {
        node.apply {
            this.direction = RangeLimit.Max
            this.enforceIncoming = true
        }
    }

    /**
     * Instances hold no state, so any two are equal and the hash is a constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other as? MaxIntrinsicSizeElement) != null
    }

    override fun hashCode(): Int {
        return RangeLimit.Max.hashCode() * 31 + true.hashCode()
    }
}
