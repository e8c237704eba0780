/*
 * A SizedNode that holds child nodes and forwards refreshChildren to each of them. recomputeLayout
 * caches three aggregates: the child count, the sum of the children's getTotalSize values, and a
 * copy of the children sorted by IntValueExtractor. These cached values go stale whenever children
 * changes, until recomputeLayout is called again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public abstract class CompositeGroup extends SizedNode {
    public int childCount;
    public final ArrayList children;
    public final ArrayList sortedChildren;
    public int totalSize;

    public CompositeGroup() {
        this.childCount = 0;
        this.totalSize = 0;
        this.children = new ArrayList();
        this.sortedChildren = new ArrayList();
    }

    @Override
    public final int getTotalSize() {
        return this.totalSize;
    }

    @Override
    public final void refreshChildren() {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((SizedNode) it.next()).refreshChildren();
        }
    }

    /**
     * For two children reporting sizes 3 and 5, totalSize becomes 8 and childCount 2.
     * sortedChildren is cleared and refilled on each call, and ArrayList.sort is stable, so equal
     * keys keep insertion order.
     */
    public final void recomputeLayout() {
        ArrayList arrayList = this.children;
        this.childCount = arrayList.size();
        this.totalSize = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SizedNode sizedNode = (SizedNode) it.next();
            this.totalSize = sizedNode.getTotalSize() + this.totalSize;
        }
        ArrayList arrayList2 = this.sortedChildren;
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        arrayList2.sort(Comparator.comparingInt(new IntValueExtractor()));
    }
}
