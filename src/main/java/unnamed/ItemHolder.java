package unnamed;

/**
 * Pairs an owner with a position index. Both are fixed once constructed.
 */
public final class ItemHolder {
    public final int index;
    public final ItemOwner owner;

    private final void release() {
    }

    public ItemHolder(ItemOwner owner, Object obj, int n) {
        this.owner = owner;
        this.index = n;
    }
}
