package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

/**
 * ModifierNode2 holds the child chosen for the latest event. ModifierNode is the fallback used
 * when no child is chosen.
 */
public final class LinkedTreeNode extends Modifier.Node implements DelegatingNode2, TimestampAware {
    public LinkedTreeNode ModifierNode2;
    public LinkedTreeNode ModifierNode;
    public long timestamp;

    @Override
    public final Object getTag() {
        return NodeKind.LinkedTreeNode;
    }

    public final boolean isAttachedToRoot() {
        LinkedTreeNode linkedTreeNode = this.ModifierNode2;
        if (linkedTreeNode != null) {
            return linkedTreeNode.isAttachedToRoot();
        }
        linkedTreeNode = this.ModifierNode;
        if (linkedTreeNode != null) {
            return linkedTreeNode.isAttachedToRoot();
        }
        return false;
    }

    /**
     * Walks down ModifierNode first and tries ModifierNode2 only when ModifierNode is null.
     */
    public final void attachFirst() {
        LinkedTreeNode linkedTreeNode = this.ModifierNode;
        if (linkedTreeNode != null) {
            linkedTreeNode.attachFirst();
            return;
        }
        linkedTreeNode = this.ModifierNode2;
        if (linkedTreeNode != null) {
            linkedTreeNode.attachFirst();
        }
    }

    public final void attachLast() {
        LinkedTreeNode linkedTreeNode = this.ModifierNode;
        if (linkedTreeNode != null) {
            linkedTreeNode.attachLast();
            return;
        }
        linkedTreeNode = this.ModifierNode2;
        if (linkedTreeNode != null) {
            linkedTreeNode.attachLast();
        }
    }

    /**
     * Detaches both branches but clears only ModifierNode2. ModifierNode stays as the fallback.
     */
    public final void detachAll() {
        LinkedTreeNode linkedTreeNode = this.ModifierNode;
        if (linkedTreeNode != null) {
            linkedTreeNode.detachAll();
        }
        linkedTreeNode = this.ModifierNode2;
        if (linkedTreeNode != null) {
            linkedTreeNode.detachAll();
        }
        this.ModifierNode2 = null;
    }

    @Override
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void onReset() {
        this.ModifierNode = null;
        this.ModifierNode2 = null;
    }

    /**
     * Keeps the current child while it still contains the event position. Otherwise it searches
     * the subtree, but only when this node is attached; if not, no child is chosen.
     */
    public final void updateChildren(NodeEvent event) {
        LinkedTreeNode current = this.ModifierNode2;
        LinkedTreeNode newQueried;
        if (current != null && ItemRenderers.containsPosition(current, CommonHelpers.positionOf(event))) {
            newQueried = current;
        } else {
            DelegatingNode2 found;
            if (!getNode().isAttached()) {
                found = null;
            } else {
                ObjectHolder holder = new ObjectHolder();
                NodeTraversal.withModifierNodeSubtree(this, new TraversalLambda(2, holder, this, event));
                found = (DelegatingNode2) holder.value;
            }
            newQueried = (LinkedTreeNode) found;
        }
        LinkedTreeNode linkedTreeNode2;
        // Whenever the chosen child changes, the new target is attached and given the event before
        // the old one is detached. The fallback ModifierNode takes over when no child is chosen.
        if (newQueried != null && current == null) {
            newQueried.attachFirst();
            newQueried.updateChildren(event);
            linkedTreeNode2 = this.ModifierNode;
            if (linkedTreeNode2 != null) {
                linkedTreeNode2.detachAll();
            }
        } else if (newQueried == null && current != null) {
            linkedTreeNode2 = this.ModifierNode;
            if (linkedTreeNode2 != null) {
                linkedTreeNode2.attachFirst();
                linkedTreeNode2.updateChildren(event);
            }
            current.detachAll();
        } else if (!Intrinsics.areEqual(newQueried, current)) {
            if (newQueried != null) {
                newQueried.attachFirst();
                newQueried.updateChildren(event);
            }
            if (current != null) {
                current.detachAll();
            }
        } else if (newQueried != null) {
            newQueried.updateChildren(event);
        } else {
            linkedTreeNode2 = this.ModifierNode;
            if (linkedTreeNode2 != null) {
                linkedTreeNode2.updateChildren(event);
            }
        }
        // Stores the chosen child, possibly null, for the next event to compare against.
        this.ModifierNode2 = newQueried;
    }
}
