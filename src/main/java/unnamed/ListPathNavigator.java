/*
 * Decodes a JSON array element by element, treating each position as a key named by its decimal
 * index. advance steps index from -1 up to itemCount - 1 and then returns -1 to signal the end, so
 * three items yield 0, 1, 2 and then -1. getItemFromKey parses the name back into an index, so a
 * non-numeric key throws NumberFormatException.
 */
package unnamed;

public final class ListPathNavigator extends ElementTreeDecoder {
    public final int itemCount;
    public final TreeArray items;
    public int index = -1;

    public ListPathNavigator(JsonConverter json, TreeArray listValue) {
        super(json, null);
        this.items = listValue;
        // The count is fixed at construction, so advance does not see later changes to content.
        this.itemCount = listValue.content.size();
    }

    @Override
    public final TreeNode getCurrent() {
        return this.items;
    }

    @Override
    public final String elementName(ElementDescriptor descriptor, int i) {
        return String.valueOf(i);
    }

    @Override
    public final TreeNode getItemFromKey(String str) {
        return (TreeNode) this.items.content.get(Integer.parseInt(str));
    }

    @Override
    public final int advance(ElementDescriptor descriptor) {
        if (this.index >= this.itemCount - 1) {
            return -1;
        }
        int i = this.index + 1;
        this.index = i;
        return i;
    }
}
