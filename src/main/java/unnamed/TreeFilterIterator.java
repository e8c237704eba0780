/*
 * Iterates the subtree under a starting element in depth-first preorder, returning only nodes that
 * are instances of the given class, including the start element. hasNext and next both call
 * advance, which computes the following match once and caches it in next until next consumes it.
 * current and previous remember the last two returned nodes so iteration can resume after remove.
 */
package unnamed;

import java.util.Iterator;

public final class TreeFilterIterator implements Iterator {
    public final Class type;
    public TreeNode next;
    public TreeNode current;
    public TreeNode previous;
    public TreeNode root;
    public TreeNode cursor;

    public TreeFilterIterator(Element2 element2, Class cls) {
        this.type = cls;
        if (cls.isInstance(element2)) {
            this.next = element2;
        }
        this.current = element2;
        this.previous = element2;
        this.root = element2;
        this.cursor = (Element2) element2.parentNode;
    }

    public final void advance() {
        if (this.next != null) {
            return;
        }
        // The last returned node was removed: resume from the one before it.
        if (this.cursor != null && this.current.parentNode == null) {
            this.current = this.previous;
        }
        // Preorder walk: take the first child if there is one, else the next sibling, else climb
        // to the nearest ancestor with a next sibling, never going past root. For example, root A
        // with children B and D, where B has child C, returns A, B, C, D; from D the climb reaches
        // A and the walk ends.
        TreeNode node = this.current;
        TreeNode found;
        while (true) {
            int childCount = node.childCount();
            found = null;
            if (childCount > 0) {
                node = (TreeNode) node.children().get(0);
            } else {
                TreeNode rootNode = this.root;
                // A root with no children ends the walk at once.
                if (rootNode == node) {
                    node = null;
                } else if (node.nextSibling() == null) {
                    do {
                        node = node.parent();
                        // Climbing stops at root, so siblings of root's ancestors are never
                        // visited.
                        if (node == null) {
                            this.next = found;
                            return;
                        }
                        if (this.root == node) {
                            this.next = found;
                            return;
                        }
                    } while (node.nextSibling() == null);
                    node = node.nextSibling();
                } else {
                    node = node.nextSibling();
                }
            }
            // A null node ends the walk with next left null.
            if (node == null) {
                break;
            }
            if (this.type.isInstance(node)) {
                found = node;
                break;
            }
        }
        this.next = found;
    }

    @Override
    public final boolean hasNext() {
        advance();
        return this.next != null;
    }

    @Override
    public final Object next() {
        advance();
        TreeNode node = this.next;
        if (node != null) {
            this.previous = this.current;
            this.current = node;
            // Stored so that advance, through its parent link check, can tell whether this node
            // has since been removed.
            this.cursor = node.parent();
            this.next = null;
            return node;
        }
        IteratorSupport.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Detaches the node returned last; the next advance sees that its parent link is gone and
        // resumes from previous.
        this.current.remove();
    }
}
