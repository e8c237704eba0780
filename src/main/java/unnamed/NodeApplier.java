/*
 * Applies tree edits to LayoutTreeNode objects by tracking a current node. down pushes the current
 * node on a stack and moves into a child, up pops back, and insert, remove and move act on the
 * current node's children. reset returns to the root and empties it, and finishChanges tells the
 * root's owner that applying has ended. reuseCurrent readies the current node for reuse: it
 * restores any embedded Android view, resets its modifier nodes and gives it a new id. It then
 * updates the owner's id map, visibility tracking and rect tracking.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import android.view.View;

import java.util.ArrayList;

public final class NodeApplier implements TreeApplier {

    public final Object root;
    /**
     * Ancestors of current, nearest last; empty while current is the root.
     */
    public final ArrayList stack;
    public Object current;

    public NodeApplier(LayoutTreeNode root) {
        this.root = root;
        this.stack = new ArrayList();
        this.current = root;
    }

    /**
     * Drops any pending descent before clearing the root's children.
     */
    public final void reset() {
        this.stack.clear();
        this.current = this.root;
        ((LayoutTreeNode) this.root).removeAll();
    }

    @Override
    public final void moveChildren(int from, int to, int count) {
        ((LayoutTreeNode) this.current).move(from, to, count);
    }

    @Override
    public final void removeChildren(int index, int count) {
        ((LayoutTreeNode) this.current).removeAt(index, count);
    }

    @Override
    public final void attachChild(int index, Object object) {
        object = (LayoutTreeNode) object;
    }

    @Override
    public final void finishChanges() {
        // Without an owner on the root nothing is notified.
        NodeOwner owner = ((LayoutTreeNode) this.root).owner;
        if (owner != null) {
            ((TouchDispatcher) owner).onEndApplyChanges();
        }
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void insertChild(int index, Object object) {
        object = (LayoutTreeNode) object;
        ((LayoutTreeNode) this.current).insertAt(index, (LayoutTreeNode) object);
    }

    @Override
    public final void down(Object object) {
        this.stack.add(this.current);
        this.current = object;
    }

    /**
     * Only valid for an attached node; Check.fail is called otherwise.
     */
    @Override
    public final void reuseCurrent() {
        LayoutTreeNode layoutNode = (LayoutTreeNode) this.current;
        DispatcherHost dispatcherWrapper = layoutNode.dispatcher;
        if (!layoutNode.isAttached()) {
            Check.fail("onReuse is only expected on attached node");
        }
        EmbeddedViewHolder holder = layoutNode.interopView;
        if (holder != null) {
            View view = holder.view;
            // If the embedded view was detached from its holder it is added back; if it is still
            // there the holder's refresh callback runs instead.
            if (view.getParent() != holder) {
                holder.addView(view);
            } else {
                holder.refreshCallback.invoke();
            }
        }
        ReusableState reusableState = layoutNode.reusableState;
        if (reusableState != null) {
            reusableState.setActive(false);
        }
        layoutNode.reusePending = false;
        // A deactivated node only has its flag cleared. Otherwise three separate passes walk the
        // attached modifier nodes from head through child: every node is reset, then every node is
        // notified, then every node is reattached. Each step therefore finishes across the whole
        // chain before the next begins.
        if (layoutNode.deactivated) {
            layoutNode.deactivated = false;
        } else {
            Modifier.Node link = (ChainEndNode) layoutNode.dispatcher.head;
            Modifier.Node modifierNode = link;
            while (modifierNode != null) {
                if (modifierNode.isAttached) {
                    modifierNode.resetNode();
                }
                modifierNode = modifierNode.child;
            }
            modifierNode = link;
            while (modifierNode != null) {
                if (modifierNode.isAttached) {
                    modifierNode.notifyReset();
                }
                modifierNode = modifierNode.child;
            }
            while (link != null) {
                if (link.isAttached) {
                    link.reattach();
                }
                link = link.child;
            }
        }
        // The old id is kept to remove the node from the rect tracker, the owner's id map and the
        // visible set before the new id takes its place.
        int oldId = layoutNode.id;
        NodeOwner owner = layoutNode.owner;
        if (owner != null) {
            NodeRectTracker rectManager = ((TouchDispatcher) owner).getRectManager();
            if (rectManager != null) {
                rectManager.remove(layoutNode);
            }
        }
        // A reused node gets a fresh id
        layoutNode.id = NodeIds.counter.addAndGet(1);
        NodeOwner owner2 = layoutNode.owner;
        if (owner2 != null) {
            TouchDispatcher touchDispatcher = (TouchDispatcher) owner2;
            // Re-keys the owner's node map from the old id to the new one.
            touchDispatcher.getLayoutNodes_2().remove(oldId);
            touchDispatcher.getLayoutNodes_2().put(layoutNode.id, layoutNode);
        }
        // prepareForReuse runs from the tail back along parent links, the reverse direction of the
        // passes above.
        Modifier.Node link2 = (Modifier.Node) dispatcherWrapper.tail;
        Modifier.Node modifierNode2 = link2;
        while (modifierNode2 != null) {
            modifierNode2.prepareForReuse();
            modifierNode2 = modifierNode2.parent;
        }
        dispatcherWrapper.syncNodes();
        if (dispatcherWrapper.has(8)) {
            layoutNode.invalidate();
        }
        LayoutTreeNode.scheduleUpdate(layoutNode);
        NodeOwner owner3 = layoutNode.owner;
        if (owner3 != null) {
            VisibilityTracker tracker = ((TouchDispatcher) owner3).visibilityTracker;
            if (tracker != null) {
                TouchDispatcher touchDispatcher = tracker.view;
                TargetCallbackDispatcher targetCallbackDispatcher = tracker.callbacks;
                IdSet visibleIds = tracker.visibleIds;
                // A node seen as visible under its old id is reported hidden for that id, and it
                // is reported visible under the new id only when its properties include the
                // tracked key.
                if (visibleIds.contains(oldId)) {
                    targetCallbackDispatcher.notifyViewVisibility(touchDispatcher, oldId, false);
                }
                NodeProperties properties = layoutNode.getProperties();
                if (properties != null && properties.config.contains(LayoutProperties.trackedKey)) {
                    visibleIds.add(layoutNode.id);
                    targetCallbackDispatcher.notifyViewVisibility(touchDispatcher, layoutNode.id, true);
                }
            }
        }
        NodeOwner owner4 = layoutNode.owner;
        if (owner4 != null) {
            NodeRectTracker rectManager = ((TouchDispatcher) owner4).getRectManager();
            if (rectManager != null) {
                // Reinserts the node into the rect tracker it was removed from above.
                rectManager.insert(layoutNode, true);
            }
        }
    }

    /**
     * Pops the nearest ancestor back into current; with an empty stack remove(-1) is out of range
     * and throws.
     */
    @Override
    public final void up() {
        ArrayList arrayList = this.stack;
        Object object = arrayList.remove(arrayList.size() - 1);
        this.current = object;
    }
}
