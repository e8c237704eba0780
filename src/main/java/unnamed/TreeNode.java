/*
 * Tree node holding a depth and two child lists: leaf requests and nested container nodes, each
 * searchable by id. toString prints the node's name followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeNode extends RelationState {
    public final long depth;
    public final ArrayList<SurfaceRequest> leaves;
    public final ArrayList<TreeNode> containers;

    public TreeNode(int id, long depth) {
        super(id, 1);
        this.depth = depth;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    @Override
    public final String toString() {
        return nameOf(this.id) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }

    /**
     * Scans the containers in order and returns the first one with the id, or null if none
     * matches. When ids are duplicated, only the earliest match is ever returned.
     */
    public final TreeNode findContainer(int id) {
        ArrayList<TreeNode> list = this.containers;
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            TreeNode node = list.get(i);
            if (node.id == id) return node;
        }

        return null;
    }

    /**
     * Uses the same first-match linear scan over the leaves, returning null when no leaf has the
     * id.
     */
    public final SurfaceRequest findLeaf(int id) {
        ArrayList<SurfaceRequest> list = this.leaves;
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            SurfaceRequest req = list.get(i);
            if (req.id == id) return req;
        }

        return null;
    }
}
