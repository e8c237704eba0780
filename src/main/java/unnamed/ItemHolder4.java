package unnamed;

/**
 * Immutable wrapper around a single HolderState reference.
 */
public final class ItemHolder4 {

    public final HolderState holder;

    public ItemHolder4(HolderState holder) {
        this.holder = holder;
    }
}
