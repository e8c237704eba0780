/*
 * A Compose modifier element that carries shelf content parameters, size mode, clipping, border,
 * expanded flag, enter and exit callbacks and visibility to a BufferedStateFlow node. create
 * builds a new node from these values. update copies them onto an existing node and tells
 * applyChanges whether the content, size mode or visibility differed. equals and hashCode cover
 * all eight fields, so Compose updates the node only when a differing element is supplied.
 */
package unnamed

internal class LiveItemShelfElement(
    private val params: ContentParams,
    private val sizeMode: Orientation,
    private val clipEnabled: Boolean,
    private val border: BorderSpec?,
    private val expanded: Boolean,

    private val enterAnimation: TransitionCallback,
    private val exitAnimation: TransitionCallback,
    private val visible: Boolean,
) : ModifierNodeElement<BufferedStateFlow>() {

    companion object {
        /**
         * One reader is shared by every element and is passed both to the node's constructor and
         * to each applyChanges call.
         */
        private val FACTORY = ProtoPropertyReader(8)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other) return false
        // The exact class check means a subclass instance never compares equal.
        if (LiveItemShelfElement::class.java != other.javaClass) return false

        other as LiveItemShelfElement

        if (params != other.params) return false
        if (sizeMode != other.sizeMode) return false
        if (clipEnabled != other.clipEnabled) return false
        if (border != other.border) return false
        if (expanded != other.expanded) return false
        if (enterAnimation != other.enterAnimation) return false
        if (exitAnimation != other.exitAnimation) return false
        if (visible != other.visible) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same eight fields that equals compares, using the usual 31 multiplier, so
        // equal elements hash alike; a null border adds 0.
        var result = params.hashCode()
        result = 31 * result + sizeMode.hashCode()
        result = 31 * result + clipEnabled.hashCode()
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + expanded.hashCode()
        result = 31 * result + enterAnimation.hashCode()
        result = 31 * result + exitAnimation.hashCode()
        result = 31 * result + visible.hashCode()

        return result
    }

    override fun create(): BufferedStateFlow {
        // The constructor takes the factory, clip flag, border and size mode; the other fields are
        // assigned afterwards, and sizeMode is stored a second time as channelDispatcher.
        return BufferedStateFlow(
            FACTORY, clipEnabled, border, sizeMode
        ).also {
            it.sharedFlow = params
            it.channelDispatcher = sizeMode
            it.overflowed = expanded
            it.emitState = enterAnimation
            it.eventState = exitAnimation
            it.started = visible
        }
    }

    override fun update(node: BufferedStateFlow) {
        // Set when a property changed that the node has to react to
        var changed = false

        if (node.sharedFlow != params) {
            node.sharedFlow = params
            changed = true
        }

        if (node.channelDispatcher != sizeMode) {
            node.channelDispatcher = sizeMode
            changed = true
        }

        if (node.started != visible) {
            node.started = visible
            changed = true
        }

        // The callbacks and the expanded flag are copied unconditionally and never set changed, so
        // altering only these does not make applyChanges see a change.
        node.emitState = enterAnimation
        node.eventState = exitAnimation
        node.overflowed = expanded

        // Clip and border are not stored on the node here; they reach it only through this call,
        // together with the changed flag.
        node.applyChanges(
            FACTORY, clipEnabled, border, sizeMode, changed
        )
    }

}
