/*
 * Iterator over two linked-node maps, with the map type chosen by the constructor. Kind 0 walks an
 * AvlTree along next links starting at header.next. Kind 1 walks a LinkedTree along prev links
 * starting at header.prev. Both end when the walk comes back to the header node. Both compare the
 * map's modCount with the value captured at construction or at the last remove. remove deletes the
 * last returned node through the map's own removeNode.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MapIterator implements Iterator {
    public final int kind;
    /**
     * next is the node to hand out next. lastReturned is the node that remove acts on; it is null
     * before the first next() and after each remove.
     */
    public Map.Entry next;
    public Map.Entry lastReturned;
    public int expectedModCount;
    public final AbstractMap map;

    public MapIterator(AvlTree tree) {
        kind = 0;
        this.map = tree;
        next = tree.header.next;
        lastReturned = null;
        // Captured so that a change made to the tree other than through this iterator's remove is
        // detected on the next call.
        expectedModCount = tree.modCount;
    }

    public AvlNode nextKey() {
        AvlNode entry = (AvlNode) next;
        if (entry == ((AvlTree) map).header) {
            Dispatcher.throwNoSuchElement();
            return null;
        } else if (((AvlTree) map).modCount != expectedModCount) {
            ConfigurableDispatcher.throwConcurrentModification();
            return null;
        } else {
            next = entry.next;
            lastReturned = entry;
            return entry;
        }
    }

    public MapIterator(LinkedTree tree) {
        kind = 1;
        this.map = tree;
        next = tree.header.prev;
        lastReturned = null;
        expectedModCount = tree.modCount;
    }

    public LinkedNodeEntry nextValue() {
        LinkedNodeEntry entry = (LinkedNodeEntry) next;
        if (entry == ((LinkedTree) map).header) {
            Dispatcher.throwNoSuchElement();
            return null;
        } else if (((LinkedTree) map).modCount != expectedModCount) {
            ConfigurableDispatcher.throwConcurrentModification();
            return null;
        } else {
            next = entry.prev;
            lastReturned = entry;
            return entry;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (((AvlNode) next) != ((AvlTree) map).header) {
                    return true;
                }
                return false;
            default:
                if (((LinkedNodeEntry) next) != ((LinkedTree) map).header) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                return nextKey();
            default:
                return nextValue();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                AvlTree tree = (AvlTree) this.map;
                AvlNode avlNode = (AvlNode) this.lastReturned;
                if (avlNode != null) {
                    // removeNode is called with true. modCount is then re-read, so this iterator's
                    // own removal does not trip the check. lastReturned is cleared, so a second
                    // remove without an intervening next() goes to ErrorReporter.fail.
                    tree.removeNode(avlNode, true);
                    this.lastReturned = null;
                    this.expectedModCount = tree.modCount;
                    return;
                }
                ErrorReporter.fail();
                break;
            default:
                LinkedTree tree2 = (LinkedTree) this.map;
                LinkedNodeEntry linkedNodeEntry = (LinkedNodeEntry) this.lastReturned;
                if (linkedNodeEntry != null) {
                    tree2.removeNode(linkedNodeEntry, true);
                    this.lastReturned = null;
                    this.expectedModCount = tree2.modCount;
                    return;
                }
                ErrorReporter.fail();
                break;
        }
    }
}
