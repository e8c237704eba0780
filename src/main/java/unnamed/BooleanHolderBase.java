/*
 * Base type that holds one boolean flag, fixed at construction.
 */
package unnamed;

public abstract class BooleanHolderBase {

    public BooleanHolderBase(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean enabled;

}
