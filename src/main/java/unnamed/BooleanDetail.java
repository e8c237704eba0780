/*
 * Detail variant holding one boolean flag that is set once at construction.
 */
package unnamed;

public final class BooleanDetail extends Detail {
    public final boolean enabled;

    public BooleanDetail(boolean enabled) {
        this.enabled = enabled;
    }
}
