/*
 * Sends fling velocities to the nearest ancestor node that has the same class and traverse key as
 * preParentNode, found by walking up node chains and layout nodes. Pre-fling returns zero velocity
 * when no such ancestor exists, while post-fling then falls back to postParentNode. Both dispatch
 * methods check that preParentNode is attached before searching. requireCoroutineScope reads the
 * scope through scopeProvider, which by default returns coroutineScope, and throws while neither
 * yields one.
 */
package unnamed
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

internal class NestedScrollDispatcher {

    // Node whose ancestors are searched for the nearest node of the same kind.
    var preParentNode: LinkedNode? = null

    // Receives the post fling when no matching ancestor is found.
    var postParentNode: LinkedNode? = null

    var coroutineScope: CoroutineScope? = null

    /**
     * The default lambda reads coroutineScope on each call, so a scope assigned later is still
     * seen; replacing the provider breaks that link.
     */
    var scopeProvider: () -> CoroutineScope? = { coroutineScope }

    // Walks up the ancestors of the given node, including delegated nodes, and returns
    // the nearest one with the same traverse key and exactly the same class.
    private fun findNearest(linkedNode: LinkedNode): LinkedNode? {
        // error throws IllegalStateException, so the dispatch methods check isAttached before
        // calling this.
        if (!linkedNode.node.isAttached) {
            error("visitAncestors called on an unattached node")
        }

        // The search starts at the parent of the node's own chain entry, so the starting node is
        // never returned.
        var node: ChainNode? = linkedNode.node.parent
        var layoutNode = linkedNode.requireLayoutNode()

        while (layoutNode != null) {
            // A layout node whose aggregate child kind set lacks bit 0x40000 is skipped whole, and
            // the walk moves on to its parent layout node.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (node != null) {
                    if ((node.kindSet and 0x40000) != 0) {
                        // The stack is created only when a delegating node has two or more
                        // delegates carrying bit 0x40000.
                        var stack: ListStore<ChainNode>? = null
                        var current: ChainNode? = node
                        while (current != null) {
                            if (current is LinkedNode) {
                                if (linkedNode.traverseKey == current.traverseKey &&
                                    LinkedNode::class.java == current.javaClass
                                ) {
                                    return current as LinkedNode
                                }
                            } else if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                                // For delegates A, B and C that all carry the bit: A becomes
                                // current; at B, A is pushed, current is cleared and B is pushed;
                                // at C, current is already null, so only C is pushed, giving three
                                // stacked entries to visit.
                                var child: ChainNode? = current.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = ListStore(arrayOfNulls<ChainNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                // a single matching delegate is visited directly
                                if (count == 1) continue
                            }
                            // Reached after a non-matching node, or a delegating node with zero or
                            // several matching delegates; a null result ends the search at this
                            // chain node.
                            current = stack.popOrNull()
                        }
                    }
                    // Moves toward the head of the same layout node's chain.
                    node = node.parent
                }
            }

            layoutNode = layoutNode.parent
            // Continues from the tail of the parent layout node's chain; a null parent ends the
            // loop and yields null.
            node = layoutNode?.nodes?.tail
        }
        return null
    }

    suspend fun dispatchPostFling(
        available: Velocity,
        previousAvailable: Velocity
    ): Velocity {
        val preParent = preParentNode
        // Whether an ancestor is found decides between the ancestor and the postParentNode
        // fallback.
        val nearest = if (preParent != null && preParent.isAttached) findNearest(preParent) else null
        // Stays zero when no receiver is found.
        var velocity = Velocity(0L)
        if (nearest == null) {
            val postParent = postParentNode
            if (postParent != null) {
                velocity = postParent.onPostFling(available, previousAvailable)
            }
        } else {
            val preParentAgain = preParentNode
            // The ancestor is looked up again, and this second result receives the fling; if it is
            // null, zero is returned.
            val ancestor = if (preParentAgain != null && preParentAgain.isAttached) findNearest(preParentAgain) else null
            if (ancestor != null) {
                velocity = ancestor.onPostFling(available, previousAvailable)
            }
        }
        return velocity
    }

    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val preParent = preParentNode
        val nearest = if (preParent != null && preParent.isAttached) findNearest(preParent) else null
        return if (nearest == null) Velocity(0L) else nearest.onPreFling(available)
    }

    fun requireCoroutineScope(): CoroutineScope {
        return scopeProvider()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
