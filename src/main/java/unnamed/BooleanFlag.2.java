package unnamed;

/**
 * A BaseFlag carrying one fixed boolean.
 */
public final class BooleanFlag extends BaseFlag {
    public final boolean value;

    public BooleanFlag(boolean z) {
        this.value = z;
    }
}
