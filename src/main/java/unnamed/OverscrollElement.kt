/*
 * Builds a LiveItemBase node from an item model and three handlers, and on recomposition moves the
 * existing node onto the new model. Equality compares all four by reference, and hashCode combines
 * the same four in a 31-multiplier chain.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class OverscrollElement(
    val model: ItemModel,
    val actionRunner: ActionRunnerLambda,
    val textActionProvider: TextActionProvider,
    val eventHandler: ActivityEventHandler
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        return LiveItemBase(model, actionRunner, textActionProvider, eventHandler)
    }

    override fun update(node: Modifier.Node) {
        val live = node as LiveItemBase
        // The old model's back-reference is cleared so it no longer points at this node. The new
        // model is then linked and given the node's current attach state.
        live.model.node = null
        live.model = model
        live.model.node = live
        live.model.state = if (live.isAttached) AttachState.Attached else AttachState.Detached
        live.actionRunner = actionRunner
        live.textActionProvider = textActionProvider
        live.eventHandler = eventHandler
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is OverscrollElement
                && model === other.model
                && actionRunner === other.actionRunner
                && textActionProvider === other.textActionProvider
                && eventHandler === other.eventHandler)
    }

    override fun hashCode(): Int {
        var i = model.hashCode()
        i = i * 31 + actionRunner.hashCode()
        i = i * 31 + textActionProvider.hashCode()
        i = i * 31 + eventHandler.hashCode()
        return i
    }
}
