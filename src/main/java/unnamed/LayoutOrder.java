/*
 * Computes a reading order for a tree of layout nodes. collectVisible walks the tree and keeps
 * nodes that pass the filters. For a node flagged by its layout property, it orders that node's
 * children separately through orderLayoutNodes and caches the list by node id. orderLayoutNodes
 * groups the kept nodes into rows by vertical overlap and sorts the rows and the nodes within each
 * row according to reading direction. It then splices each cached child list in at its flagged
 * node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class LayoutOrder {
    /**
     * Index 0 is used for right-to-left layouts and index 1 for all others; each wraps its key
     * comparator in two NodeComparator layers.
     */
    public static final Comparator[] comparators = new Comparator[2];
    public static final CompareHelpers fallbackComparator = CompareHelpers.INSTANCE;

    static {
        for (int i = 0; i < 2; i++) {
            SortComparator2 key = i == 0 ? SortComparator2.BY_COUNT : SortComparator2.BY_COLOR;
            comparators[i] = new NodeComparator(new NodeComparator(key), 5);
        }
    }

    public static final void collectVisible(Bounds node, ArrayList result, NodeFilter accept, NodeFilter forced, NodeCache cache) {
        LayoutContext context = node.context;
        LayoutPropertyKey key = LayoutProperties.PROPERTY;
        Object value = context.properties.get(key);
        // A missing property counts as false. A node is kept when it is flagged or forced, and is
        // also accepted.
        boolean flags = value != null ? (Boolean) value : false;
        if ((flags || (Boolean) forced.invoke(node)) && (Boolean) accept.invoke(node)) {
            result.add(node);
        }
        // A flagged node's children are not added to result. Their ordered list goes into cache
        // and is expanded later, so each flagged subtree is ordered as its own unit.
        if (flags) {
            cache.put(node.id, orderLayoutNodes(node, accept, forced, Bounds.childrenOf(7, node)));
        } else {
            List children = Bounds.childrenOf(7, node);
            int size = children.size();
            for (int i = 0; i < size; i++) {
                collectVisible((Bounds) children.get(i), result, accept, forced, cache);
            }
        }
    }

    public static final ArrayList orderLayoutNodes(Bounds node, NodeFilter accept, NodeFilter forced, List nodes) {
        NodeCache cache = CacheHolder.shared;
        NodeCache localCache = new NodeCache();
        ArrayList visible = new ArrayList();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            collectVisible((Bounds) nodes.get(i), visible, accept, forced, localCache);
        }
        boolean isRtl = node.props.direction == ReadingDirection.Rtl;
        ArrayList groups = new ArrayList(visible.size() / 2);
        int lastIndex = visible.size() - 1;
        // Group nodes whose vertical extents overlap into rows
        if (lastIndex >= 0) {
            int idx = 0;
            while (true) {
                Bounds current = (Bounds) visible.get(idx);
                boolean merged = false;
                if (idx != 0) {
                    float top = current.rect().top;
                    float bottom = current.rect().bottom;
                    // A node with zero or negative height is never merged and always starts its
                    // own row.
                    boolean isHorizontal = top >= bottom;
                    int groupIndex = groups.size() - 1;
                    if (groupIndex >= 0) {
                        int ci = 0;
                        while (true) {
                            Config2 group = (Config2) ((NodeRow) groups.get(ci)).rect;
                            float groupTop = group.top;
                            float groupBottom = group.bottom;
                            if (!isHorizontal && !(groupTop >= groupBottom)) {
                                float overlapTop = Math.max(top, groupTop);
                                float overlapBottom = Math.min(bottom, groupBottom);
                                // Overlap must be strictly positive. A row spanning 0..50 takes a
                                // node spanning 40..80 and shrinks to 40..50, while a node
                                // spanning 50..70 only touches it and starts a new row.
                                if (overlapTop < overlapBottom) {
                                    // The row's vertical range narrows to the intersection, so
                                    // later nodes must overlap this narrower band; a node joins
                                    // only the first row that matches.
                                    Config2 merged2 = new Config2(Math.max(group.left, 0.0f), Math.max(group.top, top), Math.min(group.right, Float.POSITIVE_INFINITY), Math.min(group.bottom, bottom));
                                    groups.set(ci, new NodeRow(merged2, ((NodeRow) groups.get(ci)).nodes));
                                    ((List) ((NodeRow) groups.get(ci)).nodes).add(current);
                                    merged = true;
                                    break;
                                }
                            }
                            if (ci == groupIndex) break;
                            ci++;
                        }
                    }
                }
                if (!merged) {
                    Config2 rowRect = current.rect();
                    groups.add(new NodeRow(rowRect, ComposeUiUtils2.newMutableList(new Bounds[]{current})));
                }
                if (idx == lastIndex) break;
                idx++;
            }
        }
        CollectionsSortKt.sortWith(groups, SortComparator2.BY_NODE_HASH);
        ArrayList sorted = new ArrayList();
        Comparator groupComparator = comparators[!isRtl ? 1 : 0];
        int groupSize = groups.size();
        for (int gi = 0; gi < groupSize; gi++) {
            NodeRow group = (NodeRow) groups.get(gi);
            List nodesInGroup = (List) group.nodes;
            CollectionsSortKt.sortWith(nodesInGroup, groupComparator);
            sorted.addAll((Collection) group.nodes);
        }
        CollectionsSortKt.sortWith(sorted, new SortComparator3(fallbackComparator, 3));
        // Expand cached child orderings in place
        int pos = 0;
        while (pos <= sorted.size() - 1) {
            List children = (List) localCache.get(((Bounds) sorted.get(pos)).id);
            if (children == null) {
                pos++;
            } else {
                Bounds node2 = (Bounds) sorted.get(pos);
                boolean isPlaceholder = (Boolean) forced.invoke(node2);
                // When forced returns false, the flagged node is replaced by its children;
                // otherwise it stays and its children follow it.
                if (!isPlaceholder) {
                    sorted.remove(pos);
                } else {
                    pos++;
                }
                sorted.addAll(pos, children);
                // Skipping past the inserted children avoids expanding them again, since nested
                // flagged nodes were already expanded in their own orderLayoutNodes call.
                pos += children.size();
            }
        }
        return sorted;
    }
}
