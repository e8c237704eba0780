/*
 * Indexes a flat list of notice category nodes two ways at construction: by id, and as parent id
 * mapped to its children sorted with SortComparator(13). Both maps derive from originalNodes
 * alone, so equality, hashing and toString use only that list.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.notice.NoticeCategoryNode;

public final class NoticeCategoryTree {

    /**
     * Keys keep the order in which each parent id first appears. Each value is a new sorted list.
     */
    public final LinkedHashMap childrenByParentId;
    public final List originalNodes;
    public final LinkedHashMap nodesById;

    public NoticeCategoryTree(List originalNodes) {
        super();
        this.originalNodes = originalNodes;
        // The map starts with a capacity of at least 16, even for an empty list.
        int capacity = MapsKt.mapCapacity(CollectionSizesKt.collectionSizeOrDefault(originalNodes, 10));
        if(capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap byId = new LinkedHashMap(capacity);
        Iterator nodes = originalNodes.iterator();
        while(nodes.hasNext()) {
            Object node = nodes.next();
            // When two nodes share an id, the later one replaces the value, but the key keeps its
            // first position.
            byId.put(((NoticeCategoryNode) node).getId(), node);
        }

        this.nodesById = byId;
        LinkedHashMap grouped = new LinkedHashMap();
        Iterator groupNodes = this.originalNodes.iterator();
        while(groupNodes.hasNext()) {
            Object node = groupNodes.next();
            // If getParentId yields null, those nodes are grouped under the null key, which
            // LinkedHashMap accepts.
            Long parentId = ((NoticeCategoryNode) node).getParentId();
            Object children = grouped.get(parentId);
            if(children == null) {
                children = new ArrayList();
                grouped.put(parentId, children);
            }

            ((List) children).add(node);
        }

        // Sorting happens once here. Later changes to originalNodes do not reach either map.
        LinkedHashMap sorted = new LinkedHashMap(MapsKt.mapCapacity(grouped.size()));
        Iterator entries = grouped.entrySet().iterator();
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            sorted.put(entry.getKey(), CollectionUtils.sortedWith(new SortComparator(13), (List) entry.getValue()));
        }

        this.childrenByParentId = sorted;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof NoticeCategoryTree)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.originalNodes, ((NoticeCategoryTree) other).originalNodes)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.originalNodes.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("CategoryTree(originalNodes=", this.originalNodes, ")");
    }
}
