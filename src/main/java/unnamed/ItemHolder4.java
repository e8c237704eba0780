package unnamed;

/**
 * Immutable wrapper around a single HolderItem reference.
 */
public final class ItemHolder4 {

    public final HolderItem holder;

    public ItemHolder4(HolderItem holder) {
        this.holder = holder;
    }
}
