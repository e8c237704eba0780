/*
 * Keeps a tree of subscriptions that mirrors chains of attached modifier nodes, and routes events
 * through it. updateSubscriptions matches each chain against the tree, reusing or appending nodes.
 * On a continuous update it also groups the touched nodes by frame time and tells every root child
 * about each group. dispatch passes a context down the tree. While it runs, inDispatch makes
 * refresh and removeSubscriber record their work in flags and the removal queue instead of
 * changing the tree. dispatch replays that work once its passes end: removals first, then refresh,
 * then clearing.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher3 {
    public final LayerTransform host;
    /**
     * Modifier nodes whose removal was requested during a dispatch; dispatch drains them after it
     * resets inDispatch.
     */
    public final CollisionNode pendingRemovals;
    /**
     * Maps a frame time to the group of subscriptions touched in a continuous update; it is filled
     * and emptied within one updateSubscriptions call.
     */
    public final IndexMap indexMap;
    public final SubscriptionTree subscriptionTree;
    /**
     * These flags record work requested while inDispatch is true; dispatch performs that work and
     * resets the flags after its passes.
     */
    public boolean pendingRefresh;
    public boolean pendingClear;
    public boolean inDispatch;
    public boolean pendingRemoval;

    public EventDispatcher3(LayerTransform host) {
        this.host = host;
        this.pendingRemovals = new CollisionNode();
        this.subscriptionTree = new SubscriptionTree();
        this.indexMap = new IndexMap(10);
    }

    /**
     * Walks trackedModifiers as one path from the root: each attached node is looked up among the
     * current tree node's children and becomes the next level. For [A, B, C] where the tree holds
     * only A with child B, A and B are reused and marked dirty, and a new C is appended under B.
     * Detached nodes are skipped without changing the level.
     */
    public final void updateSubscriptions(final long frameTime, final List<Modifier.Node> trackedModifiers, final boolean isContinuousUpdate) {
        SubscriptionTree activeSubscription = this.subscriptionTree;
        int count = trackedModifiers.size();
        // Cleared at the first node with no matching child; every later node is then created
        // without searching, since a new node has no children to match.
        boolean treeInitialized = true;
        for (int i = 0; i < count; i++) {
            Modifier.Node modifierNode = trackedModifiers.get(i);
            if (modifierNode.isAttached) {
                modifierNode.observerAction = new ObserverAction(this, modifierNode, 13);
                Subscription currentNode = null;
                boolean needsNewNode = true;
                if (treeInitialized) {
                    boolean nodeExists = false;
                    Object[] subscriptionItems = activeSubscription.items.array;
                    int subCount = activeSubscription.items.size;
                    Object potentialNode = null;
                    for (int subIndex = 0; subIndex < subCount; subIndex++) {
                        Object sub = subscriptionItems[subIndex];
                        if (Intrinsics.areEqual(((Subscription) sub).node, modifierNode)) {
                            potentialNode = sub;
                            nodeExists = true;
                            break;
                        }
                    }
                    if (nodeExists) {
                        currentNode = (Subscription) potentialNode;
                        currentNode.isDirty = true;
                        currentNode.timer.update(frameTime);
                        // Only continuous updates record the node under frameTime; every entry in
                        // one call shares that key, so all touched nodes land in a single group.
                        if (isContinuousUpdate) {
                            CollisionNode observerNodes = (CollisionNode) this.indexMap.get(frameTime);
                            if (observerNodes == null) {
                                observerNodes = new CollisionNode();
                                this.indexMap.put(frameTime, observerNodes);
                            }
                            observerNodes.add(currentNode);
                        }
                        needsNewNode = false;
                    } else {
                        treeInitialized = false;
                    }
                }
                if (needsNewNode) {
                    currentNode = new Subscription(modifierNode);
                    currentNode.timer.update(frameTime);
                    if (isContinuousUpdate) {
                        CollisionNode observerNodes = (CollisionNode) this.indexMap.get(frameTime);
                        if (observerNodes == null) {
                            observerNodes = new CollisionNode();
                            this.indexMap.put(frameTime, observerNodes);
                        }
                        observerNodes.add(currentNode);
                    }
                    activeSubscription.items.add(currentNode);
                }
                // The matched or created node becomes the parent searched for the next attached
                // modifier.
                activeSubscription = currentNode;
            }
        }
        final IndexMap nodeIndex = this.indexMap;
        if (isContinuousUpdate) {
            long[] keys = nodeIndex.keys;
            Object[] values = nodeIndex.values;
            long[] metadata = nodeIndex.metadata;
            // lastGroup indexes the final metadata word; a table with fewer than two metadata
            // words is not scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int i = 0;
                // Walk the open-addressing metadata groups and visit every occupied slot
                while (true) {
                    long group = metadata[i];
                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                        // Each group covers eight slots except the last. For i below lastGroup the
                        // shifted sign bit is 0, giving 8. When i equals lastGroup, ~0 >>> 31 is
                        // 1, giving 7, and the scan stops after that group.
                        int slotCount = 8 - (~(i - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            // A low byte under 128 marks an occupied slot; the group is shifted
                            // one byte per slot to bring the next slot's byte to the bottom.
                            if ((0xffL & group) < 128L) {
                                // The slot index is the group number times eight plus the
                                // position, so group 2, position 3 gives 19.
                                int index = (i << 3) + j;
                                long timestep = keys[index];
                                CollisionNode observerNode = (CollisionNode) values[index];
                                ListStore items = this.subscriptionTree.items;
                                Object[] subscriptions = items.array;
                                int subCount = items.size;
                                for (int k = 0; k < subCount; k++) {
                                    Subscription child = (Subscription) subscriptions[k];
                                    // Every root-level child is told about each recorded frame
                                    // time together with that time's group of touched nodes.
                                    child.notifyUpdate(timestep, observerNode);
                                }
                            }
                            group >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (i == lastGroup) {
                        break;
                    }
                    i++;
                }
            }
        }
        // Cleared whether or not the update was continuous, so groups never carry over into the
        // next call.
        nodeIndex.clear();
    }

    /**
     * Returns false without touching any flag when the root declines the context. Otherwise it
     * runs two passes over the root's children, dispatch then canDispatch. It returns true if any
     * call in either pass returned true.
     */
    public final boolean dispatch(ContextHolder context, boolean isPrecalculated) {
        ContextKey key = (ContextKey) context.key;
        SubscriptionTree root = this.subscriptionTree;
        boolean handled = root.dispatchTo(key, this.host, context, isPrecalculated);
        ListStore items = root.items;
        if (!handled) {
            return false;
        } else {
            boolean wellInMotion = false;
            // From here until the passes finish, refresh and removeSubscriber only queue their
            // work, so child lists are not changed mid-iteration.
            this.inDispatch = true;
            Object[] subscriptionItems = items.array;
            int subCount = items.size - 1;
            int subIndex = 0;
            if (0 <= subCount) {
                do {
                    // The call comes before || so every child is visited even after one has
                    // returned true.
                    wellInMotion = ((Subscription) subscriptionItems[subIndex]).dispatch(context, isPrecalculated) || wellInMotion;
                } while (subIndex++ != subCount);
            }

            // Array and size are read again so the second pass sees the list as it stands after
            // the first.
            subscriptionItems = items.array;
            subCount = items.size - 1;
            subIndex = 0;
            if (0 <= subCount) {
                do {
                    wellInMotion = ((Subscription) subscriptionItems[subIndex]).canDispatch(context) || wellInMotion;
                } while (subIndex++ != subCount);
            }

            root.finish(context);

            this.inDispatch = false;
            // Queued removals run after inDispatch is reset, so removeSubscriber takes its
            // immediate path instead of queuing again.
            if (this.pendingRemoval) {
                this.pendingRemoval = false;
                CollisionNode removals = this.pendingRemovals;
                subCount = removals.size - 1;
                if (0 <= subCount) {
                    subIndex = 0;

                    do {
                        Modifier.Node modifier = (Modifier.Node) removals.get(subIndex);
                        this.removeSubscriber(modifier);
                    } while (subIndex++ != subCount);
                }

                removals.clear();
            }

            if (this.pendingRefresh) {
                this.pendingRefresh = false;
                this.refresh();
            }

            if (this.pendingClear) {
                this.pendingClear = false;
                root.items.clear();
            }

            return wellInMotion;
        }
    }

    /**
     * Clears every root child and then the root's child list. During a dispatch it only sets
     * pendingRefresh, so dispatch calls it again after its passes.
     */
    public final void refresh() {
        if (this.inDispatch) {
            this.pendingRefresh = true;
        } else {
            SubscriptionTree root = this.subscriptionTree;
            ListStore items = root.items;
            Object[] subNodes = items.array;
            int subCount = items.size - 1;
            int subIndex = 0;
            if (0 <= subCount) {
                do {
                    Subscription child = (Subscription) subNodes[subIndex];
                    child.clear();
                } while (subIndex++ != subCount);
            }

            // With pendingClear set, the root list is left for dispatch's own clearing step;
            // otherwise it is emptied now.
            if (this.pendingClear) {
                this.pendingClear = true;
            } else {
                ListStore subNodes1 = root.items;
                subNodes1.clear();
            }
        }
    }

    /**
     * Removes every subscription for modifier at any depth, using root.stack for a depth-first
     * walk; during a dispatch the modifier is only queued. A matched child's own children are not
     * walked, since that child is cleared as a whole.
     */
    public final void removeSubscriber(Modifier.Node modifier) {
        if (this.inDispatch) {
            this.pendingRemoval = true;
            this.pendingRemovals.add(modifier);
        } else {
            SubscriptionTree root = this.subscriptionTree;
            CollisionNode stack = root.stack;
            // The shared stack is emptied first so leftovers from an earlier walk are not visited.
            stack.clear();
            stack.add(root);

            while (stack.isNotEmpty()) {
                SubscriptionTree tree = (SubscriptionTree) stack.removeAt(stack.size - 1);
                int index = 0;
                while (index < tree.items.size) {
                    Subscription child = (Subscription) tree.items.array[index];
                    if (Intrinsics.areEqual(child.node, modifier)) {
                        tree.items.remove(child);
                        child.clear();
                        // index is not advanced, so the slot now holding the following child is
                        // checked next.
                        continue;
                    }
                    stack.add(child);
                    index++;
                }
            }
        }
    }
}
