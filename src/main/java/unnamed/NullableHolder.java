package unnamed;

/**
 * One entry of TextActionMenuBuilder's text action menu; DefaultHolder starts a new group.
 */
public abstract class NullableHolder {
    public final Object instance;

    protected NullableHolder(Object instance) {
        this.instance = instance;
    }
}
