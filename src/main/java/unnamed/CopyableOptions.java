/*
 * BaseOptions subtype with an empty constructor and a copy constructor delegating to super.
 */
package unnamed;

public final class CopyableOptions extends BaseOptions {
    public CopyableOptions() {
    }

    public CopyableOptions(BaseOptions other) {
        super(other);
    }
}
