/*
 * Immutable BaseFlag that carries one boolean, fixed when it is constructed.
 */
package unnamed;

public final class BooleanFlag2 extends BaseFlag {
    public final boolean value;

    public BooleanFlag2(boolean z) {
        this.value = z;
    }
}
