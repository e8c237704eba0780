/*
 * Static holder for one shared MultiRoleAdapter, created with argument 13 when the class
 * initializes.
 */
package unnamed;

public final class PoolHolder {
    public static final MultiRoleAdapter pool = new MultiRoleAdapter(13);
}
